/*
 * Exercises the home screen's tabs and tiles end to end: each test gets a HomeActivity through
 * Shell.home, taps a tab or tile, waits with until for the ShopServer's replies to fill the views,
 * and checks both what the screens show and what reached the server's ShopStore. Tests that write
 * to the store call TestBackend.restart in a finally block so the next test starts from freshly
 * seeded data, and Shell.closeScreens runs after every test. The page and names helpers find a
 * category page of the projects tab and list the projects it holds.
 */
package com.ixsanex.ui;

import static com.ixsanex.Screens.tap;
import static com.ixsanex.Screens.text;
import static com.ixsanex.Screens.type;
import static com.ixsanex.TestBackend.until;
import static com.ixsanex.ui.Shell.drag;
import static com.ixsanex.ui.Shell.follow;
import static com.ixsanex.ui.Shell.fragment;
import static com.ixsanex.ui.Shell.home;
import static com.ixsanex.ui.Shell.nextStarted;
import static com.ixsanex.ui.Shell.row;
import static com.ixsanex.ui.Shell.rows;
import static com.ixsanex.ui.Shell.tabView;
import static com.ixsanex.ui.Shell.tapOn;
import static com.ixsanex.ui.Shell.viewText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ixsanex.AppDroid;
import com.ixsanex.frame.model.MsgBean;
import de.greenrobot.event.EventBus;
import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.AdapterView;
import com.ixsanex.frame.scan.CaptureActivity;
import com.ixsanex.frame.ui.view.convenientbanner.ConvenientBanner;
import com.ixsanex.ui.home.FollowDataActivity;
import com.ixsanex.ui.home.GoodsActivity;
import com.ixsanex.ui.home.HomeFragment3;
import com.ixsanex.ui.home.MonthOrderActivity;
import com.ixsanex.ui.home.ShopFollowRecordActivity;
import com.ixsanex.ui.home.TodayAppointmentActivity2;
import com.ixsanex.ui.home.WebActivity;
import com.ixsanex.ui.user.ShopListActivity;
import org.robolectric.shadows.ShadowActivity;
import java.time.LocalDate;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.ixsanex.R;
import com.ixsanex.TestBackend;
import com.ixsanex.logic.project.model.ProjectBean;
import com.ixsanex.stub.server.ShopStore;
import com.ixsanex.logic.buy.model.CustomerBeanNew;
import com.ixsanex.ui.buyer.CustomerDetailsActivityNew2;
import com.ixsanex.ui.buyer.CustomerFragmentTwo;
import com.ixsanex.logic.staff.model.StaffBean;
import com.ixsanex.ui.home.CustomerShuJuActivity;
import com.ixsanex.ui.home.ShopShuJuActivity2;
import com.ixsanex.ui.home.shuju.ProjectShuJuActivity;
import com.ixsanex.ui.home.shuju.StaffShuJuActivity;
import com.ixsanex.ui.staff.InviteStaffActivity;
import com.ixsanex.ui.staff.StaffFragment;
import com.ixsanex.ui.user.StaffDetailsActivity2;
import com.ixsanex.ui.home.HomeActivity;
import com.ixsanex.ui.home.MarketingActivitiesActivity;
import com.ixsanex.ui.project.AddProjectActivity;
import com.ixsanex.ui.project.ProjectDetailsActivity;
import com.ixsanex.ui.project.ProjectFragment;
import com.ixsanex.ui.project.ProjectFragmentPart;
import com.ixsanex.ui.project.SelectCategoryActivity;
import com.ixsanex.ui.project.SelectPicActivity;
import com.ixsanex.ui.user.MeFragment;
import com.ixsanex.ui.user.ModifyPasswordActivity;
import com.ixsanex.ui.user.MyCountActivity;
import com.ixsanex.ui.user.PerfectUserActivity;
import com.ixsanex.ui.user.WorkTimeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The home screen's tabs and tiles, each reached from the launcher. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class HomeTabsTest {
    /**
     * The server's data, read and changed directly to set up cases and to check what the app sent.
     */
    private ShopStore store;

    @Before
    public void backend() {
        // Starts the server on first use, so its address is set before the home screen is opened.
        store = TestBackend.server().getStore();
    }

    @After
    public void closeScreens() {
        // Closes the screens opened through Shell, so no screen or pending work carries into the
        // next test.
        Shell.closeScreens();
    }

    @Test
    public void projectsTabAddsShowsEditsAndDeletesAProject() throws PackageManager.NameNotFoundException {
        HomeActivity home = home();
        // rl_two opens the projects tab; the wait covers both category pages 02 and 03, since the
        // pages are created and filled from separate replies.
        tap(home, R.id.rl_two);
        until(() -> page(home, "03") != null && !names(page(home, "03")).isEmpty()
                && !names(page(home, "02")).isEmpty());
        ViewPager pages = tabView(home, ProjectFragment.class, R.id.view_pager);
        assertEquals(4, pages.getAdapter().getCount()); // 全部 and the three categories
        assertEquals(Arrays.asList("全身精油SPA", "肩颈舒缓理疗"), names(page(home, "02")));
        assertEquals(Arrays.asList("日式美睫"), names(page(home, "03")));

        // linear_right on the projects tab starts the add screen; follow checks the started
        // intent's class and builds that screen with the intent.
        tapOn(tabView(home, ProjectFragment.class, R.id.linear_right));
        AddProjectActivity add = follow(home, AddProjectActivity.class);
        tap(add, R.id.ll_category);
        SelectCategoryActivity category = follow(add, SelectCategoryActivity.class);
        // The category screen's left list shows the three top categories once loaded; picking one
        // fills the right list with its sub-categories, and linear_right confirms the choice back
        // to the add screen.
        until(() -> rows(category.findViewById(R.id.recyclerviewLeft)).size() == 3);
        row(category.findViewById(R.id.recyclerviewLeft), 0).findViewById(R.id.ll_one).performClick(); // 面部护理
        row(category.findViewById(R.id.recyclerviewRight), 0).findViewById(R.id.tv_right_name).performClick(); // 补水保湿
        tap(category, R.id.linear_right);
        // The chosen sub-category's name shows on the add screen at once; the groupNo later found
        // in the store is its code 0101.
        assertEquals("补水保湿", text(add, R.id.tv_category));
        // The first photo cell opens the picture picker; its first row's check box selects one
        // picture, and linear_right returns it to the add screen.
        row(add.findViewById(R.id.recyclerview), 0).findViewById(R.id.iv_photo).performClick();
        SelectPicActivity picture = follow(add, SelectPicActivity.class);
        until(() -> !rows(picture.findViewById(R.id.recyclerview)).isEmpty());
        row(picture.findViewById(R.id.recyclerview), 0).findViewById(R.id.smoothCheckBox).performClick();
        tap(picture, R.id.linear_right);
        type(add, R.id.et_project_name, "玻尿酸补水");
        // 158.5 is typed with one decimal; the details and edit screens later show it with two.
        type(add, R.id.et_price_time, "158.5");
        type(add, R.id.et_time, "50");
        tap(add, R.id.btn_submit);
        try {
            // Waits for the add screen to close after submit; the store must then hold the project
            // with shop 1, group 0101 and exactly one picture row tied to its id.
            until(add::isFinishing);
            JSONObject stored = store.find("projects", "projectName", "玻尿酸补水");
            assertEquals("1", stored.getString("shopId"));
            assertEquals("0101", stored.getString("groupNo"));
            assertEquals(1, store.findAll("projectPictures", "projectId", stored.get("id")).size());

            // Page 1 of the pager is category 01, where the new project belongs; the wait covers
            // both that page and the page whose groupNo is empty, since each reloads its own list.
            pages.setCurrentItem(1);
            ProjectFragmentPart face = page(home, "01");
            until(() -> names(face).contains("玻尿酸补水") && names(page(home, "")).contains("玻尿酸补水"));
            RecyclerView list = face.getView().findViewById(R.id.recyclerview);
            // The row index is found by name, because the new project's place in the list follows
            // the order the server returns.
            row(list, names(face).indexOf("玻尿酸补水")).findViewById(R.id.ll_lay).performClick();
            ProjectDetailsActivity details = follow(home, ProjectDetailsActivity.class);
            until(() -> text(details, R.id.tv_pro_name).equals("玻尿酸补水"));
            assertEquals("¥158.50元/次", text(details, R.id.tv_price_one));
            assertEquals("50(分钟/次)", text(details, R.id.tv_pro_time));

            tap(details, R.id.linear_right);
            AddProjectActivity edit = follow(details, AddProjectActivity.class);
            until(() -> text(edit, R.id.et_project_name).equals("玻尿酸补水"));
            // The edit screen opens with the stored price already in its field; only the time is
            // changed, to 60.
            assertEquals("158.50", text(edit, R.id.et_price_time));
            type(edit, R.id.et_time, "60");
            tap(edit, R.id.linear_right);
            // Saving from the edit screen refreshes the details screen still open beneath it, and
            // the stored unit price stays 158.50.
            until(() -> text(details, R.id.tv_pro_time).equals("60(分钟/次)"));
            assertEquals("158.50", store.findById("projects", stored.get("id")).getString("unitPrice"));

            tap(details, R.id.linear_right);
            AddProjectActivity delete = follow(details, AddProjectActivity.class);
            until(() -> text(delete, R.id.et_project_name).equals("玻尿酸补水"));
            // Deleting asks for confirmation; pressing the latest dialog's positive button sends
            // the delete.
            tap(delete, R.id.btn_delete);
            ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The started intent is not run here, so the test goes on with the same home screen
            // and its category page face.
            assertEquals(HomeActivity.class.getName(), nextStarted(delete).getComponent().getClassName());
            assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, // the home screen comes back, the screens above it closed
                    home.getPackageManager().getActivityInfo(home.getComponentName(), 0).launchMode);
            // The category page reloads without the project, and the store no longer holds it.
            until(() -> !names(face).contains("玻尿酸补水"));
            assertNull(store.find("projects", "projectName", "玻尿酸补水"));
        } finally {
            // A freshly seeded server keeps the project added and removed here from reaching other
            // tests.
            TestBackend.restart();
        }
    }

    @Test
    public void customersTabListsTheShopsCustomersFiltersThemAndOpensOne() {
        HomeActivity home = home();
        // rl_four opens the customers tab; its list is complete once shop 1's five customers have
        // arrived.
        tap(home, R.id.rl_four);
        RecyclerView list = tabView(home, CustomerFragmentTwo.class, R.id.recycler_view);
        until(() -> rows(list).size() == 5);
        assertEquals(Arrays.asList("孙悦", "吴倩", "赵雪", "周婷", "郑琳"), customers(list)); // S, W, Z

        // ll_arrow_left opens the rank panel in recycler_screen; choosing one rank narrows the
        // list to that rank's two customers.
        tapOn(tabView(home, CustomerFragmentTwo.class, R.id.ll_arrow_left));
        RecyclerView filter = tabView(home, CustomerFragmentTwo.class, R.id.recycler_screen);
        until(() -> rows(filter).size() == 4); // 全部顾客 and the three ranks
        filterRow(filter, "银卡会员").performClick();
        until(() -> customers(list).equals(Arrays.asList("孙悦", "郑琳")));
        // ll_arrow_right fills the same panel with staff names, so filterRow searches it again
        // until the staff rows have loaded.
        tapOn(tabView(home, CustomerFragmentTwo.class, R.id.ll_arrow_right));
        until(() -> filterRow(filter, "李娜") != null);
        filterRow(filter, "李娜").performClick();
        until(() -> customers(list).equals(Arrays.asList("郑琳")));

        row(list, 0).findViewById(R.id.ll_buyer).performClick();
        // Tapping a customer row only starts the details screen; the intent carries the customer's
        // id as a string extra, here 5.
        Intent customer = nextStarted(home);
        assertEquals(CustomerDetailsActivityNew2.class.getName(), customer.getComponent().getClassName());
        assertEquals("5", customer.getStringExtra("customerId"));
    }

    @Test
    public void staffTabListsTheShopsStaffPullsForMoreAndOpensAMemberAndTheInvitation() {
        for (int i = 1; i <= 9; i++) { // twelve in all: more than a page of ten
            // JSONObject(true) keeps the keys in insertion order.
            JSONObject member = new JSONObject(true);
            member.put("shopId", 1);
            member.put("businessId", 1);
            member.put("name", "员工" + i);
            member.put("phone", "1390000010" + i);
            member.put("header", "");
            member.put("level", "3");
            member.put("orderCount", "0");
            // Each new member's creation day is its own number, so a newest-first list puts 员工1
            // last, at index 11.
            member.put("createDate", "2024-01-0" + i + " 09:00:00");
            store.insert("staff", member);
        }
        try {
            HomeActivity home = home();
            tap(home, R.id.rl_three);
            RecyclerView list = tabView(home, StaffFragment.class, R.id.recyclerview);
            // The list stops at ten rows, one page, until more is asked for.
            until(() -> rows(list).size() == 10);
            assertEquals("张敏", Shell.<StaffBean>rows(list).get(0).getName()); // the newest first
            drag(tabView(home, StaffFragment.class, R.id.refresh), false); // to the list's end
            drag(tabView(home, StaffFragment.class, R.id.refresh), false); // and on, for more
            // The next page adds the remaining two rows, making twelve.
            until(() -> rows(list).size() == 12);
            assertEquals("员工1", Shell.<StaffBean>rows(list).get(11).getName());

            // Row 1 is the second-newest member; tapping it starts the member screen with the
            // StaffBean as a serializable extra.
            row(list, 1).findViewById(R.id.ll_staff_details).performClick();
            Intent member = nextStarted(home);
            assertEquals(StaffDetailsActivity2.class.getName(), member.getComponent().getClassName());
            assertEquals("李娜", ((StaffBean) member.getSerializableExtra("staff")).getName());
            // The staff tab's linear_right starts the invitation screen with the current shop's id
            // as a string.
            tapOn(tabView(home, StaffFragment.class, R.id.linear_right));
            Intent invite = nextStarted(home);
            assertEquals(InviteStaffActivity.class.getName(), invite.getComponent().getClassName());
            assertEquals("1", invite.getStringExtra("shopId"));
        } finally {
            // Restarting drops the nine added members before the next test.
            TestBackend.restart();
        }
    }

    @Test
    public void eachHomeTileOpensItsScreenWithTheShopsData() {
        JSONObject order = new JSONObject(true); // an order of this month for 本月订单
        order.put("orderNo", "T-TILE");
        order.put("shopId", 1);
        order.put("personnelId", 1);
        order.put("shopCustomerId", 1);
        order.put("projectId", 1);
        order.put("priceType", "0");
        order.put("orderPrice", "198.00");
        // makeTime uses today's date, so the order falls in the current month on any day the test
        // runs.
        order.put("makeTime", LocalDate.now() + " 10:00");
        order.put("approveStatus", "1");
        store.insert("orders", order);
        try {
            HomeActivity home = home();
            // Each pair is a tile id on HomeFragment3 and the screen that tile must open; every
            // one of these screens has to show a non-empty list built from shop 1's data.
            Object[][] tiles = {
                    {R.id.line_today, TodayAppointmentActivity2.class},
                    {R.id.line_month, MonthOrderActivity.class},
                    {R.id.linear_linear_1, ShopListActivity.class},
                    {R.id.linear_goods, GoodsActivity.class},
                    {R.id.linear_follow_record, ShopFollowRecordActivity.class},
                    {R.id.linear_follow_data, FollowDataActivity.class},
                    {R.id.linear_linear_6, ProjectShuJuActivity.class},
                    {R.id.linear_linear_7, StaffShuJuActivity.class},
            };
            for (Object[] tile : tiles) {
                // follow builds the started screen, and listed waits until some RecyclerView or
                // AdapterView inside it has rows.
                tapOn(tabView(home, HomeFragment3.class, (Integer) tile[0]));
                Activity screen = follow(home, (Class<? extends Activity>) tile[1]);
                until(() -> listed(screen.getWindow().getDecorView()));
            }
            // These four tiles are checked by one field each instead of a list: the add screen's
            // title, the invitation's shop id, a money figure ending in 元, and the customer count.
            tapOn(tabView(home, HomeFragment3.class, R.id.linear_linear_2));
            assertEquals("添加项目", text(follow(home, AddProjectActivity.class), R.id.tv_title));
            tapOn(tabView(home, HomeFragment3.class, R.id.linear_linear_3));
            assertEquals("1", follow(home, InviteStaffActivity.class).getIntent().getStringExtra("shopId"));
            tapOn(tabView(home, HomeFragment3.class, R.id.linear_linear_4));
            ShopShuJuActivity2 figures = follow(home, ShopShuJuActivity2.class);
            until(() -> text(figures, R.id.tv_one).endsWith("元"));
            tapOn(tabView(home, HomeFragment3.class, R.id.linear_linear_5));
            CustomerShuJuActivity customers = follow(home, CustomerShuJuActivity.class);
            until(() -> "5".equals(text(customers, R.id.tv1))); // shop 1's five customers

            ConvenientBanner<?> banner = tabView(home, HomeFragment3.class, R.id.convenientBanner);
            // Child 0 of the banner is taken as the view that holds its pages, which are added
            // only after the banner data arrives.
            ViewGroup pages = (ViewGroup) banner.getChildAt(0);
            until(() -> pages.getChildCount() > 0);
            tapOn(pages.getChildAt(0));
            // Tapping a page starts WebActivity; its url extra must equal a stored banner
            // message's page path joined to the server's base URL.
            Intent web = nextStarted(home);
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            List<String> bannerPages = new ArrayList<>();
            for (JSONObject message : store.findAll("messages", "banner", "index")) {
                bannerPages.add(TestBackend.server().getBaseUrl() + message.getString("page"));
            }
            assertTrue(bannerPages.contains(web.getStringExtra("url")));

            // linear_right first asks for the camera permission; handing a granted result to
            // onRequestPermissionsResult makes HomeActivity start CaptureActivity.
            tapOn(tabView(home, HomeFragment3.class, R.id.linear_right));
            ShadowActivity.PermissionsRequest camera = shadowOf(home).getLastRequestedPermission();
            assertEquals(Manifest.permission.CAMERA, camera.requestedPermissions[0]);
            home.onRequestPermissionsResult(camera.requestCode, camera.requestedPermissions,
                    new int[]{PackageManager.PERMISSION_GRANTED});
            assertEquals(CaptureActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        } finally {
            TestBackend.restart();
        }
    }

    @Test
    public void theMeTabShowsTheOwnerTheShopAndTheBalanceAndOpensTheAccountScreens() {
        HomeActivity home = home();
        // rl_five opens the me tab; the balance text stays empty until its reply arrives, so the
        // checks below wait for it.
        tap(home, R.id.rl_five);
        View me = fragment(home, MeFragment.class).getView();
        until(() -> !viewText(me, R.id.tv_balance).isEmpty());
        assertEquals("店主", viewText(me, R.id.tv_name));
        assertEquals("美丽人生", viewText(me, R.id.tv_shop_name));
        assertEquals("1280.00", viewText(me, R.id.tv_balance));
        // The staff count gets a wait of its own, as it can arrive after the balance.
        until(() -> viewText(me, R.id.tv_staff_count).equals("3"));
        tapOn(me.findViewById(R.id.tv_me_marketing));
        Intent marketing = nextStarted(home);
        assertEquals(MarketingActivitiesActivity.class.getName(), marketing.getComponent().getClassName());
        // The from extra tells the marketing screen it was opened from the me tab.
        assertEquals("MeFragment", marketing.getStringExtra("from"));
        int[] entries = {R.id.tv_me_info, R.id.tv_me_count, R.id.tv_me_work_time, R.id.tv_me_password};
        Class<?>[] screens = {PerfectUserActivity.class, MyCountActivity.class, WorkTimeActivity.class,
                ModifyPasswordActivity.class};
        // Each of the four entries must start its own screen; nextStarted reads the intent each
        // tap started, and none of these screens is built.
        for (int i = 0; i < entries.length; i++) {
            tapOn(me.findViewById(entries[i]));
            assertEquals(screens[i].getName(), nextStarted(home).getComponent().getClassName());
        }

        // The owner's stored record gets a saved upload as its header, so the picture the tab
        // shows has to change.
        JSONObject owner = store.findById("users", AppDroid.getInstance().getUserInfo().getId());
        owner.put("header", store.saveUpload("me.png", new byte[]{1}));
        try {
            MsgBean newPicture = new MsgBean(); // as the profile screen posts after a new picture
            newPicture.setFlag("54");
            EventBus.getDefault().post(newPicture);
            // Posting the event the profile screen sends makes the tab reload the owner; the wait
            // ends when the header view's controller string holds the new header value.
            until(() -> String.valueOf(((SimpleDraweeView) me.findViewById(R.id.iv_header)).getController())
                    .contains(owner.getString("header")));
        } finally {
            // The header is reset even when the wait fails, because this test does not restart the
            // server.
            owner.put("header", "");
        }
        row(home.findViewById(R.id.recyclerview), 1).performClick(); // the side menu's second shop
        // Switching shops from the side menu refreshes the me tab for the chosen shop: its name
        // and its own staff count.
        until(() -> viewText(me, R.id.tv_shop_name).equals("悦颜") && viewText(me, R.id.tv_staff_count).equals("2"));
    }

    /**
     * The customer names of the list's rows, in list order, taken from the adapter's beans through
     * Shell.rows.
     */
    private static List<String> customers(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (CustomerBeanNew customer : Shell.<CustomerBeanNew>rows(list)) {
            names.add(customer.getCustomerName());
        }
        return names;
    }

    /** The filter panel's row showing that rank or staff name, or null. */
    private static View filterRow(RecyclerView filter, String name) {
        // Binds each adapter position through row and compares the tv_name text inside
        // ll_screen_item; the result stays null until the matching row has loaded.
        for (int i = 0; i < filter.getAdapter().getItemCount(); i++) {
            View item = row(filter, i).findViewById(R.id.ll_screen_item);
            if (name.equals(viewText(item, R.id.tv_name))) {
                return item;
            }
        }
        return null;
    }

    /** Whether a list on the screen shows rows. */
    private static boolean listed(View view) {
        // Searches depth-first; a list with an adapter answers for itself, and its children are
        // not searched.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            return ((RecyclerView) view).getAdapter().getItemCount() > 0;
        }
        if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
            return ((AdapterView<?>) view).getAdapter().getCount() > 0;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (listed(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The projects tab's page of a category ("" for "全部"), once it is there. */
    static ProjectFragmentPart page(HomeActivity home, String groupNo) {
        // Category pages are child fragments of ProjectFragment, matched by the groupNo in their
        // arguments; the result is null while the tab or the page has not been created.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ProjectFragment) {
                for (Fragment page : fragment.getChildFragmentManager().getFragments()) {
                    if (page instanceof ProjectFragmentPart && groupNo.equals(page.getArguments().getString("groupNo"))) {
                        return (ProjectFragmentPart) page;
                    }
                }
            }
        }
        return null;
    }

    /**
     * The project names in the page's current list, in list order.
     */
    static List<String> names(ProjectFragmentPart page) {
        List<String> names = new ArrayList<>();
        for (ProjectBean project : page.getProjectBeanListInfos()) {
            names.add(project.getProjectName());
        }
        return names;
    }
}
