/*
 * Tests the staff screens under Robolectric against the TestBackend store: inviting staff, a
 * member's customers and unbinding them, a member's figures for a month and for a date range,
 * customers per rank tab, comments loaded page by page, and moving staff between shops. Each test
 * builds its activity directly with the extras the screen reads, then polls TestBackend.until
 * while replies arrive. Where it can, it reads results from adapter data sources rather than from
 * row views. Tests that change shop membership restart the backend in finally. The helpers lay
 * views out at a fixed size, select ViewPager pages and idle the main looper so fragments create
 * their views. shopStaff calls the staff list endpoint itself to see what the server now holds.
 */
package com.ixsanex.ui.staff;

import static com.ixsanex.Screens.tap;
import static com.ixsanex.Screens.text;
import static com.ixsanex.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixsanex.R;
import com.ixsanex.TestBackend;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapterNew;
import com.ixsanex.frame.ui.view.refresh.SuperSwipeRefreshLayout;
import com.ixsanex.logic.buy.model.CustomerBeanNew;
import com.ixsanex.logic.buy.model.RankBean;
import com.ixsanex.logic.home.model.NewCusBean;
import com.ixsanex.logic.staff.logic.StaffLogic;
import com.ixsanex.logic.staff.model.StaffBean;
import com.ixsanex.stub.server.ShopStore;
import com.ixsanex.ui.staff.adapter.StaffAdapter2;
import com.ixsanex.ui.staff.datastatistics.AchievementActivity;
import com.ixsanex.ui.staff.datastatistics.CustomerActivity;
import com.ixsanex.ui.staff.datastatistics.CustomerFragmentTypeOrder;
import com.ixsanex.ui.staff.datastatistics.DataStatisticsActivity;
import com.ixsanex.ui.staff.datastatistics.HandWorkActivity;
import com.ixsanex.ui.staff.datastatistics.IntroductionCusActivity;
import com.ixsanex.ui.staff.datastatistics.view.ScaleTransitionPagerTitleView;
import com.ixsanex.ui.user.StaffDetailsActivity2;
import com.ixsanex.util.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The staff screens against the backend stand-in, each job starting at its own screen. */
@RunWith(RobolectricTestRunner.class)
public class StaffTest {
    /**
     * Fetched anew before every test. After a restart, the next test reads the store again.
     */
    private ShopStore store;

    @Before
    public void logIn() {
        store = TestBackend.server().getStore();
        TestBackend.loginOwner();
    }

    /**
     * The first send has no phone, so it must be refused on the screen: the toast shows and the
     * invitations table stays empty. A phone is then typed and the invitation is sent.
     */
    @Test
    public void inviteAStaffMemberButNotWithoutAPhone() {
        InviteStaffActivity screen = Robolectric.buildActivity(InviteStaffActivity.class,
                new Intent().putExtra("shopId", "1").putExtra("from", "StaffFragment")).setup().get();
        tap(screen, R.id.btn_send);
        assertEquals("请输入员工手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(store.findAll("invitations").isEmpty());
        type(screen, R.id.et_staff_phone, "13900000099");
        tap(screen, R.id.btn_send);
        TestBackend.until(screen::isFinishing);
        assertEquals("邀请已发送", ShadowToast.getTextOfLatestToast());
        // findLast picks the newest invitation for that phone. Its shopId must be the 1 passed in
        // the intent extra.
        assertEquals("1", store.findLast("invitations", "personnelPhone", "13900000099").getString("shopId"));
    }

    /**
     * The detail screen takes a StaffBean carrying only an id and a name, which is enough for it
     * to load member 2's customers.
     */
    @Test
    public void aStaffMembersCustomersAndUnbindingThem() {
        StaffDetailsActivity2 screen = Robolectric.buildActivity(StaffDetailsActivity2.class,
                new Intent().putExtra("staff", staff(2, "李娜"))).setup().get();
        // tv_num reads 3个 once the three customers are in. The names are then compared in the
        // order the adapter holds them.
        TestBackend.until(() -> "3个".equals(text(screen, R.id.tv_num)));
        assertEquals("[赵雪, 周婷, 郑琳]", names(screen.findViewById(R.id.recycler)).toString());
        // From here the unbind may reach the server, so the finally block restarts the backend.
        try {
            // The positive button of the confirmation dialog performs the unbind. Afterwards shop
            // 1's list holds ids 3 and 1 and no longer 2.
            tap(screen, R.id.linear_right);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            TestBackend.until(screen::isFinishing);
            assertEquals("[3, 1]", shopStaff("1").toString());
        } finally {
            TestBackend.restart();
        }
    }

    @Test
    public void aStaffMembersFiguresForAMonthAndForSomeDays() {
        DataStatisticsActivity screen = Robolectric.buildActivity(DataStatisticsActivity.class,
                new Intent().putExtra("personnelId", "2")).setup().get();
        // Waits for all four figures and for the loading view to go, so the first load has
        // finished before a date is picked.
        TestBackend.until(() -> figures(screen) != null && screen.findViewById(R.id.loadingView).getVisibility() == View.GONE);
        // The month is given unpadded as 2024-8. The assert on tv_date below shows the screen pads
        // it to 2024-08.
        pick(screen, new Intent().putExtra("monthTime", "2024-8"));
        TestBackend.until(() -> "1280.00元 1个 1个 1个".equals(figures(screen)));
        assertEquals("2024-08", text(screen, R.id.tv_date));
        List<String> ranks = new ArrayList<>();
        RecyclerView rankRows = (RecyclerView) screen.findViewById(R.id.recycler_view_cus);
        // The unchecked cast assumes the rank list uses RecyclerviewBasicAdapterNew of RankBean.
        // The first entry counts all customers, and the rank counts after it add up to the same 3.
        for (RankBean rank : ((RecyclerviewBasicAdapterNew<RankBean>) rankRows.getAdapter()).getDataSource()) {
            ranks.add(rank.getRank() + " " + rank.getCustomerCount());
        }
        assertEquals("[全部顾客 3, 普通会员 1, 银卡会员 1, 金卡会员 1]", ranks.toString());

        // A range replaces the month. The figures rise to 2660.00元 and 2 sales and 2 services, and
        // the unpadded days show padded with 至 between them.
        pick(screen, new Intent().putExtra("startDayTime", "2024-8-1").putExtra("endDayTime", "2024-12-31"));
        TestBackend.until(() -> "2660.00元 2个 2个 1个".equals(figures(screen)));
        assertEquals("2024-08-01至2024-12-31", text(screen, R.id.tv_date));

        // Each tile starts a list screen. That screen is built from the exact intent the tile
        // started, so the dates the tile passed decide which records it lists.
        tap(screen, R.id.ll_achievement);
        AchievementActivity sales = Robolectric.buildActivity(AchievementActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        // Each entry is customer, record type, card type and total performance, as joined by
        // records().
        assertEquals("[郑琳 开卡 时间卡 1380.0, 周婷 开卡 体验卡 0.0, 周婷 开卡 次卡 1280.0]", records(sales.findViewById(R.id.recycler_view)).toString());
        tap(screen, R.id.ll_workload);
        HandWorkActivity services = Robolectric.buildActivity(HandWorkActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals("[周婷 消费 次卡 0.0, 赵雪 消费 储值卡 800.0]", records(services.findViewById(R.id.recycler_view)).toString());
        tap(screen, R.id.ll_deal_cus);
        // The deal list repeats the two card openings that carry a price. The 0.0 trial card shown
        // under sales is absent here.
        DealCusActivity deals = Robolectric.buildActivity(DealCusActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals("[郑琳 开卡 时间卡 1380.0, 周婷 开卡 次卡 1280.0]", records(deals.findViewById(R.id.recycler_view)).toString());

        tap(screen, R.id.ll_introduce_cus);
        IntroductionCusActivity referrals = Robolectric.buildActivity(IntroductionCusActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        // The referral screen's two tabs are found by walking its indicator for TextViews.
        assertEquals("[转介绍顾客, 转介绍来源]", texts((ViewGroup) referrals.findViewById(R.id.id_main_indicator), TextView.class).toString());
        // Page 0 lists referred customers and page 1 lists referrers. Each page is polled until
        // its adapter holds its single row.
        View referred = page(referrals, R.id.view_pager, 0);
        TestBackend.until(() -> list(referred, R.id.recycler_view).getAdapter().getItemCount() == 1);
        assertEquals("郑琳", ((NewCusBean) data(list(referred, R.id.recycler_view)).get(0)).getCustomerName());
        View sources = page(referrals, R.id.view_pager, 1);
        TestBackend.until(() -> list(sources, R.id.recycler_view).getAdapter().getItemCount() == 1);
        NewCusBean referrer = (NewCusBean) data(list(sources, R.id.recycler_view)).get(0);
        // The referrer row carries the number of customers it brought in, here 1 for 赵雪.
        assertEquals("赵雪 1", referrer.getCustomerName() + " " + referrer.getReferrerNum());
    }

    @Test
    public void aStaffMembersCustomersByRankFromAToZ() {
        // The tab titles arrive with the ranks, so the test first waits for four
        // ScaleTransitionPagerTitleView children. Each tab is then opened in turn. Tab 1 has no
        // customers, giving [].
        CustomerActivity screen = Robolectric.buildActivity(CustomerActivity.class, new Intent().putExtra("personnelId", "1")).setup().get();
        TestBackend.until(() -> texts((ViewGroup) screen.findViewById(R.id.magic_indicator), ScaleTransitionPagerTitleView.class).size() == 4);
        assertEquals("[全部顾客, 普通会员, 银卡会员, 金卡会员]", texts((ViewGroup) screen.findViewById(R.id.magic_indicator), ScaleTransitionPagerTitleView.class).toString());
        assertEquals("[孙悦, 赵雪]", customersOfTab(screen, 0));
        assertEquals("[]", customersOfTab(screen, 1));
        assertEquals("[孙悦]", customersOfTab(screen, 2));
        assertEquals("[赵雪]", customersOfTab(screen, 3));
    }

    @Test
    public void readAStaffMembersCommentsPageByPage() {
        StaffDetailsActivity screen = Robolectric.buildActivity(StaffDetailsActivity.class,
                new Intent().putExtra("staff", staff(1, "王丽"))).setup().get();
        ViewGroup tabs = (ViewGroup) screen.findViewById(R.id.id_main_indicator);
        // Both the name and the counted all-tab title must be in before the four titles are
        // compared.
        TestBackend.until(() -> "王丽".equals(text(screen, R.id.tv_name)) && texts(tabs, TextView.class).contains("全部(12)"));
        assertEquals("[全部(12), 好评(8), 中评(2), 差评(2)]", texts(tabs, TextView.class).toString());
        assertEquals("服务过: 36次", text(screen, R.id.tv_count));
        View all = page(screen, R.id.pager, 0);
        // The first load shows 10 of the 12 comments. Pushing up past the end loads the remaining
        // 2.
        TestBackend.until(() -> list(all, R.id.recyclerview).getAdapter().getItemCount() == 10);
        pushUp(screen, (SuperSwipeRefreshLayout) all.findViewById(R.id.refresh), list(all, R.id.recyclerview));
        TestBackend.until(() -> list(all, R.id.recyclerview).getAdapter().getItemCount() == 12);
        // Only the good and bad tabs are opened after the all tab. Their 8 and 2 rows, plus the
        // middle tab's 2, add up to the 12.
        View good = page(screen, R.id.pager, 1);
        TestBackend.until(() -> list(good, R.id.recyclerview).getAdapter().getItemCount() == 8);
        View bad = page(screen, R.id.pager, 3);
        TestBackend.until(() -> list(bad, R.id.recyclerview).getAdapter().getItemCount() == 2);
    }

    @Test
    public void moveTwoStaffMembersToAnotherShop() {
        // The manager screen lists the owner's 5 staff across shops.
        StaffManagerActivity screen = Robolectric.buildActivity(StaffManagerActivity.class).setup().get();
        RecyclerView staff = (RecyclerView) screen.findViewById(R.id.recyclerview);
        TestBackend.until(() -> staff.getAdapter().getItemCount() == 5);
        StaffAdapter2 adapter = (StaffAdapter2) staff.getAdapter();
        try {
            // The tap is repeated on every poll until selection boxes show. A tap made too early
            // is simply tried again.
            TestBackend.until(() -> {
                tap(screen, R.id.tv_buttom); // the first tap shows the boxes once the shops have come too
                return adapter.isShowSide();
            });
            List<StaffBean> rows = adapter.getDataSource();
            // Rows are found by staff id rather than by position, so the test does not depend on
            // the order the server returns. The screen is laid out before each lookup so the
            // holder for that position exists.
            for (int i = 0; i < rows.size(); i++) {
                if (rows.get(i).getId() == 2 || rows.get(i).getId() == 3) {
                    layout(screen);
                    staff.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.smoothCheckBox).performClick();
                }
            }
            // With two rows checked, the same button now opens the shop dialog.
            tap(screen, R.id.tv_buttom);
            android.app.Dialog shops = ShadowDialog.getLatestDialog();
            RecyclerView shopRows = (RecyclerView) shops.findViewById(R.id.recycler_view_dialog);
            // The dialog's decor view is laid out so its list binds rows. Position 1 is chosen and
            // tv_sure confirms the move.
            layout(shops.getWindow().getDecorView());
            shopRows.findViewHolderForAdapterPosition(1).itemView.performClick();
            shops.findViewById(R.id.tv_sure).performClick();
            // Shop 2 ends with 4 staff, ids 5, 4, 3 and 2, which include the two moved members.
            TestBackend.until(() -> shopStaff("2").size() == 4);
            assertEquals("[5, 4, 3, 2]", shopStaff("2").toString());
        } finally {
            TestBackend.restart();
        }
    }

    private static StaffBean staff(int id, String name) {
        // Only id and name are set. The screens here are given nothing else about the member.
        StaffBean staff = new StaffBean();
        staff.setId(id);
        staff.setName(name);
        return staff;
    }

    /** Hands the date picker's answer (as SelectTimeActivity2 gives it) to the screen that asked. */
    private static void pick(DataStatisticsActivity screen, Intent answer) {
        // The calendar tile starts the picker, but the picker is never run. Its answer is handed
        // straight to the screen with receiveResult, matched to the started intent, with 4321 as
        // the result code.
        tap(screen, R.id.ll_calendar);
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), 4321, answer);
    }

    /** The ids of a shop's staff, as the staff list endpoint gives them. */
    private static List<Integer> shopStaff(String shopId) {
        // Calls StaffLogic with a Replies collector and blocks in TestBackend.await for the reply.
        // Only the page that one call returns is read. The ids keep the endpoint's own order,
        // which is why callers compare exact lists such as [3, 1].
        TestBackend.Replies replies = new TestBackend.Replies();
        new StaffLogic(replies).getStaffList2(0, shopId, "", "", "down", Constants.PAGESIZE);
        List<Integer> ids = new ArrayList<>();
        for (StaffBean staff : (List<StaffBean>) ((InfoResult) TestBackend.await(replies).obj).getExtraObj()) {
            ids.add(staff.getId());
        }
        return ids;
    }

    /**
     * The screens use two adapter base classes. Any adapter that is neither makes the cast fail
     * with ClassCastException.
     */
    private static List<?> data(RecyclerView list) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        return adapter instanceof RecyclerviewBasicAdapter ? ((RecyclerviewBasicAdapter<?>) adapter).getDataSource()
                : ((RecyclerviewBasicAdapterNew<?>) adapter).getDataSource();
    }

    private static List<String> names(View list) {
        List<String> names = new ArrayList<>();
        for (Object customer : data((RecyclerView) list)) {
            // Every row is cast to CustomerBeanNew, so this only suits lists holding customers.
            names.add(((CustomerBeanNew) customer).getCustomerName());
        }
        return names;
    }

    private static List<String> records(View list) {
        List<String> records = new ArrayList<>();
        for (Object row : data((RecyclerView) list)) {
            NewCusBean record = (NewCusBean) row;
            // Joins four fields with spaces. getTotalPerformance prints as a double, giving
            // entries like 郑琳 开卡 时间卡 1380.0.
            records.add(record.getShopCustomerName() + " " + record.getRecordTypeLabel() + " " + record.getCardTypeName()
                    + " " + record.getTotalPerformance());
        }
        return records;
    }

    private static RecyclerView list(View page, int id) {
        return (RecyclerView) page.findViewById(id);
    }

    /** Lays the screen out and selects the pager's page, returning the view of its fragment. */
    private static View page(Activity screen, int pagerId, int index) {
        // setCurrentItem alone does not create the page's view in a test. The layout pass lets the
        // pager instantiate the page, and idling the main looper runs the pending fragment
        // transaction.
        ViewPager pager = (ViewPager) screen.findViewById(pagerId);
        pager.setCurrentItem(index);
        layout(screen);
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment is fetched through the adapter's getItem. This relies on getItem returning
        // the same instance the pager shows; otherwise getView would be null.
        Fragment fragment = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        return fragment.getView();
    }

    private static String customersOfTab(CustomerActivity screen, int index) {
        // The page is selected first so its fragment has a view. The typed fragment is then
        // fetched again, and its list is polled until it has loaded.
        page(screen, R.id.view_pager, index);
        ViewPager pager = (ViewPager) screen.findViewById(R.id.view_pager);
        CustomerFragmentTypeOrder tab = (CustomerFragmentTypeOrder) ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        TestBackend.until(() -> loaded(tab.getView()));
        return names(tab.getView().findViewById(R.id.recycler_view)).toString();
    }

    /** Whether the page's list has come: its loading view is gone or shows a panel, not the spinner. */
    private static boolean loaded(View page) {
        // A null view, before the fragment has created one, counts as not loaded. Either hidden
        // view counts as loaded, which is how the empty rank tab passes while its panel shows.
        return page != null && (page.findViewById(R.id.loadingView).getVisibility() == View.GONE
                || page.findViewById(R.id.ll_view_loading_progress).getVisibility() == View.GONE);
    }

    /** Sales, services, new customers and referrals as shown, or null until all four have come. */
    private static String figures(Activity screen) {
        // The four figures are read in a fixed order: sales, services, new customers, referrals.
        List<String> figures = new ArrayList<>();
        for (int id : new int[]{R.id.tv_achievement, R.id.tv_workload, R.id.tv_deal_cus, R.id.tv_introduce_cus}) {
            figures.add(text(screen, id));
        }
        // An empty text marks a figure not yet filled. Any blank returns null, so the until polls
        // keep going. Once filled, the texts join into a line such as 1280.00元 1个 1个 1个.
        return figures.contains("") ? null : String.join(" ", figures);
    }

    private static List<String> texts(ViewGroup parent, Class<? extends TextView> kind) {
        // Depth-first in child order. A matching view's own children are not searched, and other
        // ViewGroups are searched recursively.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (kind.isInstance(child)) {
                texts.add(((TextView) child).getText().toString());
            } else if (child instanceof ViewGroup) {
                texts.addAll(texts((ViewGroup) child, kind));
            }
        }
        return texts;
    }

    /** Scrolls the list to its end, drags it on up and lets go, as a person asking for more rows. */
    private static void pushUp(Activity screen, SuperSwipeRefreshLayout refresh, RecyclerView list) {
        // The first layout sizes the list so scrollToPosition can act. The second binds the final
        // rows, so the list really sits at its end.
        layout(screen);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layout(screen);
        // The events go to onTouchEvent directly, skipping interception. The finger goes down at y
        // 900, moves to 300 (600 pixels up) at 100 ms and lifts at 200 ms, which the layout reads
        // as a push for more rows.
        long time = SystemClock.uptimeMillis();
        refresh.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 50, 900, 0));
        refresh.onTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_MOVE, 50, 300, 0));
        refresh.onTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, 50, 300, 0));
    }

    private static void layout(Activity screen) {
        // The first child of android.R.id.content is the activity's own root layout.
        layout(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Measures and lays the view out on 1080 × 1920, so its lists make their rows. */
    private static void layout(View content) {
        // An exact 1080 × 1920 size is forced on the view, whatever its parent would allow.
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 1080, 1920);
    }
}
