/*
 * Drives the buyer settlement flow end to end under Robolectric. Before each test a QR image of a
 * pay code is written to a temporary file and its path is published. scan() then builds the
 * capture screen and follows the intent it starts to the order screen. The tests add a count-card
 * visit and a stored-value project, choose a staff member and submit. follow() is the only hop
 * between screens: it takes the next intent the previous screen started, checks its target class
 * and builds that screen, so each step must run in the order the app starts them.
 */
package com.ixsanex.ui.buyer;

import static com.ixsanex.Screens.tap;
import static com.ixsanex.Screens.text;
import static com.ixsanex.TestBackend.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixsanex.R;
import com.ixsanex.TestBackend;
import com.ixsanex.frame.scan.CaptureActivity;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.logic.buy.model.CardBean;
import com.ixsanex.stub.server.ShopStore;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.imageio.ImageIO;

/** Settling a scanned pay code: the customer's cards, what is settled on each, the summary, the settlement. */
@RunWith(RobolectricTestRunner.class)
public class SettleTest {
    /** 赵雪's pay code (shop-data-analysis.json): her stored-value card 3 and count card 7 are valid. */
    private static final String PAY_CODE = "{\"openId\":\"oWx-zhaoxue-0001\",\"payOrderType\":\"1\",\"payCode\":\"286413597024\"}";

    /**
     * TemporaryFolder gives each test a fresh directory that JUnit deletes afterwards, so the
     * pay-code image does not outlive the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Kept from setup so the settlement test can read the stored card records after submitting.
     */
    private ShopStore store;

    @Before
    public void logInAndShowThePayCode() throws IOException, WriterException {
        TestBackend.loginOwner();
        store = TestBackend.server().getStore();
        // The image path must be set before scan() builds the capture screen, which the tests
        // expect to finish at once and hand on to the order screen.
        System.setProperty(CaptureActivity.FRAME, payCodeImage(PAY_CODE).getPath());
    }

    @Test
    public void settleAVisitOnTheCountCardAndAProjectOnTheStoredValueCard() {
        AddXiaoFeiActivity order = scan();
        assertEquals("赵雪", rowText(card(order, "次卡"), R.id.tv_name));
        // One tap on the count card's plus stepper settles one visit, which the summary later
        // reports as 1 item, 1 visit.
        card(order, "次卡").findViewById(R.id.ivStepperPlus).performClick();
        // Position 0 of the stored-value card's inner list is the project line whose add button
        // opens the project picker.
        View line = ((RecyclerView) card(order, "储值卡").findViewById(R.id.recycler)).getChildAt(0);
        line.findViewById(R.id.linear_add_project).performClick();
        CardProjectListActivity projects = follow(order, CardProjectListActivity.class);
        // The project list loads asynchronously, so the row lookup waits until an adapter is
        // attached.
        until(() -> adapter(projects, R.id.recycler_view) != null);
        tapRow(projects, R.id.recycler_view, "美白焕肤疗程", R.id.linear_state);
        tap(projects, R.id.linear_right);
        // The line is looked up again after each change, so the assertions read the view the list
        // holds at position 0 now rather than one fetched earlier.
        line = ((RecyclerView) card(order, "储值卡").findViewById(R.id.recycler)).getChildAt(0);
        assertEquals("美白焕肤疗程", rowText(line, R.id.tv_pro_name));
        line.findViewById(R.id.ivStepperPlus).performClick();
        line = ((RecyclerView) card(order, "储值卡").findViewById(R.id.recycler)).getChildAt(0);
        ((EditText) line.findViewById(R.id.et_money)).setText("298");
        tap(order, R.id.ll_select_staff);
        SelectStaffActivityTwo staff = follow(order, SelectStaffActivityTwo.class);
        // Waits until at least one staff row exists before searching for the staff member by name.
        until(() -> adapter(staff, R.id.recycler2).getItemCount() > 0);
        tapRow(staff, R.id.recycler2, "王丽", R.id.ll_selected);
        tap(staff, R.id.linear_right);
        assertEquals("王丽", text(order, R.id.tv_select_staff));

        // With a staff member chosen, submitting opens the summary screen instead of the refusal
        // toast seen in the second test.
        tap(order, R.id.btn_submit);
        JIeSuanActivity summary = follow(order, JIeSuanActivity.class);
        assertEquals("总共: ¥298.0", text(summary, R.id.tv_summry_chuzhika));
        assertEquals("总共: 1项 1次", text(summary, R.id.tv_summry_cika));
        tap(summary, R.id.btn_submit);
        try {
            // Waiting for the summary to finish lets the settlement reach the store before the
            // toast and the card records are checked.
            until(summary::isFinishing);
            assertEquals("结算成功", ShadowToast.getTextOfLatestToast());
            assertEquals("2902.00", store.findById("cards", 3).getString("surplusPrice"));
            // Count card 7 drops by the one visit added with the plus stepper, from 7 to 6.
            assertEquals("6", store.findById("cards", 7).getString("surplusNum"));
        } finally {
            // Runs even when an assertion fails, because the settlement has changed cards 3 and 7
            // and later tests expect the seeded values.
            TestBackend.restart();
        }
    }

    @Test
    public void settlingWithoutAStaffMemberIsRefused() {
        AddXiaoFeiActivity order = scan();
        // A visit is added but no staff member is chosen, so the staff choice is the only thing
        // missing when submitting.
        card(order, "次卡").findViewById(R.id.ivStepperPlus).performClick();
        tap(order, R.id.btn_submit);
        assertEquals("请选择优美师!", ShadowToast.getTextOfLatestToast());
        // No intent queued on the order screen means submitting did not move on to the summary.
        assertNull(shadowOf(order).getNextStartedActivity());
    }

    /** Scans the pay code from HomeFragment3's scan button and waits for the customer's cards. */
    private AddXiaoFeiActivity scan() {
        // setup() runs create, start and resume, and the capture screen is expected to have read
        // the image and finished during them.
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, new Intent()).setup().get();
        assertTrue(capture.isFinishing());
        AddXiaoFeiActivity order = follow(capture, AddXiaoFeiActivity.class);
        // The customer's cards arrive asynchronously, and the list has no adapter until they do.
        until(() -> adapter(order, R.id.recycler_view) != null);
        return order;
    }

    /** The row of the customer's card of that type, laid out afresh. */
    @SuppressWarnings("unchecked")
    private static View card(Activity order, String typeName) {
        // Finds the adapter position whose card type name matches and returns the view at that
        // position; a missing type fails the test with the type name.
        List<CardBean> cards = adapter(order, R.id.recycler_view).getDataSource();
        for (int i = 0; i < cards.size(); i++) {
            if (typeName.equals(cards.get(i).getCardTypeName())) {
                return row(order, R.id.recycler_view, i);
            }
        }
        throw new AssertionError("no " + typeName);
    }

    /**
     * Encodes the text as a 300 by 300 QR matrix, paints set modules black and the rest white into
     * an RGB image, and writes it as a PNG inside the temporary folder.
     */
    private File payCodeImage(String text) throws IOException, WriterException {
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(code.getWidth(), code.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < code.getWidth(); x++) {
            for (int y = 0; y < code.getHeight(); y++) {
                image.setRGB(x, y, code.get(x, y) ? 0x000000 : 0xffffff);
            }
        }
        File file = new File(folder.getRoot(), "pay-code.png");
        ImageIO.write(image, "png", file);
        return file;
    }

    private static void tapRow(Activity screen, int listId, String label, int viewId) {
        // Positions are tried in adapter order, and the first row whose project-name or name view
        // shows the label gets the click on viewId; if none matches, the test fails with the
        // label.
        List<?> rows = adapter(screen, listId).getDataSource();
        for (int i = 0; i < rows.size(); i++) {
            View row = row(screen, listId, i);
            // rowText gives null when the row lacks that view, and label.equals(null) is false, so
            // a row with only one of the two name views still matches on the other.
            if (label.equals(rowText(row, R.id.tv_pro_name)) || label.equals(rowText(row, R.id.tv_name))) {
                row.findViewById(viewId).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + label);
    }

    private static View row(Activity screen, int listId, int position) {
        RecyclerView list = (RecyclerView) screen.findViewById(listId);
        // Measuring and laying out at 1080 by 20000 pixels with exact specs makes the list tall
        // enough to bind holders far down the list; without a layout pass
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(View row, int id) {
        TextView view = (TextView) row.findViewById(id);
        // Null when the row has no view with that id.
        return view == null ? null : view.getText().toString();
    }

    private static RecyclerviewBasicAdapter adapter(Activity screen, int listId) {
        return (RecyclerviewBasicAdapter) ((RecyclerView) screen.findViewById(listId)).getAdapter();
    }

    private static <T extends Activity> T follow(Activity opener, Class<T> screen) {
        // Robolectric removes the intent it returns from the queue, so each call sees the next
        // screen started; the class check fails the test if a different screen was opened.
        Intent intent = shadowOf(opener).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
