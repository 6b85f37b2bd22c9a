/*
 * Drives each home tile screen under Robolectric against the test backend. Each test seeds rows
 * into the shared ShopStore, starts the screen, waits with TestBackend.until for the asynchronous
 * load, then reads views or adapter data. A screen opened by a tap is built from the Intent
 * captured with getNextStartedActivity, and a date picker's result is handed back with
 * receiveResult, so the order is tap, capture, build, confirm, deliver. Tests that change the
 * store call TestBackend.restart in a finally block so their rows do not reach later tests.
 */
package com.ixsanex.ui.home;

import static com.ixsanex.Screens.tap;
import static com.ixsanex.Screens.text;
import static com.ixsanex.ui.home.HomeViews.drag;
import static com.ixsanex.ui.home.HomeViews.layout;
import static com.ixsanex.ui.home.HomeViews.spin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixsanex.R;
import com.ixsanex.TestBackend;
import com.ixsanex.frame.date.SelectTimeActivity2;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.widget.WheelView;
import com.ixsanex.logic.buy.model.FollowRecordBean;
import com.ixsanex.logic.home.model.GoodsBean;
import com.ixsanex.stub.server.ShopStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** The home tiles' screens against the backend stand-in, each from the screen its tile opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeTilesTest {
    /**
     * Set before every test from the running server. The helpers insert into it, and tests read
     * its tables to check what a screen wrote.
     */
    private ShopStore store;

    /**
     * Runs before every test: it fetches the store first, then logs in as the owner, so each
     * screen starts with an owner session.
     */
    @Before
    public void logIn() {
        store = TestBackend.server().getStore();
        TestBackend.loginOwner();
    }

    /** Books a project for a customer with a staff member of shop 1, placed now. */
    private void book(String orderNo, int staffId, int customerId, int projectId, String makeTime) {
        // The true argument makes fastjson keep keys in insertion order. The price is a
        // two-decimal string, which the details screen shows after a yen sign.
        JSONObject order = new JSONObject(true);
        order.put("orderNo", orderNo);
        order.put("shopId", 1);
        order.put("personnelId", staffId);
        order.put("shopCustomerId", customerId);
        order.put("projectId", projectId);
        order.put("priceType", "1");
        order.put("orderPrice", "2580.00");
        order.put("modeName", "支付宝");
        order.put("modeIcon", "");
        // LocalDate.toString gives yyyy-MM-dd, so a makeTime reads like the date followed by "
        // 10:00".
        order.put("makeTime", makeTime);
        order.put("approveStatus", "1");
        store.insert("orders", order);
    }

    /** Records a follow-up of a customer of shop 1 by a staff member at that time. */
    private void follow(int staffId, int customerId, String remark, String createDate) {
        JSONObject record = new JSONObject(true);
        record.put("shopId", 1);
        record.put("personnelId", staffId);
        record.put("shopCustomerId", customerId);
        record.put("remark", remark);
        // An empty file list gives the record no attachments.
        record.put("files", new ArrayList<>());
        // Unlike makeTime, createDate carries seconds, as in the date followed by " 08:00:00".
        record.put("createDate", createDate);
        store.insert("followRecords", record);
    }

    /** The follow-up records a feed screen holds, as "staff: note". */
    private static List<String> records(ShopFollowRecordActivity screen) {
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recycler_view);
        List<String> records = new ArrayList<>();
        // Reads the adapter's data source rather than laid-out rows, so no layout is needed and
        // records scrolled out of view still count. The cast requires the feed's adapter to be a
        // RecyclerviewBasicAdapter of FollowRecordBean.
        for (FollowRecordBean bean : ((RecyclerviewBasicAdapter<FollowRecordBean>) list.getAdapter()).getDataSource()) {
            records.add(bean.getPersonnelName() + ": " + bean.getRemark());
        }
        return records;
    }

    /** The text of the grid cell of that staff member's column and that row. */
    private static String cell(TodayAppointmentActivity2 screen, String staffName, int row) {
        // Lays the screen out so the header and grid make their children. Header child i and grid
        // child i belong to the same staff member, and each grid child is a column whose children
        // are time rows. Returns null when the name or the column is not laid out.
        layout(screen);
        RecyclerView header = (RecyclerView) screen.findViewById(R.id.lin_year_title);
        RecyclerView grid = (RecyclerView) screen.findViewById(R.id.lv_data);
        for (int column = 0; column < header.getChildCount(); column++) {
            if (staffName.equals(((TextView) header.getChildAt(column)).getText().toString())) {
                ViewGroup cells = (ViewGroup) grid.getChildAt(column);
                return cells == null ? null : HomeViews.text(cells.getChildAt(row), R.id.tv_data);
            }
        }
        return null;
    }

    /** The day that the calendar marks as today, or -1. */
    private static int today(MyCalendarActivity calendar, GridView days) {
        // Returns the tv_day number of the first cell whose iv_today mark is visible. parseInt
        // throws if that text is not a number.
        layout(calendar);
        for (int i = 0; i < days.getChildCount(); i++) {
            if (days.getChildAt(i).findViewById(R.id.iv_today).getVisibility() == View.VISIBLE) {
                return Integer.parseInt(HomeViews.text(days.getChildAt(i), R.id.tv_day));
            }
        }
        return -1;
    }

    /** The laid-out row of the list showing that text. */
    private static View row(RecyclerView list, int id, String text) {
        // Scans only laid-out children, so callers must lay out first. Rows off screen are not
        // found, and the first match wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text.equals(HomeViews.text(list.getChildAt(i), id))) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void todaysAppointmentsAndThoseOfAnotherDay() {
        LocalDate today = LocalDate.now();
        // The first of next month, or of the previous month in December, so the day is never today
        // and the year stays the same. For example, month 5 gives day 1 of month 6, and month 12
        // gives day 1 of month 11. The month wheel below turns by the same step to reach it.
        LocalDate other = today.plusMonths(today.getMonthValue() == 12 ? -1 : 1).withDayOfMonth(1);
        book("T-TODAY", 1, 1, 1, today + " 10:00");
        book("T-OTHER", 2, 3, 3, other + " 14:00");
        try {
            TodayAppointmentActivity2 screen = Robolectric.setupActivity(TodayAppointmentActivity2.class);
            // Row 1 is the 10:00 slot, where today's booking shows in its staff member's column.
            TestBackend.until(() -> "赵雪".equals(cell(screen, "王丽", 1)));
            ListView slots = (ListView) screen.findViewById(R.id.lv_left);
            // Ten slots come from the shop's hours. Row index equals hour minus 9, so row 1 is
            // 10:00 and row 5 is 14:00.
            assertEquals(10, slots.getCount());
            assertEquals("10:00～11:00", slots.getAdapter().getItem(1));
            assertEquals("", cell(screen, "李娜", 5));

            tap(screen, R.id.tv_right);
            Intent pick = shadowOf(screen).getNextStartedActivity();
            SelectTimeActivity2 picker = Robolectric.buildActivity(SelectTimeActivity2.class, pick).setup().get();
            spin((WheelView) picker.findViewById(R.id.wv_month), today.getMonthValue() == 12 ? -1 : 1);
            tap(picker, R.id.linear_right);
            shadowOf(screen).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
            // The other day's 14:00 booking lands in row 5, and today's booking must leave row 1.
            TestBackend.until(() -> "周婷".equals(cell(screen, "李娜", 5)));
            assertEquals("", cell(screen, "王丽", 1));

            tap(screen, R.id.tv_right); // the day after, with no appointment
            Intent next = shadowOf(screen).getNextStartedActivity();
            SelectTimeActivity2 nextDay = Robolectric.buildActivity(SelectTimeActivity2.class, next).setup().get();
            // Turns the day wheel one row forward, to the second day of that month, where nothing
            // is booked.
            spin((WheelView) nextDay.findViewById(R.id.wv_day), 1);
            tap(nextDay, R.id.linear_right);
            shadowOf(screen).receiveResult(next, shadowOf(nextDay).getResultCode(), shadowOf(nextDay).getResultIntent());
            View empty = screen.findViewById(R.id.ll_no_appointment);
            // The empty panel appears only after the reload. Layout is then forced so both views
            // have real bounds for comparing.
            TestBackend.until(() -> empty.getVisibility() == View.VISIBLE);
            layout(screen);
            Rect shown = new Rect();
            Rect grid = new Rect();
            // getGlobalVisibleRect returns false when the view is fully hidden. The containment
            // check proves the panel covers the whole grid area.
            assertTrue(empty.getGlobalVisibleRect(shown));
            screen.findViewById(R.id.scroll_content).getGlobalVisibleRect(grid);
            assertTrue(shown.contains(grid)); // "当天暂无预约" stands over the day before's grid
        } finally {
            TestBackend.restart();
        }
    }

    @Test
    public void aDayOfOneSlotShowsItAndAShopWithNoHoursShowsTheError() {
        // The test relies on editing the returned row in place to change what the server serves.
        // An end time of 09:30 leaves room for only one slot.
        store.findById("shopHours", 1).put("workEndTime", "09:30");
        try {
            TodayAppointmentActivity2 screen = Robolectric.setupActivity(TodayAppointmentActivity2.class);
            ListView slots = (ListView) screen.findViewById(R.id.lv_left);
            TestBackend.until(() -> slots.getCount() == 1);
            // With no hours at all, a freshly started screen must show rl_error instead of slots.
            store.table("shopHours").clear();
            TodayAppointmentActivity2 noHours = Robolectric.setupActivity(TodayAppointmentActivity2.class);
            TestBackend.until(() -> noHours.findViewById(R.id.rl_error).getVisibility() == View.VISIBLE);
        } finally {
            TestBackend.restart();
        }
    }

    @Test
    public void thisMonthsOrdersOpenTheirDetails() {
        // Booked for today at 15:00, so it always falls in the current month.
        book("T-MONTH", 2, 2, 2, LocalDate.now() + " 15:00");
        try {
            MonthOrderActivity screen = Robolectric.setupActivity(MonthOrderActivity.class);
            RecyclerView list = (RecyclerView) screen.findViewById(R.id.recycler_view);
            TestBackend.until(() -> list.getAdapter().getItemCount() > 0);
            layout(screen);
            View order = row(list, R.id.tv_name, "孙悦");
            assertEquals("美白焕肤疗程", HomeViews.text(order, R.id.tv_project_name));
            // Tapping the row starts the details screen with the order number as the orderNo
            // extra. The details screen is built from that Intent.
            order.performClick();
            Intent opened = shadowOf(screen).getNextStartedActivity();
            assertEquals("T-MONTH", opened.getStringExtra("orderNo"));

            OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, opened).setup().get();
            // Waits for the details load. The project name is the first field to fill, and the
            // assertions then check fields copied from the order, project and customer rows.
            TestBackend.until(() -> !text(details, R.id.tv_pro_name).isEmpty());
            assertEquals("美白焕肤疗程", text(details, R.id.tv_pro_name));
            assertEquals("10次", text(details, R.id.tv_pro));
            assertEquals("¥2580.00", text(details, R.id.tv_pro_price));
            assertEquals("¥2580.00", text(details, R.id.tv_shiji_price));
            assertEquals("支付宝", text(details, R.id.tv_pay_mode));
            assertEquals("孙悦", text(details, R.id.tv_people));
            assertEquals("13700000002", text(details, R.id.tv_phone));
            assertEquals(LocalDate.now() + " 15:00", text(details, R.id.tv_yueyeu_time));
            assertEquals("T-MONTH", text(details, R.id.tv_order_num));
        } finally {
            TestBackend.restart();
        }
    }

    @Test
    public void addAProductThenDeleteIt() {
        try {
            GoodsActivity screen = Robolectric.setupActivity(GoodsActivity.class);
            RecyclerView list = (RecyclerView) screen.findViewById(R.id.recycler_view);
            TestBackend.until(() -> list.getAdapter().getItemCount() == 3);
            // The store's product count is taken after the three seeded products load, so the
            // failed add can be compared against it.
            int products = store.rows("products").size();

            tap(screen, R.id.iv_add_good);
            Dialog add = ShadowDialog.getLatestDialog();
            ((TextView) add.findViewById(R.id.et_goods_price)).setText("88");
            add.findViewById(R.id.tv_search_sure).performClick();
            assertEquals("请填写产品名称", ShadowToast.getTextOfLatestToast());
            assertEquals(products, store.rows("products").size());

            ((TextView) add.findViewById(R.id.et_goods_name)).setText("胶原蛋白面膜");
            add.findViewById(R.id.tv_search_sure).performClick();
            TestBackend.until(() -> list.getAdapter().getItemCount() == 4);
            // The typed "88" is stored as "88.00", and the row shows the same text.
            assertEquals("88.00", store.find("products", "productName", "胶原蛋白面膜").getString("price"));
            layout(screen);
            View product = row(list, R.id.tv_goods_name, "胶原蛋白面膜");
            assertEquals("88.00", HomeViews.text(product, R.id.tv_goods_price));

            // The row's delete control removes the product from both the list and the store.
            product.findViewById(R.id.ll_delete).performClick();
            TestBackend.until(() -> list.getAdapter().getItemCount() == 3);
            assertNull(store.find("products", "productName", "胶原蛋白面膜"));
        } finally {
            TestBackend.restart();
        }
    }

    @Test
    public void aMonthsProductRankingAndAProductsBuyers() {
        GoodsRankingActivity screen = Robolectric.setupActivity(GoodsRankingActivity.class);
        // Let this month's list arrive first (its rows, or the no-data panel), so that it cannot land after the month picked below.
        TestBackend.until(() -> screen.findViewById(R.id.loadingView).getVisibility() == View.GONE
                || screen.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);
        tap(screen, R.id.linear_date);
        Intent pick = shadowOf(screen).getNextStartedActivity();
        SelectTimeActivity2 picker = Robolectric.buildActivity(SelectTimeActivity2.class, pick).setup().get();
        LocalDate today = LocalDate.now();
        // Outside the target year, the year wheel turns by the year difference, and the five-row
        // month turn assumes the wheel then starts at the first month. Inside that year, it turns
        // by the month gap; for example, month 9 gives minus 3.
        if (today.getYear() != 2025) {
            spin((WheelView) picker.findViewById(R.id.wv_year), 2025 - today.getYear());
            spin((WheelView) picker.findViewById(R.id.wv_month), 5);
        } else {
            spin((WheelView) picker.findViewById(R.id.wv_month), 6 - today.getMonthValue());
        }
        tap(picker, R.id.linear_right);
        shadowOf(screen).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recycler_view);
        // The date label can change before the new list arrives, so both conditions are awaited.
        TestBackend.until(() -> "2025年06月".equals(text(screen, R.id.tv_date)) && list.getAdapter().getItemCount() == 2);
        List<String> ranking = new ArrayList<>();
        for (GoodsBean bean : ((RecyclerviewBasicAdapter<GoodsBean>) list.getAdapter()).getDataSource()) {
            // Each entry reads name, quantity bought and total. The expected order is the
            // adapter's ranking order.
            ranking.add(bean.getProductName() + " " + bean.getBuyNum() + " " + bean.getTotalPerformance());
        }
        assertEquals("[玻尿酸补水面膜 5 340.00, 修护精华液 1 268.00]", ranking.toString());

        layout(screen);
        // Tapping a ranked product opens its buyers screen, titled with the product name and
        // listing quantities per customer.
        row(list, R.id.tv_goods_name, "玻尿酸补水面膜").performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        GoodsPerformanceDetailActivity buyers = Robolectric.buildActivity(GoodsPerformanceDetailActivity.class, opened).setup().get();
        RecyclerView buyerList = (RecyclerView) buyers.findViewById(R.id.recycler_view);
        TestBackend.until(() -> buyerList.getAdapter().getItemCount() == 2);
        assertEquals("玻尿酸补水面膜", text(buyers, R.id.tv_title));
        layout(buyers);
        assertEquals("4", HomeViews.text(row(buyerList, R.id.tv_customer_name, "赵雪"), R.id.tv_goods_number));
        assertEquals("2", HomeViews.text(row(buyerList, R.id.tv_customer_name, "周婷"), R.id.tv_goods_number));
    }

    @Test
    public void theFollowUpFeedPagesAndNarrowsToAStaffMember() {
        try {
            ShopFollowRecordActivity screen = Robolectric.setupActivity(ShopFollowRecordActivity.class);
            RecyclerView list = (RecyclerView) screen.findViewById(R.id.recycler_view);
            View refresh = screen.findViewById(R.id.refresh);
            // The first page holds 10 records, newest first.
            TestBackend.until(() -> list.getAdapter().getItemCount() == 10);
            assertEquals("张敏: 微信发送美睫护理注意事项。", records(screen).get(0));

            layout(screen);
            list.scrollToPosition(9);
            layout(screen);
            drag(refresh, -400);
            TestBackend.until(() -> list.getAdapter().getItemCount() == 16);
            assertEquals("李娜: 回访护理后皮肤状态，反馈良好", records(screen).get(15));

            follow(1, 2, "刚刚回访补水效果", LocalDate.now() + " 08:00:00");
            list.scrollToPosition(0);
            layout(screen);
            drag(refresh, 400);
            TestBackend.until(() -> list.getAdapter().getItemCount() == 10);
            assertEquals("王丽: 刚刚回访补水效果", records(screen).get(0));

            layout(screen);
            // Tapping a row's avatar opens the feed narrowed to that staff member. Its check
            // compares the first two characters of every record with the name.
            row(list, R.id.tv_name, "王丽").findViewById(R.id.simpleDraweeView).performClick();
            Intent opened = shadowOf(screen).getNextStartedActivity();
            ShopFollowRecordActivity mine = Robolectric.buildActivity(ShopFollowRecordActivity.class, opened).setup().get();
            RecyclerView mineList = (RecyclerView) mine.findViewById(R.id.recycler_view);
            TestBackend.until(() -> mineList.getAdapter().getItemCount() == 10);
            assertEquals("王丽跟进记录", text(mine, R.id.tv_title));
            for (String record : records(mine)) {
                assertEquals("王丽", record.substring(0, 2));
            }
        } finally {
            TestBackend.restart();
        }
    }

    @Test
    public void followUpFiguresOpenTheCustomersNotFollowedAndTheCalendar() {
        LocalDate today = LocalDate.now();
        // Staff member 2 follows two customers today, giving the 2 shown in today's count and in
        // the calendar cell.
        follow(2, 3, "电话回访肩颈理疗感受", today + " 09:30:00");
        follow(2, 5, "提醒下次护理时间", today + " 16:00:00");
        try {
            FollowDataActivity screen = Robolectric.setupActivity(FollowDataActivity.class);
            RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerview);
            // One row per staff member, three in all.
            TestBackend.until(() -> list.getAdapter().getItemCount() == 3);
            layout(screen);
            View lina = row(list, R.id.tv_name, "李娜");
            assertEquals("管理顾客3人", HomeViews.text(lina, R.id.tv_manage));
            assertEquals("2人", HomeViews.text(lina, R.id.tv_tday_follow_number));
            assertEquals("1人", HomeViews.text(lina, R.id.tv_three_day_follow_number));
            View wangLi = row(list, R.id.tv_name, "王丽");
            assertEquals("2人", HomeViews.text(wangLi, R.id.tv_three_day_follow_number));

            // ll_one opens the customers not followed for a day. They are listed with their
            // initial letter in tv_catagory, in the order checked.
            wangLi.findViewById(R.id.ll_one).performClick();
            NoFollowCustomerActivity customers = Robolectric.buildActivity(NoFollowCustomerActivity.class,
                    shadowOf(screen).getNextStartedActivity()).setup().get();
            RecyclerView customerList = (RecyclerView) customers.findViewById(R.id.recycler_view);
            TestBackend.until(() -> customerList.getAdapter().getItemCount() == 2);
            assertEquals("1天未跟进顾客", text(customers, R.id.tv_title));
            layout(customers);
            List<String> rows = new ArrayList<>();
            for (int i = 0; i < customerList.getChildCount(); i++) {
                View row = customerList.getChildAt(i);
                rows.add(HomeViews.text(row, R.id.tv_catagory) + " " + HomeViews.text(row, R.id.tv_name));
            }
            assertEquals("[S 孙悦, Z 赵雪]", rows.toString());

            lina.findViewById(R.id.tv_follow_candler).performClick();
            MyCalendarActivity calendar = Robolectric.buildActivity(MyCalendarActivity.class,
                    shadowOf(screen).getNextStartedActivity()).setup().get();
            assertEquals("李娜的跟进日历", text(calendar, R.id.tv_title));
            GridView days = (GridView) calendar.findViewById(R.id.grid_view);
            View[] day = new View[1];
            // Re-lays the calendar on each poll, because the grid rebuilds after loading. The cell
            // is kept in an array so the lambda can assign it.
            TestBackend.until(() -> {
                layout(calendar);
                for (int i = 0; i < days.getChildCount(); i++) {
                    if (String.valueOf(today.getDayOfMonth()).equals(HomeViews.text(days.getChildAt(i), R.id.tv_day))) {
                        day[0] = days.getChildAt(i);
                    }
                }
                return "2".equals(HomeViews.text(day[0], R.id.tv_appointment_number));
            });
            // Tapping a day with follow-ups opens the feed for that day, newest first, so the
            // 16:00 record precedes the 09:30 one.
            day[0].performClick();
            ShopFollowRecordActivity thatDay = Robolectric.buildActivity(ShopFollowRecordActivity.class,
                    shadowOf(calendar).getNextStartedActivity()).setup().get();
            RecyclerView dayList = (RecyclerView) thatDay.findViewById(R.id.recycler_view);
            TestBackend.until(() -> dayList.getAdapter().getItemCount() == 2);
            assertEquals("[李娜: 提醒下次护理时间, 李娜: 电话回访肩颈理疗感受]", records(thatDay).toString());

            // Last month has no today mark. The held cell view now shows a day with no follow-up,
            // so tapping it starts nothing.
            tap(calendar, R.id.tv_last_month);
            assertEquals(-1, today(calendar, days)); // no day of last month is today
            day[0].performClick(); // that cell of last month has no follow-up
            assertNull(shadowOf(calendar).getNextStartedActivity());
            // Returning to this month puts the today mark back on today's number.
            tap(calendar, R.id.tv_next_month);
            assertEquals(today.getDayOfMonth(), today(calendar, days));
        } finally {
            TestBackend.restart();
        }
    }

    @Test
    public void theBannerPageShowsItsAddress() {
        String url = "http://127.0.0.1/banner/spring.html";
        // The address is passed as the url extra, and the screen must load it into its WebView.
        WebActivity screen = Robolectric.buildActivity(WebActivity.class, new Intent().putExtra("url", url)).setup().get();
        WebView page = (WebView) screen.findViewById(R.id.web_view);
        assertNotNull(page);
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
    }
}
