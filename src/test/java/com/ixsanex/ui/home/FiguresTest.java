/*
 * Checks the shop figures screens against seeded backend data by starting each screen with
 * Robolectric, waiting with TestBackend.until for its asynchronous loads, and comparing the texts
 * shown. pickMonth completes the month picker a screen opened and feeds its result back. page()
 * finds the view of a pager's fragment, and rows() reads a list's laid-out rows as space-joined
 * strings. Tests that change shared data, such as an inserted card, edited validity dates or the
 * static page size, put it back in finally.
 */
package com.ixsanex.ui.home;

import static com.ixsanex.Screens.tap;
import static com.ixsanex.Screens.text;
import static com.ixsanex.ui.home.HomeViews.layout;
import static com.ixsanex.ui.home.HomeViews.spin;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.ixsanex.R;
import com.ixsanex.TestBackend;
import com.ixsanex.frame.date.SelectTimeActivity2;
import com.ixsanex.frame.widget.WheelView;
import com.ixsanex.ui.buyer.GracedStaffActivity;
import com.ixsanex.ui.home.shuju.CiCardFragment2;
import com.ixsanex.ui.home.shuju.ChuZhiCardFragment;
import com.ixsanex.ui.home.shuju.ChuZhiCardFragment2;
import com.ixsanex.ui.home.shuju.CiCardFragment;
import com.ixsanex.ui.home.shuju.CustomerShuJuDetailsActivity;
import com.ixsanex.ui.home.shuju.MonthShopDetailsActivity;
import com.ixsanex.ui.home.shuju.MonthShuJuActivity;
import com.ixsanex.ui.home.shuju.ProjectShuJuActivity;
import com.ixsanex.ui.home.shuju.ProjectShuJuPuJiLvFragment;
import com.ixsanex.ui.home.shuju.ProjectShuJuYeJiPaiHangFragment;
import com.ixsanex.ui.home.shuju.StaffShuFragment1;
import com.ixsanex.ui.home.shuju.StaffShuFragment2;
import com.ixsanex.ui.home.shuju.StaffShuJuActivity;
import com.ixsanex.ui.home.shuju.StaffShuJuOneActivity;
import com.ixsanex.ui.home.shuju.StaffShuJuTwoActivity;
import com.ixsanex.ui.home.shuju.TimeCardFragment;
import com.ixsanex.ui.home.shuju.TimeCardFragment2;
import com.ixsanex.ui.home.shuju.YeJiActivity;
import com.ixsanex.util.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The shop figures screens against the backend stand-in, each started as its tile starts it. The
 * seed's cards of shop 1: stored value 3 (赵雪) and 4 (孙悦), time 5 and 6 (ended in 2025), count 7
 * (赵雪, 深层补水护理) and 8 (周婷); 2024-07 has one sale, time card 5 (3280.00), and 2024-06 two
 * visits, both 赵雪's.
 */
@RunWith(RobolectricTestRunner.class)
public class FiguresTest {

    @Before
    public void logIn() {
        TestBackend.loginOwner();
    }

    /** Chooses the month in the picker the screen (or one of its pages) opened; the screen gets it back. */
    private static void pickMonth(Activity screen, int year, int month) {
        // The picker is built from the very intent the screen started, and that intent is passed
        // to receiveResult so the screen can match the result to its request.
        Intent pick = shadowOf(screen).getNextStartedActivity();
        SelectTimeActivity2 picker = Robolectric.buildActivity(SelectTimeActivity2.class, pick).setup().get();
        LocalDate today = LocalDate.now();
        // In another year the year wheel moves by the year difference and the month wheel by month
        // - 1, counted from its first entry; for 2024-06 seen from 2025 that is -1 year and 5
        // places.
        if (today.getYear() != year) {
            spin((WheelView) picker.findViewById(R.id.wv_year), year - today.getYear());
            spin((WheelView) picker.findViewById(R.id.wv_month), month - 1);
        } else {
            // Within the current year the month wheel moves from today's month, for example from 9
            // to 6 by -3.
            spin((WheelView) picker.findViewById(R.id.wv_month), month - today.getMonthValue());
        }
        tap(picker, R.id.linear_right);
        // Delivers the picker's result code and intent to the screen's onActivityResult, as
        // happens when a started activity finishes.
        shadowOf(screen).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The view of the screen's page of that class, once the pager has made it. */
    private static View page(FragmentActivity screen, Class<? extends Fragment> type) {
        // The pager creates its pages during layout, so the fragment list is read only after it;
        // the first fragment of the requested type wins.
        layout(screen);
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private static String shown(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The texts of the given ids in each laid-out row of the list, joined by spaces. */
    private static List<String> rows(Activity screen, View parent, int listId, int... ids) {
        // Only children present after layout are read, so rows the list has not laid out are left
        // out; every id's text after the first gets a leading space.
        layout(screen);
        RecyclerView list = (RecyclerView) parent.findViewById(listId);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            for (int id : ids) {
                row.append(row.length() == 0 ? "" : " ").append(shown(list.getChildAt(i), id));
            }
            rows.add(row.toString());
        }
        return rows;
    }

    @Test
    public void shopPerformanceOfThisMonthAndAnother() {
        // An ordered JSONObject copies card 8 field by field, and dropping id keeps the copy from
        // carrying card 8's id into the insert.
        JSONObject card = new JSONObject(true);
        card.putAll(TestBackend.server().getStore().findById("cards", 8));
        card.remove("id");
        // Opening the copy today at 09:00 gives the current month one sale of 1280.00, which
        // tv_one and the chart's last point show.
        card.put("openCardTime", LocalDate.now() + " 09:00:00");
        TestBackend.server().getStore().insert("cards", card);
        try {
            ShopShuJuActivity2 screen = Robolectric.setupActivity(ShopShuJuActivity2.class);
            LineChart chart = (LineChart) screen.findViewById(R.id.chart1);
            // The figures and the chart load asynchronously, so the wait covers both before either
            // is read.
            TestBackend.until(() -> !text(screen, R.id.tv_one).isEmpty() && chart.getData() != null);
            assertEquals("1280.00元", text(screen, R.id.tv_one));
            assertEquals("5张", text(screen, R.id.tv_two));
            assertEquals("0.00次/天", text(screen, R.id.tv_three));
            List<Entry> points = chart.getData().getDataSetByIndex(0).getValues();
            // Six points cover this month and the five before it: label 0 is five months back,
            // label 5 is this month, and point 5 carries the inserted sale.
            assertEquals(6, points.size());
            assertEquals(1280f, points.get(5).getY(), 0.001f);
            assertEquals(YearMonth.now().toString(), chart.getXAxis().getFormattedLabel(5));
            assertEquals(YearMonth.now().minusMonths(5).toString(),
                    chart.getXAxis().getFormattedLabel(0));

            tap(screen, R.id.linear_date);
            pickMonth(screen, 2024, 7);
            // Waiting on the July total rather than on any text skips the figures from the first
            // load, which are already on screen.
            TestBackend.until(() -> "3280.00元".equals(text(screen, R.id.tv_one)));
            assertEquals("2024年07月", text(screen, R.id.tv_date));
            assertEquals("4张", text(screen, R.id.tv_two));
            assertEquals("0.06次/天", text(screen, R.id.tv_three));
            tap(screen, R.id.line1);
            // The month tile passes the chosen month on as "2024-07".
            assertEquals("2024-07", shadowOf(screen).getNextStartedActivity().getStringExtra("month"));
        } finally {
            // Restarts the backend after the inserted card, whether or not the assertions passed.
            TestBackend.restart();
        }
    }

    @Test
    public void aMonthsPerformanceByCardType() {
        Intent open = new Intent().putExtra("month", "2024-07");
        // The month comes from the intent extra, as the month tile sends it, and the title shows
        // it as 2024年07月.
        MonthShuJuActivity screen = Robolectric.buildActivity(MonthShuJuActivity.class, open).setup().get();
        assertEquals("2024年07月业绩", text(screen, R.id.tv_title));
        TabLayout tabs = (TabLayout) screen.findViewById(R.id.tabs);
        assertEquals("次卡", tabs.getTabAt(1).getText().toString());
        // Each of the three pages fills its total asynchronously, so all three are awaited before
        // any is read.
        TestBackend.until(() -> !shown(page(screen, TimeCardFragment.class), R.id.tv1).isEmpty()
                && !shown(page(screen, CiCardFragment.class), R.id.tv1).isEmpty()
                && !shown(page(screen, ChuZhiCardFragment.class), R.id.tv1).isEmpty());
        View time = page(screen, TimeCardFragment.class);
        assertEquals("3280.00元", shown(time, R.id.tv1));
        List<String> sales = rows(screen, time, R.id.recyclerview, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5);
        // The one sale of July 2024 is the opening of time card 5 for 3280.00, so it is the only
        // row, and the other two card types show 0.00.
        assertEquals("[2024-07-01 10:00:00 开卡 王丽 全身精油SPA 3280.00元]", sales.toString());
        assertEquals("0.00元", shown(page(screen, CiCardFragment.class), R.id.tv1));
        assertEquals("0.00元", shown(page(screen, ChuZhiCardFragment.class), R.id.tv1));
    }

    @Test
    public void cardsNotYetUsedUp() {
        YeJiActivity screen = Robolectric.setupActivity(YeJiActivity.class);
        TestBackend.until(() -> !shown(page(screen, TimeCardFragment2.class), R.id.tv1).isEmpty()
                && !shown(page(screen, CiCardFragment2.class), R.id.tv1).isEmpty()
                && !shown(page(screen, ChuZhiCardFragment2.class), R.id.tv1).isEmpty());
        // The seed's time cards 5 and 6 ended in 2025, and the page shows none of them, while the
        // count and stored-value pages list two cards each.
        assertEquals("0张", shown(page(screen, TimeCardFragment2.class), R.id.tv1));
        View count = page(screen, CiCardFragment2.class);
        assertEquals("2张", shown(count, R.id.tv1));
        // Each count row shows the joined name, project and price, then the total and remaining
        // visits, for example 10 and 7 for card 7.
        assertEquals("[周婷 日式美睫1280.00元 10次 9次, 赵雪 深层补水护理1680.00元 10次 7次]",
                rows(screen, count, R.id.recyclerview, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4).toString());
        View stored = page(screen, ChuZhiCardFragment2.class);
        assertEquals("2张", shown(stored, R.id.tv1));
        // Each stored-value row shows the customer and the card's two amounts, for example 5000.00
        // and 3200.00 for card 3.
        assertEquals("[孙悦 3000.00元 2750.00元, 赵雪 5000.00元 3200.00元]",
                rows(screen, stored, R.id.recyclerview, R.id.tv1, R.id.tv2, R.id.tv3).toString());
    }

    @Test
    public void cardsNotYetUsedUpLoadPageAfterPage() {
        JSONObject first = TestBackend.server().getStore().findById("cards", 5);
        JSONObject second = TestBackend.server().getStore().findById("cards", 6);
        String firstValidity = first.getString("validityTime");
        String secondValidity = second.getString("validityTime");
        // Moving both time cards' validity into 2099 gives the time page two cards, like the count
        // page, so each page can load a second page.
        first.put("validityTime", "2099-07-01 10:00:00");
        second.put("validityTime", "2099-05-30 09:30:00");
        int pageSize = Constants.PAGESIZE;
        // Constants.PAGESIZE is static and read by every screen, so setting it to 1 makes each
        // load return one row; finally puts it back for later tests.
        Constants.PAGESIZE = 1;
        try {
            YeJiActivity screen = Robolectric.setupActivity(YeJiActivity.class);
            // Both pages run the same sequence: one row after the first load, two after dragging
            // the refresh view, then the no-more-data toast on the next drag.
            for (Class<? extends Fragment> type : Arrays.asList(CiCardFragment2.class, TimeCardFragment2.class)) {
                RecyclerView list = (RecyclerView) page(screen, type).findViewById(R.id.recyclerview);
                TestBackend.until(() -> list.getAdapter().getItemCount() == 1);
                // The negative distance drags the refresh view upwards, which asks for the next
                // page.
                HomeViews.drag(page(screen, type).findViewById(R.id.refresh), -400);
                TestBackend.until(() -> list.getAdapter().getItemCount() == 2);
                // The second page ended the loading, so a further push asks for a third page.
                HomeViews.drag(page(screen, type).findViewById(R.id.refresh), -400);
                TestBackend.until(() -> screen.getString(R.string.no_more_data).equals(ShadowToast.getTextOfLatestToast()));
                // Clearing the toast makes the wait for the next page type see its own toast, not
                // the one just shown.
                ShadowToast.reset();
            }
        } finally {
            // Restores the page size and both validity times even when a wait or an assertion
            // fails.
            Constants.PAGESIZE = pageSize;
            first.put("validityTime", firstValidity);
            second.put("validityTime", secondValidity);
        }
    }

    @Test
    public void aMonthsVisitsDayByDay() {
        Intent open = new Intent().putExtra("month", "2024-06");
        MonthShopDetailsActivity screen = Robolectric.buildActivity(MonthShopDetailsActivity.class, open).setup().get();
        RecyclerView days = (RecyclerView) screen.findViewById(R.id.recyclerview);
        // The two June 2024 visits fall on different days, which gives two day rows, newest first.
        TestBackend.until(() -> days.getAdapter().getItemCount() == 2);
        assertEquals("[2024-06-24 1次, 2024-06-03 1次]", rows(screen, screen.getWindow().getDecorView(),
                R.id.recyclerview, R.id.tv1, R.id.tv2).toString());
        // Each day row holds its own list of visits, read through rows() with the day view as
        // parent.
        View day = days.getChildAt(0);
        assertEquals("[2024-06-24 10:00:00 李娜 深层补水护理 赵雪]",
                rows(screen, day, R.id.recycler, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4).toString());
    }

    @Test
    public void customersByVisitsInAMonth() {
        CustomerShuJuActivity screen = Robolectric.setupActivity(CustomerShuJuActivity.class);
        // Waiting for the current month's figures first keeps the later wait from matching this
        // first load.
        TestBackend.until(() -> "5".equals(text(screen, R.id.tv1)) && !text(screen, R.id.tv_four).isEmpty());
        tap(screen, R.id.ll_select_time);
        pickMonth(screen, 2024, 6);
        TestBackend.until(() -> "2024-06".equals(text(screen, R.id.tv_date)) && "1".equals(text(screen, R.id.tv_three)));
        // In June 2024 the four groups show 0, 0, 1 and 4; linear_3 is the group whose tv_three
        // shows 1, and the details screen lists that one customer.
        assertEquals("0 0 1 4", text(screen, R.id.tv_one) + " " + text(screen, R.id.tv_two) + " "
                + text(screen, R.id.tv_three) + " " + text(screen, R.id.tv_four));

        tap(screen, R.id.linear_3);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        CustomerShuJuDetailsActivity group = Robolectric.buildActivity(CustomerShuJuDetailsActivity.class, opened).setup().get();
        assertEquals("月进店量3次以下", text(group, R.id.tv_title));
        RecyclerView customers = (RecyclerView) group.findViewById(R.id.recyclerview);
        TestBackend.until(() -> customers.getAdapter().getItemCount() == 1);
        View root = group.getWindow().getDecorView();
        assertEquals("[赵雪 2次 2024-06-24 李娜]", rows(group, root, R.id.recyclerview, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4).toString());
        // Tapping the customer row opens the staff screen with customer id "1".
        customers.getChildAt(0).performClick();
        Intent staff = shadowOf(group).getNextStartedActivity();
        assertEquals(GracedStaffActivity.class.getName(), staff.getComponent().getClassName());
        assertEquals("1", staff.getStringExtra("customerId"));
    }

    @Test
    public void staffRankedByHandworkAndByPerformance() {
        StaffShuJuActivity screen = Robolectric.setupActivity(StaffShuJuActivity.class);
        View handwork = page(screen, StaffShuFragment1.class);
        TestBackend.until(() -> rows(screen, handwork, R.id.recycler_view, R.id.tv_one).size() == 3); // this month's, before another's
        handwork.findViewById(R.id.linear_date).performClick();
        pickMonth(screen, 2024, 6);
        // The wait also requires the first row to read 1个, because this month's list also has
        // three rows and would otherwise satisfy it.
        TestBackend.until(() -> "2024年06月".equals(shown(handwork, R.id.tv_date))
                && rows(screen, handwork, R.id.recycler_view, R.id.tv_one).size() == 3
                && "1个".equals(rows(screen, handwork, R.id.recycler_view, R.id.tv_two).get(0)));
        assertEquals("[王丽 1个, 李娜 1个, 张敏 0个]",
                rows(screen, handwork, R.id.recycler_view, R.id.tv_one, R.id.tv_two).toString());
        ((RecyclerView) handwork.findViewById(R.id.recycler_view)).getChildAt(1).performClick();
        // The row at index 1 opened this screen, and its title names that staff member and the
        // month 06.
        StaffShuJuOneActivity services = Robolectric.buildActivity(StaffShuJuOneActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals("李娜的06月手工量", text(services, R.id.tv_title));
        View servicesRoot = services.getWindow().getDecorView();
        TestBackend.until(() -> rows(services, servicesRoot, R.id.recyclerview, R.id.tv1).size() == 1);
        assertEquals("[李娜 深层补水护理 赵雪]",
                rows(services, servicesRoot, R.id.recyclerview, R.id.tv2, R.id.tv3, R.id.tv4).toString());

        // The performance page follows the same pattern: wait for this month's three rows, pick
        // June 2024, then wait until the first row shows 3000.00.
        View performance = page(screen, StaffShuFragment2.class);
        TestBackend.until(() -> rows(screen, performance, R.id.recycler_view, R.id.tv_one).size() == 3);
        performance.findViewById(R.id.linear_date).performClick();
        pickMonth(screen, 2024, 6);
        TestBackend.until(() -> "2024年06月".equals(shown(performance, R.id.tv_date))
                && "3000.00元".equals(rows(screen, performance, R.id.recycler_view, R.id.tv_two).get(0)));
        assertEquals("[王丽 3000.00元, 李娜 0.00元, 张敏 0.00元]",
                rows(screen, performance, R.id.recycler_view, R.id.tv_one, R.id.tv_two).toString());
        ((RecyclerView) performance.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        // Row 0, the top earner at 3000.00, opens the sales list, which holds one stored-value
        // card opening.
        StaffShuJuTwoActivity sales = Robolectric.buildActivity(StaffShuJuTwoActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals("王丽的06月业绩额", text(sales, R.id.tv_title));
        View salesRoot = sales.getWindow().getDecorView();
        TestBackend.until(() -> rows(sales, salesRoot, R.id.recyclerview, R.id.tv1).size() == 1);
        assertEquals("[孙悦 开卡 储值卡]", rows(sales, salesRoot, R.id.recyclerview, R.id.tv1, R.id.tv2, R.id.tv4).toString());
    }

    @Test
    public void projectsRankedAndTheirReach() {
        ProjectShuJuActivity screen = Robolectric.setupActivity(ProjectShuJuActivity.class);
        View reach = page(screen, ProjectShuJuPuJiLvFragment.class);
        // Reach is counted out of 5 customers, so each share is the project's customers over 5;
        // for example 3 of 5 is 60.00% and 1 of 5 is 20.00%.
        TestBackend.until(() -> "5人".equals(shown(reach, R.id.tv_num))
                && rows(screen, reach, R.id.recycler_view, R.id.tv_one).size() == 5);
        assertEquals("[深层补水护理 3人 60.00%, 肩颈舒缓理疗 2人 40.00%, 美白焕肤疗程 1人 20.00%, 全身精油SPA 1人 20.00%, "
                + "日式美睫 1人 20.00%]", rows(screen, reach, R.id.recycler_view, R.id.tv_one, R.id.tv_two, R.id.tv_three).toString());

        View ranking = page(screen, ProjectShuJuYeJiPaiHangFragment.class);
        TestBackend.until(() -> rows(screen, ranking, R.id.recycler_view, R.id.tv_one).size() == 5); // this month's, before another's
        ranking.findViewById(R.id.linear_date).performClick();
        // July 2024 has one sale of 3280.00, so the top project takes 100.00% and the next shows
        // 0.00 and 0.00%.
        pickMonth(screen, 2024, 7);
        TestBackend.until(() -> "2024年07月".equals(shown(ranking, R.id.tv_date))
                && "3280.00元".equals(rows(screen, ranking, R.id.recycler_view, R.id.tv_two).get(0)));
        List<String> projects = rows(screen, ranking, R.id.recycler_view, R.id.tv_rank, R.id.tv_one, R.id.tv_two, R.id.tv_three);
        assertEquals("1 全身精油SPA 3280.00元 100.00%", projects.get(0));
        assertEquals("2 深层补水护理 0.00元 0.00%", projects.get(1));
        // All five projects stay listed even though only one had sales that month.
        assertEquals(5, projects.size());
    }
}
