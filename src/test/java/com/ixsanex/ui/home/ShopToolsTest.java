/*
 * Robolectric tests of shop tools reached from the home fragments: the store capacity calculator
 * and its results, the shop diagnosis, staff operation figures by month, the monthly shop data
 * chart with its project list, and a day's appointment grid by staff. Each test signs in as the
 * owner first, opens screens through the OpenedScreens rule and follows started screens. Some
 * tests also read ShopStore; the capacity test restarts the backend because it stores a
 * calculation. The helpers set a time picker, read a grid cell by staff column and time row,
 * collect the chart's values and adapter data, and lay out a row by position.
 */
package com.ixsanex.ui.home;

import static com.ixsanex.Screens.tap;
import static com.ixsanex.Screens.text;
import static com.ixsanex.Screens.type;
import static com.ixsanex.TestBackend.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixsanex.AppDroid;
import com.ixsanex.R;
import com.ixsanex.OpenedScreens;
import com.ixsanex.TestBackend;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.logic.home.model.OperationCaseDetail;
import com.ixsanex.logic.home.model.YeJiBean;
import com.ixsanex.logic.staff.model.OperatePerformanceBean;
import com.ixsanex.logic.staff.model.SalesProjectDetailBean;
import com.ixsanex.logic.staff.model.StaffBean;
import com.ixsanex.stub.server.ShopStore;
import com.ixsanex.ui.home.view.XiaoHaoView;
import com.ixsanex.ui.home.view.wheelview.widget.WheelView;

import org.junit.Rule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The shop tools the older home fragments open, each job from its own screen. */
@RunWith(RobolectricTestRunner.class)
public class ShopToolsTest {
    @Rule
    public final OpenedScreens screens = new OpenedScreens();
    private ShopStore store;

    @Before
    public void logIn() {
        TestBackend.loginOwner();
        store = TestBackend.server().getStore();
    }

    @Test
    public void storeCapacityFromTheShopsNumbersAndHours() {
        // The finally block restarts the backend because a successful calculation is stored for
        // the shop.
        try {
            StoreCapacityCalculationActivity screen = screens.open(StoreCapacityCalculationActivity.class, null);
            type(screen, R.id.et_bed_number, "2");
            type(screen, R.id.et_averager_time, "60");
            // The first pair of times puts the start after the end to check the refusal; the
            // second pair sets 10:00 to 20:00.
            pickTime(screen, R.id.ll_up_work_time, 20, 0);
            pickTime(screen, R.id.ll_down_work_time, 10, 0);
            type(screen, R.id.et_staff_number, "3");
            type(screen, R.id.et_customer_pay_number, "200");
            type(screen, R.id.et_need_work_time, "60");
            type(screen, R.id.et_active_customer_number, "100");
            tap(screen, R.id.ll_calculation);
            assertEquals("上班时间应早于下班时间", ShadowToast.getTextOfLatestToast());
            // A refused calculation starts no result screen.
            assertNull(shadowOf(screen).getNextStartedActivity());

            pickTime(screen, R.id.ll_up_work_time, 10, 0);
            pickTime(screen, R.id.ll_down_work_time, 20, 0);
            tap(screen, R.id.ll_calculation);
            // Peeking leaves the intent in place for screens.follow to take.
            until(() -> shadowOf(screen).peekNextStartedActivity() != null);
            CalculationResultActivity result = screens.follow(screen, CalculationResultActivity.class);
            // Ten open hours with 60-minute services match 2 beds × 10 = 20 bed services a day,
            // and 600 for the month matches 20 × 30.
            assertEquals("20", text(result, R.id.tv_day_Bunk_Capacity));
            assertEquals("10", text(result, R.id.tv_day_Personnel_OperateCount));
            assertEquals("20", text(result, R.id.tv_day_Operate_ProjectCount));
            assertEquals("600", text(result, R.id.tv_month_Operate_ProjectCount));
            assertEquals("75", text(result, R.id.tv_month_Personnel_CustomerCount));
            assertEquals("41", text(result, R.id.tv_year_Personnel_TookeenCount));
            assertEquals("4", text(result, R.id.tv_month_Personnel_TookeenCount));
            assertEquals("80000.00", text(result, R.id.tv_month_Shop_Turnover));
            assertEquals("1440000.00", text(result, R.id.tv_year_Shop_MaxTurnover));
            // The inputs are stored per shop, with the start time kept as HH:mm text.
            JSONObject kept = store.find("shopCapacities", "shopId", 1);
            assertEquals("10:00", kept.getString("workStartDate"));
            assertEquals("2", kept.getString("bunkCount"));
        } finally {
            TestBackend.restart();
        }
    }

    @Test
    public void diagnosisGradesTheCurrentFiguresOrOffersTheCalculator() {
        ShopDiagnosisActivity screen = screens.open(ShopDiagnosisActivity.class, null);
        // The current staff count is shown only after the shop's figures have loaded.
        until(() -> !text(screen, R.id.tv_current_staff_number).isEmpty());
        assertEquals("3", text(screen, R.id.tv_current_staff_number));
        tap(screen, R.id.ll_start_diagnosis);
        until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        DiagnosisResultActivity result = screens.follow(screen, DiagnosisResultActivity.class);
        // The seeded calculation: 48 bed services a day, 8 for each staff member, so 6 are needed.
        assertEquals("3", text(result, R.id.tv_personnel_count_result));
        assertEquals("50分", text(result, R.id.tv_personnel_count_result_score3));
        // Compares the resource the image was created from, so the check is for the pass icon and
        // not just any drawable.
        assertEquals(R.drawable.pass, shadowOf(((android.widget.ImageView) result.findViewById(R.id.iv_score3)).getDrawable()).getCreatedFromResId());

        // For shop 2 the screen shows a dialog whose ll_perfect item opens the capacity
        // calculator.
        AppDroid.getInstance().setShopID("2");
        ShopDiagnosisActivity other = screens.open(ShopDiagnosisActivity.class, null);
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ll_perfect) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_perfect).performClick();
        screens.follow(other, StoreCapacityCalculationActivity.class);
        // Opening the calculator finishes the diagnosis screen.
        assertTrue(other.isFinishing());
    }

    @Test
    public void staffOperationFiguresByMonthOpenTheirProjects() {
        EmployeeDataActivity screen = screens.open(EmployeeDataActivity.class, null);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        until(() -> list.getAdapter().getItemCount() > 0);
        List<OperatePerformanceBean> rows = data(list);
        // Keeps the last row matching that month and staff name; if none matches it stays -1 and
        // row() gets no holder.
        int august = -1;
        for (int i = 0; i < rows.size(); i++) {
            if ("2024-08".equals(rows.get(i).getMonth()) && "李娜".equals(rows.get(i).getPersonnelName())) {
                august = i;
            }
        }
        // The newest month comes first.
        assertEquals("2024-12", rows.get(0).getMonth());
        View row = row(screen, list, august);
        // Scrolled back up in a short list that keeps no rows aside, rows are bound bottom first;
        // each month's first row still carries the month.
        list.setItemViewCacheSize(0);
        // A 120-pixel viewport holds only a few rows, so each 50-pixel upward scroll binds new
        // rows at the top.
        int width = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY);
        // Starts at the bottom, so the loop only has to scroll upward.
        list.scrollToPosition(rows.size() - 1);
        list.measure(width, height);
        list.layout(0, 0, 1080, 120);
        while (list.canScrollVertically(-1)) {
            list.scrollBy(0, -50);
            View top = list.getChildAt(0);
            int position = list.getChildAdapterPosition(top);
            // Row 0, or a row whose month differs from the row above it, must show the date; every
            // other row must hide it.
            boolean firstOfMonth = position == 0 || !rows.get(position).getMonth().equals(rows.get(position - 1).getMonth());
            assertEquals(firstOfMonth, top.findViewById(R.id.tv_date).getVisibility() == View.VISIBLE);
        }
        // Fetched again because the earlier view may have been rebound to another position while
        // scrolling.
        row = row(screen, list, august);
        assertEquals("1", HomeViews.text(row, R.id.tv_operate_project_number));
        assertEquals("1280.00", HomeViews.text(row, R.id.tv_total_performance_number));
        assertEquals("800.00", HomeViews.text(row, R.id.tv_total_consumption_number));
        row.findViewById(R.id.ll_detail).performClick();

        EmployeeOperationStatisticsActivity staff = screens.follow(screen, EmployeeOperationStatisticsActivity.class);
        assertEquals("李娜", text(staff, R.id.tv_staff_name));
        RecyclerView projects = staff.findViewById(R.id.recycler_view);
        until(() -> projects.getAdapter().getItemCount() > 0);
        SalesProjectDetailBean project = (SalesProjectDetailBean) data(projects).get(0);
        assertEquals("美白焕肤疗程", project.getProjectName());
        assertEquals("1", project.getOrderCount());
    }

    @Test
    public void olderShopDataOfAMonthWithItsProjects() {
        ShopShuJuActivity screen = screens.open(ShopShuJuActivity.class, null);
        // Waits for the five chart points and the current figures before another month is picked.
        until(() -> codes(screen).size() == 5 && "0".equals(text(screen, R.id.text6)) && !text(screen, R.id.text4).isEmpty());
        tap(screen, R.id.linear_right);
        Dialog months = ShadowDialog.getLatestDialog();
        ((WheelView<?>) months.findViewById(R.id.wheelview1)).setSelection(2);
        ((WheelView<?>) months.findViewById(R.id.wheelview2)).setSelection(7);
        // Selection 2 on the first wheel and 7 on the second give 2024-8, as the label shows, with
        // no leading zero on the month.
        months.findViewById(R.id.tv_sure).performClick();
        assertEquals("2024-8", text(screen, R.id.tv_date));
        // Waits on the new month's labels, so values left from the first load cannot pass the
        // checks.
        until(() -> "1".equals(text(screen, R.id.text5)) && "1".equals(text(screen, R.id.text4)) && "08月".equals(text(screen, R.id.tv5)));
        assertEquals("1", text(screen, R.id.text6));
        assertEquals("1", text(screen, R.id.text4));
        // The five points run from April to August and end at the picked month.
        assertEquals("04月", text(screen, R.id.tv1));
        assertEquals("08月", text(screen, R.id.tv5));
        assertEquals("[5000.00, 1680.00, 3000.00, 3280.00, 1280.00]", codes(screen).toString());
        // ll_qiehuan switches the chart to a second series over the same months.
        tap(screen, R.id.ll_qiehuan);
        assertEquals("[0.00, 1000.00, 396.00, 448.00, 800.00]", codes(screen).toString());

        tap(screen, R.id.ll_xiangm);
        XiangMuListActivity projects = screens.follow(screen, XiangMuListActivity.class);
        RecyclerView list = projects.findViewById(R.id.recycler_view);
        until(() -> list.getAdapter().getItemCount() > 0);
        OperationCaseDetail project = (OperationCaseDetail) data(list).get(0);
        assertEquals("美白焕肤疗程", project.getProjectName());
        assertEquals("1", project.getOrderCount());
    }

    @Test
    public void olderAppointmentGridOfADayByStaff() {
        TodayAppointmentActivity screen = screens.open(TodayAppointmentActivity.class, null);
        GridView grid = screen.findViewById(R.id.grid_view);
        until(() -> grid.getAdapter() != null); // today's appointments and the staff, before another day is asked for
        tap(screen, R.id.linear_right);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so 5 is June, as the date label shows.
        picker.updateDate(2025, 5, 18);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the posted date callback before the label is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2025-06-18", text(screen, R.id.tv_date));
        // Waits on one cell of the new day's grid and then reads two more.
        until(() -> "周婷".equals(cell(screen, "李娜", "14:00-14:29")));
        assertEquals("孙悦", cell(screen, "王丽", "10:00-10:29"));
        // An empty slot shows a single space, not an empty string.
        assertEquals(" ", cell(screen, "张敏", "10:00-10:29"));
    }

    /** Taps the row that opens the time picker and sets that time. */
    private static void pickTime(Activity screen, int row, int hour, int minute) {
        tap(screen, row);
        // The latest dialog is cast to TimePickerDialog, so any other dialog showing would throw
        // here.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the time callback, so the row shows the new time before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the grid cell of that staff member's column in that time row. */
    private static String cell(TodayAppointmentActivity screen, String staffName, String time) {
        List<StaffBean> staff = data(screen.findViewById(R.id.recycler_view_top));
        List<String> times = data(screen.findViewById(R.id.recycler_view_left));
        GridView grid = screen.findViewById(R.id.grid_view);
        for (int column = 0; column < staff.size(); column++) {
            if (staffName.equals(staff.get(column).getName())) {
                // The grid is row-major with one column per staff member; with 3 staff, time row 2
                // and column 1 give position 2 × 3 + 1 = 7, and a missing time makes indexOf
                // return -1.
                int position = times.indexOf(time) * staff.size() + column;
                return ((TextView) grid.getAdapter().getView(position, null, grid).findViewById(R.id.textView)).getText().toString();
            }
        }
        // Returns null when no column has that name, so a caller's equals check fails instead of
        // throwing.
        return null;
    }

    /** The values the month chart shows, first to last. */
    private static List<String> codes(ShopShuJuActivity screen) {
        List<String> codes = new ArrayList<>();
        // Collects each point's getCode() value in the order the chart holds them.
        for (YeJiBean point : ((XiaoHaoView) screen.findViewById(R.id.xiaohao)).getYeJiBeanList()) {
            codes.add(point.getCode());
        }
        return codes;
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> data(View list) {
        // The element type comes from the caller and is not checked, so a mismatch shows up as a
        // ClassCastException only where an element is used.
        return ((RecyclerviewBasicAdapter<T>) ((RecyclerView) list).getAdapter()).getDataSource();
    }

    /** The laid-out row at that position. */
    private static View row(Activity screen, RecyclerView list, int position) {
        // Scrolling first brings the position among the laid-out rows; otherwise the holder lookup
        // returns null.
        list.scrollToPosition(position);
        HomeViews.layout(screen);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

}
