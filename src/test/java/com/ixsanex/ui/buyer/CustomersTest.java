/*
 * Tests customer screens that are started directly with their own extras. They cover the search
 * over an already loaded list, the customer detail and its outgoing intents, paged follow-up
 * records, linking and unlinking staff, bulk assignment, and the older tabbed detail. Screens are
 * opened through open(), which passes the intent through a Parcel and keeps each controller so
 * closeScreens can tear them down. Lists are read through rows() and row(), which lay views out at
 * fixed sizes so RecyclerView binds its rows. Tests that write to the store restart the backend in
 * a finally block; the tests that only read leave it as it is.
 */
package com.ixsanex.ui.buyer;

import static com.ixsanex.Screens.tap;
import static com.ixsanex.Screens.text;
import static com.ixsanex.TestBackend.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import com.ixsanex.logic.staff.model.StaffBean;
import com.ixsanex.ui.user.StaffDetailsActivity2;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.ixsanex.AppDroid;
import com.ixsanex.R;
import com.ixsanex.TestBackend;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.logic.buy.logic.BuyerLogic;
import com.ixsanex.logic.buy.model.CTStaffBean;
import com.ixsanex.logic.buy.model.CustomerBeanNew;
import com.ixsanex.logic.buy.model.CustomerCardBean;
import com.ixsanex.logic.buy.model.CustomerRecordBean;
import com.ixsanex.logic.buy.model.FollowRecordBean;
import com.ixsanex.stub.server.ShopStore;
import com.ixsanex.ui.buyer.card.AddCardActivity;
import com.ixsanex.ui.buyer.fenxi.CustomerAnalyseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The customer screens that start on their own: follow-ups, a customer's staff, assigning customers, the older detail. */
@RunWith(RobolectricTestRunner.class)
public class CustomersTest {
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private ShopStore store;

    @Before
    public void logIn() {
        TestBackend.loginOwner();
        store = TestBackend.server().getStore();
    }

    @After
    public void closeScreens() {
        // Lets outstanding backend work finish before the screens are destroyed.
        TestBackend.settle();
        for (ActivityController<?> controller : opened) {
            // Tears screens down in the order they were opened.
            controller.pause().stop().destroy();
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void searchTheLoadedListByPartOfANameOrPhone() {
        TestBackend.Replies loaded = new TestBackend.Replies();
        // Fetches the full customer list the same way the customer list screen does and hands it
        // to the search screen as a list extra.
        new BuyerLogic(loaded).getCustomerList2(R.id.getCustomerList, AppDroid.getInstance().getShopID(), "", "", "");
        List<CustomerBeanNew> list = (List<CustomerBeanNew>) ((InfoResult) TestBackend.await(loaded).obj).getExtraObj();
        // Copied into an ArrayList so it can go through the Parcel in open().
        SearchCustomerActivity screen = open(SearchCustomerActivity.class, new Intent().putExtra("list", new ArrayList<>(list)));
        search(screen, "赵");
        // Part of a name matches a single customer.
        assertEquals("赵雪", names(screen));
        // Part of a phone number also matches.
        search(screen, "0003");
        assertEquals("周婷", names(screen));
        // This prefix matches every customer, so the search shows as many rows as the loaded list
        // has.
        search(screen, "1370000000");
        assertEquals(list.size(), rows(screen, R.id.recyclerview).size());
    }

    @Test
    public void aCustomerShowsProfileReferrerStaffAndValidCards() {
        CustomerDetailsActivityNew2 screen = open(CustomerDetailsActivityNew2.class,
                new Intent().putExtra("customerId", "2").putExtra("personnelId", ""));
        until(() -> "孙悦".equals(text(screen, R.id.tv_customer_name)));
        assertEquals("银卡会员", text(screen, R.id.tv_fenlei_buttom));
        assertEquals("赵雪", text(screen, R.id.tv_introduction));
        assertEquals("13700000002", text(screen, R.id.tv_telephone_num));
        // The staff count arrives in a separate reply from the profile, so it is awaited on its
        // own.
        until(() -> "1".equals(text(screen, R.id.tv_staff_num)));
        until(() -> rows(screen, R.id.recycler_view).size() == 1);
        assertEquals("储值卡", rowText(screen, R.id.recycler_view, 0, R.id.tv_card_name));

        tap(screen, R.id.tv_customer_analysis);
        // Each getNextStartedActivity call consumes one intent, so the checks must follow each tap
        // in turn.
        Intent analysis = shadowOf(screen).getNextStartedActivity();
        assertEquals(CustomerAnalyseActivity.class.getName(), analysis.getComponent().getClassName());
        assertEquals("孙悦", analysis.getStringExtra("customerName"));
        row(screen, R.id.recycler_view, 0).findViewById(R.id.rl_card).performClick();
        Intent card = shadowOf(screen).getNextStartedActivity();
        assertEquals(CardDetailActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("4", card.getStringExtra("cardId"));
        tap(screen, R.id.tv_add_card);
        Intent add = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddCardActivity.class.getName(), add.getComponent().getClassName());
        // The add-card intent carries the customer's staff name.
        assertEquals("王丽", add.getStringExtra("staffName"));
    }

    @Test
    public void followUpsComeTenAtATimeAndAPhotoOpensFullScreen() {
        // Counts customer 1's follow-up rows in the store, so the test does not hard-code how many
        // exist.
        int all = store.findAll("followRecords", "shopCustomerId", 1).size();
        CustomerDetailFollowRecordActivity screen = open(CustomerDetailFollowRecordActivity.class,
                new Intent().putExtra("customerId", "1"));
        // The first page holds 10 records.
        until(() -> this.<FollowRecordBean>rows(screen, R.id.recycler_view).size() == 10);
        until(() -> "赵雪".equals(text(screen, R.id.tv_name)));

        // Dragging past the end loads the remaining pages until the list holds every stored
        // record.
        pushUp(screen, R.id.recycler_view);
        until(() -> this.<FollowRecordBean>rows(screen, R.id.recycler_view).size() == all);
        List<FollowRecordBean> records = rows(screen, R.id.recycler_view);
        assertEquals("回访护理后皮肤状态，反馈良好", records.get(all - 1).getRemark());

        int withPhotos = 0;
        // Finds the first record with that remark; if none exists, the index runs past the end and
        // the test throws.
        while (!"护理后拍照记录".equals(records.get(withPhotos).getRemark())) {
            withPhotos++;
        }
        // The row holds its own photo list under the same id, so searching from the row returns
        // the inner list.
        RecyclerView photos = row(screen, R.id.recycler_view, withPhotos).findViewById(R.id.recycler_view);
        layOut(photos);
        photos.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_pic).performClick();
        ViewBigPicActivity big = open(ViewBigPicActivity.class, shadowOf(screen).getNextStartedActivity());
        // Tapping the photo at index 1 of 3 shows the 1-based position "2/3".
        assertEquals("2/3", text(big, R.id.tv_size));
    }

    @Test
    public void addAStaffMemberToACustomerThenReleaseThem() {
        CustomerDetailsActivityNew2 customer = open(CustomerDetailsActivityNew2.class,
                new Intent().putExtra("customerId", "1").putExtra("personnelId", ""));
        // Customer 1 starts with 2 linked staff members.
        until(() -> "赵雪".equals(text(customer, R.id.tv_customer_name)) && "2".equals(text(customer, R.id.tv_staff_num)));
        tap(customer, R.id.card_view);
        GracedStaffActivity staff = open(GracedStaffActivity.class, shadowOf(customer).getNextStartedActivity());
        assertEquals("王丽,李娜", staffNames(staff));
        try {
            tap(staff, R.id.ll_add_graced_staff);
            CustomerGracedStaffListActivity pick = open(CustomerGracedStaffListActivity.class,
                    shadowOf(staff).getNextStartedActivity());
            // The picker lists only the one staff member not yet linked.
            until(() -> rows(pick, R.id.recycler2).size() == 1);
            assertEquals("张敏", rowText(pick, R.id.recycler2, 0, R.id.tv_name));
            row(pick, R.id.recycler2, 0).performClick();
            // Ticking a row puts the count in the confirm button's text.
            assertEquals("完成(1)", text(pick, R.id.tv_right));
            tap(pick, R.id.linear_right);
            until(pick::isFinishing);
            assertEquals("分配成功", ShadowToast.getTextOfLatestToast());
            // The link is stored as a customerStaff row.
            assertNotNull(store.find("customerStaff", "shopCustomerId", 1, "personnelId", 3));
            until(() -> staffNames(staff).equals("王丽,李娜,张敏"));
            // The customer screen, still open underneath, also shows the new count.
            until(() -> "3".equals(text(customer, R.id.tv_staff_num)));

            // The title's right button is tapped before the row's release control is used.
            tap(staff, R.id.linear_right);
            row(staff, R.id.recycler_view, 2).findViewById(R.id.relieve).performClick();
            AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
            TextView question = confirm.findViewById(android.R.id.message);
            // The confirmation names the customer and the staff member.
            assertEquals("确定要解除赵雪与优美师张敏的关系吗？", question.getText().toString());
            confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            until(() -> staffNames(staff).equals("王丽,李娜"));
            until(() -> "2".equals(text(customer, R.id.tv_staff_num)));
            assertNull(store.find("customerStaff", "shopCustomerId", 1, "personnelId", 3));

            StaffBean lina = new StaffBean();
            lina.setId(2);
            lina.setName("李娜");
            // Builds a StaffBean with only an id and a name; the Parcel round trip in open()
            // carries it across.
            StaffDetailsActivity2 member = open(StaffDetailsActivity2.class, new Intent().putExtra("staff", lina));
            tap(member, R.id.linear_right); // unbinds 李娜 from the owner's shops
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            until(member::isFinishing);
            CustomerDetailsActivityNew2 reopened = open(CustomerDetailsActivityNew2.class,
                    new Intent().putExtra("customerId", "1").putExtra("personnelId", ""));
            // A freshly opened customer screen shows only 1 staff member left.
            until(() -> "赵雪".equals(text(reopened, R.id.tv_customer_name)) && "1".equals(text(reopened, R.id.tv_staff_num)));
        } finally {
            TestBackend.restart();
        }
    }

    @Test
    public void assignTwoTickedCustomersToAPickedStaffMember() {
        CustomerFenPeiActivity screen = openAssignment();
        pickStaff(screen, "张敏");
        try {
            // Ticks the first two customers. The store asserts below show these are customers 2
            // and 4.
            row(screen, R.id.recycler_view, 0).findViewById(R.id.ll_select_customer).performClick();
            row(screen, R.id.recycler_view, 1).findViewById(R.id.ll_select_customer).performClick();
            // The button text counts the ticked customers.
            assertEquals("分配给员工(2)", text(screen, R.id.tv_right));
            tap(screen, R.id.linear_right);
            until(screen::isFinishing);
            assertEquals("分配成功", ShadowToast.getTextOfLatestToast());
            assertNotNull(store.find("customerStaff", "shopCustomerId", 2, "personnelId", 3));
            assertNotNull(store.find("customerStaff", "shopCustomerId", 4, "personnelId", 3));
        } finally {
            TestBackend.restart();
        }
    }

    @Test
    public void assigningWithNoCustomerTickedIsRefused() {
        CustomerFenPeiActivity screen = openAssignment();
        pickStaff(screen, "张敏");
        // Counts the links before the attempt so the test can check that nothing was added.
        int links = store.table("customerStaff").size();
        tap(screen, R.id.linear_right);
        assertEquals("请选择要分配的顾客", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals(links, store.table("customerStaff").size());
        // The refused screen still lists all 5 customers.
        assertEquals(5, rows(screen, R.id.recycler_view).size());
    }

    @Test
    public void theOlderDetailShowsItsTabsAndChangesTheRank() {
        CustomerDetailsActivity2 screen = open(CustomerDetailsActivity2.class,
                new Intent().putExtra("customerId", "1").putExtra("personnelName", "王丽"));
        until(() -> "金卡会员".equals(text(screen, R.id.tv_fenlei_buttom)));
        assertEquals("赵雪", text(screen, R.id.tv_name));
        // Lays out the whole window before the tab pages' lists are read.
        layOut(screen.getWindow().getDecorView());
        until(() -> this.<CustomerRecordBean>rows(tab(screen, 1), R.id.recyclerview).size() > 0);
        List<CustomerRecordBean> orders = rows(tab(screen, 1), R.id.recyclerview);
        // The purchase tab lists every stored order of customer 1. The order that store.find
        // returns first appears as the last row.
        assertEquals(store.findAll("orders", "shopCustomerId", 1).size(), orders.size());
        assertEquals(store.find("orders", "shopCustomerId", 1).getString("orderNo"), orders.get(orders.size() - 1).getOrderNo());
        // Tab 2, the projects tab, settles at 2 rows.
        until(() -> rows(tab(screen, 2), R.id.recyclerview).size() == 2);
        View cardsTab = tab(screen, 0);
        until(() -> this.<CustomerCardBean>rows(cardsTab, R.id.recyclerview).size() == 3);
        // Row 1 of the cards tab is the count card, and its details button opens that card's log.
        assertEquals("次卡", this.<CustomerCardBean>rows(cardsTab, R.id.recyclerview).get(1).getCardTypeName());
        RecyclerView cards = cardsTab.findViewById(R.id.recyclerview);
        layOut(cards);
        cards.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_view_details).performClick();
        ViewDetialActivity log = open(ViewDetialActivity.class, shadowOf(screen).getNextStartedActivity());
        assertEquals("次卡消费明细", text(log, R.id.tv_title));
        // The log shows 4 rows, with the newest date first.
        until(() -> rows(log, R.id.ry_view_detail).size() == 4);
        assertEquals("2024年07月15日", rowText(log, R.id.ry_view_detail, 0, R.id.tv_date));
        // Row 0 is a one-visit deduction, and the oldest row, row 3, added 10 visits.
        assertEquals("扣除1次", change(log, 0));
        assertEquals("增加10次", change(log, 3));
        pushUp(log, R.id.ry_view_detail);
        // Pushing past the end once all rows are loaded only shows this toast.
        until(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        try {
            tap(screen, R.id.ll_fenlei_buttom);
            // The rank dialog is shown after a reply, so the test waits until it is showing.
            until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            RecyclerView ranks = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view_dialog);
            layOut(ranks);
            // Picks the second rank and confirms; the customer's rankId becomes "1" in the store.
            ranks.findViewHolderForAdapterPosition(1).itemView.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
            until(() -> "普通会员".equals(text(screen, R.id.tv_fenlei_buttom)));
            assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
            assertEquals("1", store.findById("customers", 1).getString("rankId"));
        } finally {
            TestBackend.restart();
        }
    }

    private CustomerFenPeiActivity openAssignment() {
        // Opened with no intent, as the screen needs no extras.
        CustomerFenPeiActivity screen = open(CustomerFenPeiActivity.class, null);
        // Waits for all 5 customers and checks the order of the first two, which the assignment
        // test ticks.
        until(() -> rows(screen, R.id.recycler_view).size() == 5);
        List<CustomerBeanNew> customers = rows(screen, R.id.recycler_view);
        assertEquals("孙悦", customers.get(0).getCustomerName());
        assertEquals("吴倩", customers.get(1).getCustomerName());
        return screen;
    }

    /** The "选择员工" tile, then the staff member ticked in SelectStaffActivity and 完成. */
    private void pickStaff(CustomerFenPeiActivity screen, String name) {
        RecyclerView picked = screen.findViewById(R.id.recycler1);
        layOut(picked);
        // Position 0 of the picked-staff strip is the tile that opens the staff picker.
        picked.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.simpleDraweeView).performClick();
        SelectStaffActivity select = open(SelectStaffActivity.class, shadowOf(screen).getNextStartedActivity());
        // The picker lists 3 staff members; each row whose name matches is ticked.
        until(() -> rows(select, R.id.recycler2).size() == 3);
        for (int i = 0; i < 3; i++) {
            if (name.equals(rowText(select, R.id.recycler2, i, R.id.tv_name))) {
                row(select, R.id.recycler2, i).performClick();
            }
        }
        tap(select, R.id.linear_right);
        // The strip then holds 2 entries, the tile and the picked member.
        assertEquals(2, rows(screen, R.id.recycler1).size());
    }

    /** Types the words into the search field and presses the keyboard's search key. */
    private static void search(SearchCustomerActivity screen, String words) {
        EditText field = screen.findViewById(R.id.et_content);
        field.setText(words);
        // The search runs on the keyboard's search action, not on every text change.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private String names(Activity screen) {
        StringBuilder names = new StringBuilder();
        for (Object customer : rows(screen, R.id.recyclerview)) {
            // Joins the result rows' names with commas and no spaces.
            names.append(names.length() == 0 ? "" : ",").append(((CustomerBeanNew) customer).getCustomerName());
        }
        return names.toString();
    }

    /** The view of the older detail's tab: 0 cards, 1 purchase records, 2 projects. */
    private static View tab(CustomerDetailsActivity2 screen, int index) {
        // Relies on the fragment manager listing the tabs in this index order.
        return screen.getSupportFragmentManager().getFragments().get(index).getView();
    }

    /** What a card log row says was done: "扣除1次", "增加10次". */
    private static String change(ViewDetialActivity log, int position) {
        View row = row(log, R.id.ry_view_detail, position);
        // The "" forces string concatenation of the three TextView texts.
        return ((TextView) row.findViewById(R.id.tv_handle)).getText() + "" + ((TextView) row.findViewById(R.id.tv_number)).getText()
                + ((TextView) row.findViewById(R.id.tv_unit)).getText();
    }

    private String staffNames(Activity screen) {
        StringBuilder names = new StringBuilder();
        for (Object staff : rows(screen, R.id.recycler_view)) {
            names.append(names.length() == 0 ? "" : ",").append(((CTStaffBean) staff).getName());
        }
        return names.toString();
    }

    /** Starts the screen with the intent as the system hands it over: its extras are copies, through a Parcel. */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // A null intent is passed straight to buildActivity.
        if (intent != null) {
            Parcel parcel = Parcel.obtain();
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            // Rebuilding the intent from the Parcel gives the screen copies of its extras, so
            // edits to the test's objects after opening do not reach the screen.
            intent = Intent.CREATOR.createFromParcel(parcel);
            // The Parcel is returned to the pool once the intent is read.
            parcel.recycle();
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    private <T> List<T> rows(Activity screen, int list) {
        return rows(screen.getWindow().getDecorView(), list);
    }

    @SuppressWarnings("unchecked")
    private <T> List<T> rows(View parent, int list) {
        // Returns an empty list while the view, the list or its adapter is not yet there, so
        // until() can poll from before the screen has built anything.
        RecyclerView recycler = parent == null ? null : parent.findViewById(list);
        if (recycler == null || recycler.getAdapter() == null) {
            return new ArrayList<>();
        }
        List<T> data = ((RecyclerviewBasicAdapter<T>) recycler.getAdapter()).getDataSource();
        // An adapter with no data yet also counts as empty.
        return data == null ? new ArrayList<T>() : data;
    }

    /** The row at that position, after laying the list out tall enough to hold every row. */
    private static View row(Activity screen, int list, int position) {
        RecyclerView recycler = screen.findViewById(list);
        // Scrolls first so the requested position is inside the laid-out range.
        recycler.scrollToPosition(position);
        layOut(recycler);
        // Throws if the position has no row, for example past the end of the data.
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(Activity screen, int list, int position, int id) {
        return ((TextView) row(screen, list, position).findViewById(id)).getText().toString();
    }

    private static void layOut(View view) {
        // The 20000-pixel height is tall enough to bind every row of these lists.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20000);
    }

    /** A finger pushing the list up from its end, past the footer. */
    private static void pushUp(Activity screen, int id) {
        // The list sits inside a refresh container, and the touch events go to that container.
        View refresh = screen.findViewById(R.id.refresh);
        // A 1600-pixel height, shorter than the list, lets the list scroll.
        refresh.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        refresh.layout(0, 0, 1080, 1600);
        RecyclerView list = screen.findViewById(id);
        // Scrolls to the last row and lays out again so the scroll takes effect before the drag.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        refresh.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        refresh.layout(0, 0, 1080, 1600);
        long t = SystemClock.uptimeMillis();
        // The finger goes down at y 1400 and moves up in 100-pixel steps from 1300 to 600, eight
        // moves and 800 pixels in all, then lifts.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 540, 1400, 0));
        for (int y = 1300; y >= 600; y -= 100) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 540, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 540, 600, 0));
        // Runs the load or toast that the release posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
