/*
 * Checks a customer's analysis screens against TestBackend after seeding three card records dated
 * today. Each test opens the analysis directly with the extras the details screen sends, waits
 * with until for the asynchronous lists and texts, then follows the intents its taps start into
 * the month, card-type and referral screens. Rows are read by laying each list out tall enough to
 * bind every row, then reading its text views. The @After restart drops the seeded records so no
 * other test sees them.
 */
package com.ixsanex.ui.buyer;

import static com.ixsanex.Screens.tap;
import static com.ixsanex.Screens.text;
import static com.ixsanex.TestBackend.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixsanex.R;
import com.ixsanex.TestBackend;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.logic.buy.model.CustomerBeanNew;
import com.ixsanex.ui.buyer.fenxi.CustomerAnalyseActivity;
import com.ixsanex.ui.buyer.fenxi.CustomerReferrerInfoListActivity;
import com.ixsanex.ui.buyer.fenxi.XiaoFeiActivity3;
import com.ixsanex.ui.buyer.fenxi.XiaoFeiDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * A customer's analysis (赵雪, customer 1): the year's spend, the latest visit, the visits, projects
 * and staff; the spend by month and by card type; the customers she referred.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalysisTest {
    /**
     * Computed once with the default time zone; the seeded createTime values and the expected
     * strings both use it, and substring(0, 7) gives the year and month.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    /** Three visits today: a project on her stored-value card 3, then two on her count card 7. */
    @Before
    public void logInWithThreeVisitsToday() {
        TestBackend.loginOwner();
        // Only this visit has a price; the two count-card visits have an empty price, so visit
        // stores recordNum 1 for them.
        visit(3, "2", 2, "美白焕肤疗程", "298.00", "09:00:00");
        visit(7, "4", 1, "深层补水护理", "", "10:00:00");
        visit(7, "4", 1, "深层补水护理", "", "11:00:00");
    }

    @After
    public void forgetTheVisits() {
        // Restarting drops the cardRecords rows that visit inserted.
        TestBackend.restart();
    }

    @Test
    public void analyseACustomer() {
        CustomerAnalyseActivity screen = analyse();
        // The five parts fill in from separate replies, so all of them are awaited before any
        // assertion.
        until(() -> !text(screen, R.id.tv_expend_num).isEmpty() && !text(screen, R.id.tv_year_expend).isEmpty()
                && !text(screen, R.id.tv_nearest_time).isEmpty()
                && adapter(screen, R.id.recycler_project).getItemCount() > 0
                && adapter(screen, R.id.recycler_personnel).getItemCount() > 0);
        assertEquals("298.00元", text(screen, R.id.tv_year_expend));
        // The 11:00 visit is the latest of the three, and its project and staff fill the next two
        // fields.
        assertEquals(TODAY + " 11:00:00", text(screen, R.id.tv_nearest_time));
        assertEquals("次卡(深层补水护理)", text(screen, R.id.tv_nearest_project));
        assertEquals("王丽", text(screen, R.id.tv_nearest_staff));
        // The count agrees with both lists below: 5 + 2 + 1 = 8 by project and 5 + 3 = 8 by staff,
        // so it includes visits the backend already held.
        assertEquals("8次", text(screen, R.id.tv_expend_num));
        // Each list is ordered by count, highest first.
        assertEquals(Arrays.asList("深层补水护理 5次", "美白焕肤疗程 2次", "全身精油SPA 1次"), rows(screen, R.id.recycler_project));
        assertEquals(Arrays.asList("王丽 5次", "李娜 3次"), rows(screen, R.id.recycler_personnel));
    }

    @Test
    public void spendByMonthAndByCardType() {
        CustomerAnalyseActivity analysis = analyse();
        tap(analysis, R.id.ll_year_expend);
        XiaoFeiActivity3 months = follow(analysis, XiaoFeiActivity3.class);
        until(() -> adapter(months, R.id.recycler_view).getItemCount() == 1);
        View month = row(months, R.id.recycler_view, 0);
        assertEquals(TODAY.substring(0, 7), rowText(month, R.id.tv_date));
        assertEquals("298.00元", rowText(month, R.id.tv_price));
        RecyclerView records = (RecyclerView) month.findViewById(R.id.recycler);
        assertEquals(3, records.getAdapter().getItemCount());
        // The nested list shows the month's records newest first, so its third child is the 09:00
        // visit.
        View first = records.getChildAt(2);
        assertEquals(TODAY + " 09:00:00", rowText(first, R.id.tv1));
        assertEquals("储值卡(美白焕肤疗程) 298.00元 李娜",
                rowText(first, R.id.tv4) + " " + rowText(first, R.id.tv5) + " " + rowText(first, R.id.tv6));

        tap(analysis, R.id.tv_xiaofei_details);
        XiaoFeiDetailsActivity types = follow(analysis, XiaoFeiDetailsActivity.class);
        until(() -> !text(types, R.id.tv_three).isEmpty());
        assertEquals("0元", text(types, R.id.tv_one));
        assertEquals("1680.0元", text(types, R.id.tv_two));
        assertEquals("5000.0元", text(types, R.id.tv_three));
    }

    @Test
    public void theCustomersSheReferredAToZ() {
        CustomerAnalyseActivity analysis = analyse();
        tap(analysis, R.id.tv_referrer);
        CustomerReferrerInfoListActivity referred = follow(analysis, CustomerReferrerInfoListActivity.class);
        // The title is built from the customerName extra that analyse passes.
        assertEquals("赵雪转介绍的顾客", text(referred, R.id.tv_title));
        until(() -> adapter(referred, R.id.recyclerview).getItemCount() > 0);
        List<String> names = new ArrayList<>();
        // The adapter is raw, so each item is an Object and is cast to read its name.
        for (Object customer : adapter(referred, R.id.recyclerview).getDataSource()) {
            names.add(((CustomerBeanNew) customer).getCustomerName());
        }
        assertEquals(Arrays.asList("孙悦", "吴倩", "郑琳"), names);
        // The first row carries the index letter shown for its group.
        assertEquals("S", rowText(row(referred, R.id.recyclerview, 0), R.id.tv_catagory));
    }

    /** Opens the analysis as the customer's details screen does. */
    private static CustomerAnalyseActivity analyse() {
        // The analysis reads the customer from exactly these two extras.
        Intent intent = new Intent().putExtra("customerId", "1").putExtra("customerName", "赵雪");
        return Robolectric.buildActivity(CustomerAnalyseActivity.class, intent).setup().get();
    }

    /** A consumption on the card, as the cards' screens record one. */
    private static void visit(int cardId, String cardType, int staffId, String project, String price, String time) {
        // Passing true makes fastjson keep the keys in insertion order.
        JSONObject record = new JSONObject(true);
        record.put("cardId", cardId);
        record.put("cardType", cardType);
        record.put("operation", "1");
        record.put("createTime", TODAY + " " + time);
        record.put("personnelId", staffId);
        record.put("projectName", project);
        // A count-card visit records one use and no price; a priced visit leaves the count empty.
        record.put("recordNum", price.isEmpty() ? "1" : "");
        record.put("recordPrice", price);
        // The record goes straight into the backend's store, bypassing the cards' screens.
        TestBackend.server().getStore().insert("cardRecords", record);
    }

    /** Each row of an analysis list as "name count". */
    private static List<String> rows(Activity screen, int listId) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter(screen, listId).getItemCount(); i++) {
            View row = row(screen, listId, i);
            rows.add(rowText(row, R.id.tv_one) + " " + rowText(row, R.id.tv_two));
        }
        return rows;
    }

    private static View row(Activity screen, int listId, int position) {
        RecyclerView list = (RecyclerView) screen.findViewById(listId);
        // An exact 1080 by 20000 layout gives room to bind every row, so
        // findViewHolderForAdapterPosition finds a holder for each position; with a shorter
        // layout, rows off screen would have no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static RecyclerviewBasicAdapter adapter(Activity screen, int listId) {
        return (RecyclerviewBasicAdapter) ((RecyclerView) screen.findViewById(listId)).getAdapter();
    }

    private static <T extends Activity> T follow(Activity opener, Class<T> screen) {
        // Unlike Shell.follow this does not wait, so the tap must already have started the screen;
        // getNextStartedActivity also takes the intent off Robolectric's queue.
        Intent intent = shadowOf(opener).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
