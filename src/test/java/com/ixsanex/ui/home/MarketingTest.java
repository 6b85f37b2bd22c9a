/*
 * Robolectric tests that drive the marketing activity screens against a TestBackend whose
 * ShopStore holds seeded rows. They cover creating an activity through the project and date
 * pickers, the checks that refuse a create, the list of ended activities, one activity's details
 * with its QR code and staff, and a message opening its web page. Each test signs in as the owner
 * in logIn, opens screens through the OpenedScreens rule and moves to each started screen with
 * screens.follow. Tests that write to the store call TestBackend.restart in a finally block, so
 * later tests see the seeded rows again. The helpers read adapter data or laid-out rows, tick a
 * project in the picker and choose a date range.
 */
package com.ixsanex.ui.home;

import static com.ixsanex.Screens.tap;
import static com.ixsanex.Screens.text;
import static com.ixsanex.Screens.type;
import static com.ixsanex.TestBackend.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixsanex.R;
import com.ixsanex.OpenedScreens;
import com.ixsanex.TestBackend;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.logic.project.model.ProjectBean;
import com.ixsanex.stub.server.ShopStore;
import com.ixsanex.ui.project.SelectCategoryActivity;
import com.ixsanex.ui.project.SelectProActivity;

import org.junit.Rule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Marketing activities (create, past ones, details with QR code and people) and the messages. */
@RunWith(RobolectricTestRunner.class)
public class MarketingTest {
    @Rule
    public final OpenedScreens screens = new OpenedScreens();
    /**
     * Set in logIn from the logged-in backend's server, so assertions can read the rows the
     * screens wrote.
     */
    private ShopStore store;

    @Before
    public void logIn() {
        // Runs before every test, so each screen starts with the owner signed in.
        TestBackend.loginOwner();
        store = TestBackend.server().getStore();
    }

    @Test
    public void createAnActivityWithTwoProjects() {
        Intent fromMe = new Intent().putExtra("from", "MeFragment");
        MarketingActivitiesActivity list = screens.open(MarketingActivitiesActivity.class, fromMe);
        // Waiting for the empty-state view means the first load has finished and shows no
        // activity, before the create button is tapped.
        until(() -> list.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);
        tap(list, R.id.btn);
        CreateMarketingActivitiesActivity create = screens.follow(list, CreateMarketingActivitiesActivity.class);
        type(create, R.id.et_name, "国庆焕新季");
        tap(create, R.id.ll_select_pro);
        SelectProActivity pick = screens.follow(create, SelectProActivity.class);
        // Five seeded projects are expected; calling tick before they arrive would fail with "no
        // project".
        until(() -> rows(pick, R.id.recyclerview).size() == 5);
        tick(pick, "深层补水护理");
        tick(pick, "肩颈舒缓理疗");
        tap(pick, R.id.btn_tianjia);
        // Adding the ticked projects closes the picker.
        assertTrue(pick.isFinishing());
        // The two days are kept because the stored start and end dates are compared to them, with
        // midnight appended.
        String[] days = chooseTodayAndTomorrow(create);
        type(create, R.id.tv_price, "99");
        type(create, R.id.tv_price_liaocheng, "888");
        type(create, R.id.tv_event_notes, "每人限购一次");
        tap(create, R.id.btn);
        // The finally block restarts the backend even when an assertion fails, because confirming
        // writes a new activity into the store.
        try {
            AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
            // The create goes through only after the confirm dialog's positive button is clicked.
            confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            until(create::isFinishing);
            until(() -> rows(list, R.id.recyclerview).size() == 1);
            assertEquals("国庆焕新季", rowText(list, R.id.recyclerview, 0, R.id.tv_pro_txt));
            // The project count reads 2, one for each ticked project.
            assertEquals("2", rowText(list, R.id.recyclerview, 0, R.id.tv_pro_num));
            assertEquals("活动中", rowText(list, R.id.recyclerview, 0, R.id.tv_state));
            JSONObject activity = store.find("activities", "activityName", "国庆焕新季");
            // The stored ids are compared as exact JSON text, so their order is checked as well as
            // their values.
            assertEquals("[3,1]", activity.getJSONArray("projectIds").toJSONString());
            assertEquals(days[0] + " 00:00:00", activity.getString("activityStartDate"));
            assertEquals(days[1] + " 00:00:00", activity.getString("activityEndDate"));
            assertEquals("888", activity.getString("activityCoursePrice"));
        } finally {
            TestBackend.restart();
        }
    }

    @Test
    public void aPriceNotBelowAProjectsUnitPriceIsRefused() {
        // Each copy takes all of project 1's fields except its id.
        for (int i = 1; i <= 10; i++) { // a first page of newer projects
            JSONObject project = new JSONObject(true);
            project.putAll(store.findById("projects", 1));
            project.remove("id");
            project.put("projectName", "新项目" + i);
            // As i runs from 1 to 10, the create dates run from 2025-01-11 to 2025-01-20.
            project.put("createDate", "2025-01-" + (10 + i) + " 10:00:00");
            store.insert("projects", project);
        }
        // The copy of activity 2 holds only project 5 and ends in 2999, so it stays running and
        // the picker is expected to leave that project out.
        JSONObject running = new JSONObject(true); // 日式美睫 is in a running activity
        running.putAll(store.findById("activities", 2));
        running.remove("id");
        running.put("projectIds", new JSONArray(java.util.Collections.singletonList(5)));
        running.put("activityEndDate", "2999-12-31 00:00:00");
        store.insert("activities", running);
        try {
            // Opened directly with no intent, not from the list screen.
            CreateMarketingActivitiesActivity create = screens.open(CreateMarketingActivitiesActivity.class, null);
            type(create, R.id.et_name, "肩颈特惠");
            tap(create, R.id.ll_select_pro);
            SelectProActivity pick = screens.follow(create, SelectProActivity.class);
            // Ten rows is the first page, so further projects are not loaded yet.
            until(() -> rows(pick, R.id.recyclerview).size() == 10);
            RecyclerView list = pick.findViewById(R.id.recyclerview);
            // Laying out, scrolling to the last row and laying out again leaves the list at its
            // end, so the upward drag on the refresh view asks for the next page.
            HomeViews.layout(pick);
            list.scrollToPosition(9);
            HomeViews.layout(pick);
            HomeViews.drag(pick.findViewById(R.id.refresh), -400); // for the second page
            // After the second page there are fourteen rows, and the loop checks that the project
            // held by the running activity is none of them.
            until(() -> rows(pick, R.id.recyclerview).size() == 14);
            for (Object project : rows(pick, R.id.recyclerview)) {
                assertNotEquals("日式美睫", ((ProjectBean) project).getProjectName());
            }
            // The title bar's right item opens the category picker.
            tap(pick, R.id.linear_right);
            SelectCategoryActivity category = screens.follow(pick, SelectCategoryActivity.class);
            // More than one left-hand row must be loaded before row 1 is tapped below.
            until(() -> rows(category, R.id.recyclerviewLeft).size() > 1);
            // No item, or only one of another category, isn't taken as the choice.
            tap(category, R.id.linear_right);
            assertEquals(category.getString(R.string.select_category_content), ShadowToast.getTextOfLatestToast());
            row(category, R.id.recyclerviewRight, 0).findViewById(R.id.tv_right_name).performClick();
            row(category, R.id.recyclerviewLeft, 1).findViewById(R.id.ll_one).performClick(); // 身体护理
            // Reset so that the second toast check cannot pass on the toast from the first
            // refusal.
            ShadowToast.reset();
            tap(category, R.id.linear_right);
            assertEquals(category.getString(R.string.select_category_content), ShadowToast.getTextOfLatestToast());
            // A refused confirm keeps the category screen open.
            assertFalse(category.isFinishing());
            row(category, R.id.recyclerviewRight, 0).findViewById(R.id.tv_right_name).performClick(); // 肩颈理疗
            tap(category, R.id.linear_right);
            // Filtering by the chosen category leaves one project, and the title shows that
            // category in brackets.
            until(() -> rows(pick, R.id.recyclerview).size() == 1);
            assertEquals("选择项目(肩颈理疗)", text(pick, R.id.tv_title));
            tick(pick, "肩颈舒缓理疗");
            tap(pick, R.id.btn_tianjia);
            chooseTodayAndTomorrow(create);
            type(create, R.id.tv_price, "168");
            type(create, R.id.tv_event_notes, "限肩颈项目");
            tap(create, R.id.btn);
            // A unit price of 168 is refused with this toast before any confirm dialog is shown.
            assertEquals("活动项目单价不得高于原价", ShadowToast.getTextOfLatestToast());
            assertNull(ShadowDialog.getLatestDialog());
            // A lone dot is refused as if no unit price had been entered.
            type(create, R.id.tv_price, ".");
            tap(create, R.id.btn);
            assertEquals("请选择活动单价", ShadowToast.getTextOfLatestToast());
            assertNull(ShadowDialog.getLatestDialog());
            // The count includes the inserted running copy, so a stored new activity would raise
            // it.
            assertEquals(4, store.table("activities").size());
        } finally {
            // Restarts the backend because this test inserted projects and an activity.
            TestBackend.restart();
        }
    }

    @Test
    public void pastActivitiesListTheShopsEndedOnes() {
        MarketingActivitiesActivity list = screens.open(MarketingActivitiesActivity.class, new Intent().putExtra("from", "MeFragment"));
        // On the list screen, the right item opens the ended activities.
        tap(list, R.id.linear_right);
        FinishActivity past = screens.follow(list, FinishActivity.class);
        until(() -> rows(past, R.id.recyclerview).size() == 2);
        assertEquals("夏日精油SPA周", rowText(past, R.id.recyclerview, 0, R.id.tv_pro_txt));
        assertEquals("春季补水节", rowText(past, R.id.recyclerview, 1, R.id.tv_pro_txt));
        // The time column joins the start and end days with a single hyphen.
        assertEquals("2024-04-01-2024-04-30", rowText(past, R.id.recyclerview, 1, R.id.tv_time));
        assertEquals("23次", rowText(past, R.id.recyclerview, 1, R.id.tv_count));
    }

    @Test
    public void anActivitysDetailsQrCodeAndPeople() {
        // Opened on its own with a null intent.
        FinishActivity past = screens.open(FinishActivity.class, null);
        until(() -> rows(past, R.id.recyclerview).size() == 2);
        // Row 1 is the activity checked by name below; its QR content carries activityId=1.
        row(past, R.id.recyclerview, 1).findViewById(R.id.ll_lay).performClick();
        ActivityDetailsActivity details = screens.follow(past, ActivityDetailsActivity.class);
        // Waits for both the project rows and the QR text before reading either of them.
        until(() -> rows(details, R.id.recyclerview).size() == 2 && !text(details, R.id.tv_qr_content).isEmpty());
        assertEquals("春季补水节", text(details, R.id.tv_name));
        assertEquals("已结束", text(details, R.id.tv_state));
        assertEquals("¥158.00元/次", text(details, R.id.tv_price));
        assertEquals("深层补水护理", rowText(details, R.id.recyclerview, 1, R.id.tv_shop_name));
        assertEquals("198.00", rowText(details, R.id.recyclerview, 1, R.id.tv_price_one_old));
        String qr = text(details, R.id.tv_qr_content);
        assertTrue(qr, qr.contains("activityId=1"));
        // The QR image path stored for that content must point to an upload that the store
        // returns.
        assertNotNull(store.upload(store.find("activityQrs", "qrContent", qr).getString("qrPath")));

        tap(details, R.id.ll_personnel);
        ActivityPersonnelListActivity people = screens.follow(details, ActivityPersonnelListActivity.class);
        // Three staff rows are expected, and the third one is checked.
        until(() -> rows(people, R.id.recyclerview).size() == 3);
        assertEquals("王丽", rowText(people, R.id.recyclerview, 2, R.id.tv_name));
        assertEquals("服务过: 12次", rowText(people, R.id.recyclerview, 2, R.id.tv_count));
        assertEquals("拓客5次", rowText(people, R.id.recyclerview, 2, R.id.tv_tuoke));
    }

    @Test
    public void aMessageOpensItsPage() {
        HomeMessageActivity messages = screens.open(HomeMessageActivity.class, null);
        until(() -> rows(messages, R.id.recycler_view).size() == 3);
        assertEquals("如何用营销活动带来新顾客", rowText(messages, R.id.recycler_view, 0, R.id.tv_title));
        assertEquals("2024-10-08", rowText(messages, R.id.recycler_view, 0, R.id.tv_time));
        row(messages, R.id.recycler_view, 0).findViewById(R.id.ll_lay).performClick();
        WebActivityMessage page = screens.follow(messages, WebActivityMessage.class);
        // The URL comes from the intent extra, and the web view must have loaded exactly that URL.
        String url = page.getIntent().getStringExtra("url");
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals("资讯详情", text(page, R.id.tv_title));
        // The URL's path names an upload in the store, and its UTF-8 body must contain the message
        // title.
        String html = new String(store.upload(Uri.parse(url).getPath()), StandardCharsets.UTF_8);
        assertTrue(html, html.contains("如何用营销活动带来新顾客"));
    }

    /** In SelectTimeActivity: today as the start, tomorrow as the end; returns both days. */
    private String[] chooseTodayAndTomorrow(CreateMarketingActivitiesActivity create) {
        // Dates come from Calendar.getInstance in the default time zone, and the day cells are
        // found by their yyyy-MM-dd tags.
        tap(create, R.id.ll_time_start);
        SelectTimeActivity time = screens.follow(create, SelectTimeActivity.class);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar day = Calendar.getInstance();
        String today = format.format(day.getTime());
        // Adding one day of month rolls the month and year over, so 2024-12-31 becomes 2025-01-01.
        day.add(Calendar.DAY_OF_MONTH, 1);
        String tomorrow = format.format(day.getTime());
        // The first tapped cell is the start and the second is the end, as the text check after
        // confirming shows.
        time.findViewById(R.id.ll).findViewWithTag(today).performClick();
        time.findViewById(R.id.ll).findViewWithTag(tomorrow).performClick();
        tap(time, R.id.btn);
        // The create screen shows the range as the start, then " - ", then the end.
        assertEquals(today + " - " + tomorrow, text(create, R.id.tv_time_start));
        return new String[]{today, tomorrow};
    }

    /** Ticks the project of that name in SelectProActivity's list. */
    private static void tick(SelectProActivity pick, String name) {
        List<?> projects = rows(pick, R.id.recyclerview);
        for (int i = 0; i < projects.size(); i++) {
            // Matches on the bean's name, taps that row's check icon, and then requires the bean
            // itself to be selected.
            if (name.equals(((ProjectBean) projects.get(i)).getProjectName())) {
                row(pick, R.id.recyclerview, i).findViewById(R.id.iv_check).performClick();
                assertTrue(((ProjectBean) projects.get(i)).isSelect());
                return;
            }
        }
        // An absent name fails the test instead of silently ticking nothing.
        throw new AssertionError("no project " + name);
    }


    /**
     * Reads the adapter's data list rather than views, so rows off screen still count; a null list
     * reads as empty, so until() can poll before the first load.
     */
    private static List<?> rows(Activity screen, int recyclerId) {
        RecyclerView recycler = screen.findViewById(recyclerId);
        List<?> data = ((RecyclerviewBasicAdapter<?>) recycler.getAdapter()).getDataSource();
        return data == null ? new ArrayList<>() : data;
    }

    /** The row at that position, after laying the list out tall enough to hold every row. */
    private static View row(Activity screen, int recyclerId, int position) {
        RecyclerView recycler = screen.findViewById(recyclerId);
        // A fixed 1080 by 20000 pixel size lays out the rows at once, so a holder is found for the
        // position; a row beyond that height would give a null holder and throw.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 20000);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The view found by id is cast to TextView, so the id must name a text view inside the row.
     */
    private static String rowText(Activity screen, int recyclerId, int position, int id) {
        return ((TextView) row(screen, recyclerId, position).findViewById(id)).getText().toString();
    }
}
