/*
 * Robolectric tests of PlanDetailsActivity's two pager tabs: daily staff logs and monthly staff
 * plans, each picked by date from a wheel dialog and opened into a details screen. Screens are
 * built with ActivityController and not with a rule. openPlans builds the plans screen, follow
 * builds each started screen, and both record their controllers in opened. closeScreens settles
 * the backend and then pauses, stops and destroys every recorded screen. The helpers lay out the
 * screen or run the main looper, so fragment views, rows and dialogs exist before they are read.
 */
package com.ixsanex.ui.home;

import static com.ixsanex.Screens.tap;
import static com.ixsanex.Screens.text;
import static com.ixsanex.TestBackend.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixsanex.R;
import com.ixsanex.TestBackend;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.wheelview.WheelView;
import com.ixsanex.logic.plan.model.EmployeePlanDetailBean;
import com.ixsanex.ui.home.adapter.PlanFragmentAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The staff logs and monthly plans of PlanDetailsActivity, each on its tab. */
@RunWith(RobolectricTestRunner.class)
public class PlansTest {
    /**
     * Controllers to shut down after each test; follow inserts at index 0, so screens opened later
     * are destroyed first.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private PlanDetailsActivity screen;

    @Before
    public void openPlans() {
        TestBackend.loginOwner();
        // setup() takes the activity through create, start and resume, and the layout pass that
        // follows sizes the pager's pages.
        ActivityController<PlanDetailsActivity> controller = Robolectric.buildActivity(PlanDetailsActivity.class).setup();
        opened.add(controller);
        screen = controller.get();
        HomeViews.layout(screen);
    }

    @After
    public void closeScreens() {
        // The backend is settled first, and then each controller is paused, stopped and destroyed
        // in list order.
        TestBackend.settle();
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void theDaysLogsOpenTheirDetails() {
        View log = page(0);
        until(() -> log.findViewById(R.id.loadingView).getVisibility() == View.GONE); // today's logs, before another day's
        // click idles the main looper, so the date dialog is showing before it is fetched.
        click(log.findViewById(R.id.tv_screen));
        Dialog day = ShadowDialog.getLatestDialog();
        ((WheelView) day.findViewById(R.id.wheel_year)).setCurrentItem(2025 - 2011);
        ((WheelView) day.findViewById(R.id.wheel_month)).setCurrentItem(5);
        ((WheelView) day.findViewById(R.id.wheel_day)).setCurrentItem(15);
        // Wheel positions are zero-based offsets: 2025 - 2011 on the year wheel, 5 on the month
        // wheel and 15 on the day wheel give June 16th, as the date label confirms.
        day.findViewById(R.id.tv_sure).performClick();
        assertEquals("2025年6月16日", HomeViews.text(log, R.id.tv_date));
        RecyclerView list = log.findViewById(R.id.recycleview);
        // Three staff logs are expected for that day.
        until(() -> list.getAdapter().getItemCount() == 3);
        View row = row(list, "王丽");
        assertEquals("1680.00", HomeViews.text(row, R.id.tv_achievement_number));
        assertEquals("2", HomeViews.text(row, R.id.tv_toker_number));
        row.findViewById(R.id.tv_view_detail).performClick();

        // The row lives in a fragment whose start goes through the host activity, so follow reads
        // the next started intent from screen.
        TodaySummaryDetailsActivity details = follow(TodaySummaryDetailsActivity.class);
        // Text in the first field means the detail load has finished.
        until(() -> !text(details, R.id.tv_one).isEmpty());
        assertEquals("2025-06-16", text(details, R.id.tv_one));
        assertEquals("1680.00", text(details, R.id.tv_two));
        assertEquals("396.00", text(details, R.id.tv_three));
        assertEquals("3", text(details, R.id.tv_four));
        assertEquals("1", text(details, R.id.et_three));
        assertEquals("完成三单护理，新开一张补水次卡，赵雪介绍的朋友已体验。", text(details, R.id.et_five));
    }

    @Test
    public void theMonthsPlansOpenTheirCustomers() {
        // Tapping the second tab label moves the pager to page 1, which page then asserts.
        tap(screen, R.id.tv_two);
        View plans = page(1);
        // Let this month's list arrive first, so that it cannot land after the month picked below.
        until(() -> plans.findViewById(R.id.loadingView).getVisibility() == View.GONE);
        click(plans.findViewById(R.id.tv_screen));
        Dialog month = ShadowDialog.getLatestDialog();
        ((WheelView) month.findViewById(R.id.wheel_year)).setCurrentItem(2025 - 2011);
        ((WheelView) month.findViewById(R.id.wheel_month)).setCurrentItem(5);
        // Year offset 14 and month index 5 pick June 2025.
        month.findViewById(R.id.tv_sure).performClick();
        assertEquals("2025年6月", HomeViews.text(plans, R.id.tv_date));
        RecyclerView list = plans.findViewById(R.id.recycleview);
        until(() -> list.getAdapter().getItemCount() == 2);
        View row = row(list, "王丽");
        assertEquals("5000.00", HomeViews.text(row, R.id.tv_achievement_number));
        assertEquals("3", HomeViews.text(row, R.id.tv_toker_number));
        row.findViewById(R.id.tv_view_detail).performClick();

        WorkPlanDetailsActivity details = follow(WorkPlanDetailsActivity.class);
        // The name and the month are checked at once, before the customer list has arrived.
        assertEquals("王丽", text(details, R.id.tv_staff_name));
        assertEquals("2025-06", text(details, R.id.tv_month));
        RecyclerView customers = details.findViewById(R.id.recycleview);
        until(() -> customers.getAdapter().getItemCount() == 2);
        EmployeePlanDetailBean first = (EmployeePlanDetailBean) ((RecyclerviewBasicAdapter<?>) customers.getAdapter()).getDataSource().get(0);
        assertEquals("赵雪", first.getCustomerName());
        assertEquals("金卡会员", first.getRankName());
        assertEquals("3000.00", first.getPlanPerformance());
    }

    private static void click(View view) {
        view.performClick();
        // Idling runs what the click posted, such as showing a dialog, before the caller looks for
        // it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of the pager's page at that position, once it is the one showing. */
    private View page(int position) {
        ViewPager pager = screen.findViewById(R.id.pager);
        // Fails when another page is current, instead of reading a page that is not showing.
        assertEquals(position, pager.getCurrentItem());
        HomeViews.layout(screen);
        Fragment fragment = ((PlanFragmentAdapter) pager.getAdapter()).getItem(position);
        return fragment.getView();
    }

    /** The laid-out row of the list showing that staff member. */
    private View row(RecyclerView list, String staffName) {
        // Lays out first and then searches only the attached children, so a row that is not laid
        // out is reported as missing.
        HomeViews.layout(screen);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (staffName.equals(HomeViews.text(list.getChildAt(i), R.id.tv_staff_name))) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row of " + staffName);
    }

    private <T extends Activity> T follow(Class<T> type) {
        // getNextStartedActivity consumes the intent, so each started screen can be followed only
        // once.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, next).setup();
        // Added at the front, so closeScreens destroys this screen before the one that started it.
        opened.add(0, controller);
        return controller.get();
    }
}
