package com.ixsanex.ui.buyer;

import static com.ixsanex.Screens.text;
import static com.ixsanex.TestBackend.until;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixsanex.R;
import com.ixsanex.TestBackend;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.ui.buyer.fenxi.XiaoFeiActivity3;
import com.ixsanex.ui.buyer.fenxi.XiaoFeiDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

/** A customer's spend (赵雪, customer 1): this year's months with their records, and the totals per card type. */
@RunWith(RobolectricTestRunner.class)
public class AnalysisTest {
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    /** Three visits today: a project on her stored-value card 3, then two on her count card 7. */
    @Before
    public void logInWithThreeVisitsToday() {
        TestBackend.loginOwner();
        visit(3, "2", 2, "美白焕肤疗程", "298.00", "09:00:00");
        visit(7, "4", 1, "深层补水护理", "", "10:00:00");
        visit(7, "4", 1, "深层补水护理", "", "11:00:00");
    }

    @After
    public void forgetTheVisits() {
        TestBackend.restart();
    }

    @Test
    public void spendByMonthAndByCardType() {
        XiaoFeiActivity3 months = open(XiaoFeiActivity3.class);
        until(() -> adapter(months, R.id.recycler_view).getItemCount() == 1);
        View month = row(months, R.id.recycler_view, 0);
        assertEquals(TODAY.substring(0, 7), rowText(month, R.id.tv_date));
        assertEquals("298.00元", rowText(month, R.id.tv_price));
        RecyclerView records = (RecyclerView) month.findViewById(R.id.recycler);
        assertEquals(3, records.getAdapter().getItemCount());
        View first = records.getChildAt(2);
        assertEquals(TODAY + " 09:00:00", rowText(first, R.id.tv1));
        assertEquals("储值卡(美白焕肤疗程) 298.00元 李娜",
                rowText(first, R.id.tv4) + " " + rowText(first, R.id.tv5) + " " + rowText(first, R.id.tv6));

        XiaoFeiDetailsActivity types = open(XiaoFeiDetailsActivity.class);
        until(() -> !text(types, R.id.tv_three).isEmpty());
        assertEquals("0元", text(types, R.id.tv_one));
        assertEquals("1680.0元", text(types, R.id.tv_two));
        assertEquals("5000.0元", text(types, R.id.tv_three));
    }

    /**
     * Opens the screen with the extras the analysis screen sends (CustomerAnalyseActivity waits for
     * the customer screens' list adapter, so these are started as the host would).
     */
    private static <T extends Activity> T open(Class<T> screen) {
        Intent intent = new Intent().putExtra("customerId", "1").putExtra("customerName", "赵雪");
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** A consumption on the card, as the cards' screens record one. */
    private static void visit(int cardId, String cardType, int staffId, String project, String price, String time) {
        JSONObject record = new JSONObject(true);
        record.put("cardId", cardId);
        record.put("cardType", cardType);
        record.put("operation", "1");
        record.put("createTime", TODAY + " " + time);
        record.put("personnelId", staffId);
        record.put("projectName", project);
        record.put("recordNum", price.isEmpty() ? "1" : "");
        record.put("recordPrice", price);
        TestBackend.server().getStore().insert("cardRecords", record);
    }

    private static View row(Activity screen, int listId, int position) {
        RecyclerView list = (RecyclerView) screen.findViewById(listId);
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
}
