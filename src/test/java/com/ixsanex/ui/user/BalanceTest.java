/*
 * Tests the owner's balance and withdrawals, the bank list with its letter bar and search, the
 * paged transaction history with its detail screens, and changing the profile picture, under
 * Robolectric against the TestBackend store. Screens open through the OpenedScreens rule, often
 * with the intent the previous screen started, so each screen gets the extras its caller set.
 * Tests that write records, change the balance or change the header restart the backend in
 * finally. The refused-withdrawal and cancelled-clip tests instead check that nothing changed. The
 * helpers read adapter data, lay lists out tall so every row has a holder, and feed touch
 * sequences to the letter bar and the refresh layout.
 */
package com.ixsanex.ui.user;

import static com.ixsanex.Screens.tap;
import static com.ixsanex.Screens.text;
import static com.ixsanex.Screens.type;
import static com.ixsanex.TestBackend.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixsanex.R;
import com.ixsanex.OpenedScreens;
import com.ixsanex.TestBackend;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.ui.photopicker.PhotoPickerActivity;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.logic.user.logic.UserLogic;
import com.ixsanex.logic.user.model.AccountRecordMoneyBean;
import com.ixsanex.logic.user.model.BankBean;
import com.ixsanex.logic.user.model.UserInfo;
import com.ixsanex.stub.server.ShopStore;
import com.ixsanex.ui.buyer.view.SideBar;

import org.junit.Rule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The owner's balance, withdrawals, the bank picker, the transaction history and the profile picture. */
@RunWith(RobolectricTestRunner.class)
public class BalanceTest {
    @Rule
    public final OpenedScreens screens = new OpenedScreens();
    private ShopStore store;

    @Before
    public void logIn() {
        // Every test here acts as the owner, business 1 in the store.
        TestBackend.loginOwner();
        store = TestBackend.server().getStore();
    }

    @Test
    public void theBalanceShows() {
        MyCountActivity screen = screens.open(MyCountActivity.class, null);
        // The stored balance of 1280.00 shows with 元 appended.
        until(() -> text(screen, R.id.tv_money).equals("1280.00元"));
    }

    @Test
    public void withdrawToAnAccountLowersTheBalanceAndIsListed() {
        MyCountActivity count = screens.open(MyCountActivity.class, null);
        until(() -> text(count, R.id.tv_money).equals("1280.00元"));
        tap(count, R.id.btn_money);
        // The apply screen is built from the intent the balance screen started, so it gets the
        // caller's extras.
        PutApplyActivity screen = openApply(shadowOf(count).getNextStartedActivity());
        type(screen, R.id.et_pay_baby_account, "13900001111");
        // The button's label turning to 修改 shows the account was accepted.
        tap(screen, R.id.bt_pay_baby);
        assertEquals("修改", text(screen, R.id.bt_pay_baby));
        // Withdrawing 100.50 from 1280.00 leaves 1179.50. The balance screen, still open, shows
        // the new amount without being reopened.
        type(screen, R.id.et_money, "100.50");
        tap(screen, R.id.btn_action);
        try {
            until(screen::isFinishing);
            assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
            until(() -> text(count, R.id.tv_money).equals("1179.50元"));
            HistoryMoneyActivity history = openHistory();
            // The new withdrawal heads the history as its newest record, with a minus sign on the
            // amount.
            assertEquals("提现-支付宝", rowText(history, 0, R.id.tv_record_name));
            assertEquals("-100.50", rowText(history, 0, R.id.tv_record_money));
            // The stored record for business 1 keeps the account number typed in.
            JSONObject record = store.findLast("accountRecords", "businessId", 1);
            assertEquals("13900001111", record.getString("alipayAccount"));
        } finally {
            TestBackend.restart();
        }
    }

    @Test
    public void anAmountAboveTheBalanceOrNoNumberIsNotSent() {
        PutApplyActivity screen = openApply(null);
        // The record count is taken first, so the end of the test can show that neither refused
        // attempt wrote anything.
        int records = store.table("accountRecords").size();
        type(screen, R.id.et_pay_baby_account, "13900001111");
        tap(screen, R.id.bt_pay_baby);
        // 1280.01 is one cent over the 1280.00 balance, so the screen refuses it.
        type(screen, R.id.et_money, "1280.01");
        tap(screen, R.id.btn_action);
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // A lone dot has no digits and gets the same toast as an empty amount.
        type(screen, R.id.et_money, ".");
        tap(screen, R.id.btn_action);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals(records, store.table("accountRecords").size());
        assertEquals("1280.00", store.findById("users", 1).getString("balance"));
    }

    @Test
    public void withdrawToABankCardPickedFromTheList() {
        PutApplyActivity screen = openApply(null);
        // This checkbox picks the bank-card method, whose name, number and bank fields are filled
        // next.
        tap(screen, R.id.smoothCheckBox3);
        type(screen, R.id.et_bank_card_name, "林晓");
        type(screen, R.id.et_bank_card_number, "6225880123456783");
        tap(screen, R.id.iv_choose_bank);
        ChooseBankActivity banks = screens.open(ChooseBankActivity.class, shadowOf(screen).getNextStartedActivity());
        RecyclerView list = banks.findViewById(R.id.recycler_view);
        until(() -> data(list).size() > 0);
        List<BankBean> rows = data(list);
        // The first six rows are the hot banks under the header 热门, in a fixed order.
        assertEquals("热门", rows.get(0).getSortLetters());
        assertEquals(Arrays.asList("中国工商银行", "中国建设银行", "中国农业银行", "中国银行", "招商银行", "其它银行"),
                Arrays.asList(rows.get(0).getName(), rows.get(1).getName(), rows.get(2).getName(),
                        rows.get(3).getName(), rows.get(4).getName(), rows.get(5).getName()));
        // From row 6 on, the rows must be sorted by letter. The loop compares each pair starting
        // with rows 6 and 7.
        for (int i = 7; i < rows.size(); i++) {
            assertTrue(rows.get(i - 1).getSortLetters().compareTo(rows.get(i).getSortLetters()) <= 0);
        }
        // indexOf returns -1 for a missing name, and get(-1) then throws.
        int jiaoTong = indexOf(rows, "交通银行");
        assertEquals("J", rows.get(jiaoTong).getSortLetters());
        // Pressing J shows J in tv_center and scrolls the list. layOut applies that scroll at the
        // list's current size, so the visible range can be read and must contain 交通银行.
        touchLetter(banks.findViewById(R.id.sidrbar), "J");
        assertEquals("J", text(banks, R.id.tv_center));
        layOut(list);
        LinearLayoutManager manager = (LinearLayoutManager) list.getLayoutManager();
        assertTrue(manager.findFirstVisibleItemPosition() <= jiaoTong && jiaoTong <= manager.findLastVisibleItemPosition());

        // Typing fills a separate search list. Its single match for 招商 is clicked, the bank screen
        // finishes, and the chosen name then appears on the apply screen.
        type(banks, R.id.et_search, "招商");
        RecyclerView found = banks.findViewById(R.id.search_recycler_view);
        assertEquals(1, data(found).size());
        row(found, 0).findViewById(R.id.ll_bank).performClick();
        until(banks::isFinishing);
        until(() -> text(screen, R.id.tv_bank).equals("招商银行"));
        tap(screen, R.id.bt_bank);
        assertEquals("修改", text(screen, R.id.bt_bank));
        // 200 from 1280.00 leaves 1080.00. The record stores paymentMode card with the holder,
        // number and bank typed above.
        type(screen, R.id.et_money, "200");
        tap(screen, R.id.btn_action);
        try {
            until(screen::isFinishing);
            JSONObject record = store.findLast("accountRecords", "businessId", 1);
            assertEquals("card", record.getString("paymentMode"));
            assertEquals("林晓", record.getString("bankCardName"));
            assertEquals("6225880123456783", record.getString("bankCardAccount"));
            assertEquals("招商银行", record.getString("bankName"));
            assertEquals("1080.00", store.findById("users", 1).getString("balance"));
        } finally {
            TestBackend.restart();
        }
    }

    @Test
    public void browseTheHistoryPageByPageAndOpenARecordOfEachKind() {
        HistoryMoneyActivity screen = openHistory();
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // The first page holds 10 records.
        assertEquals(10, data(list).size());
        View refresh = screen.findViewById(R.id.refresh);
        // Laid out this tall, the list can scroll neither way, so each drag below reaches the
        // refresh layout.
        tall(refresh); // every row shows: the list is at its top and at its end
        // Dragging from 600 to 0 pushes for the next page, making 13. Dragging from 0 to 600 pulls
        // to refresh, which brings back just the first 10.
        drag(refresh, 600, 0);
        until(() -> data(list).size() == 13);
        List<AccountRecordMoneyBean> rows = data(list);
        assertEquals("2024-09-02 10:30:00", rows.get(12).getCreateDate());
        drag(refresh, 0, 600);
        until(() -> data(list).size() == 10);

        int withdrawal = 0; // the newest: 提现-支付宝 of 200.00, not paid out yet
        assertEquals("-200.00", rowText(screen, withdrawal, R.id.tv_record_money));
        // The detail screen is built from the intent the row click started. It shows the amount
        // without the list's minus sign.
        row(list, withdrawal).performClick();
        RecordDetailsActivity details = screens.open(RecordDetailsActivity.class, shadowOf(screen).getNextStartedActivity());
        until(() -> text(details, R.id.tv_money).equals("200.00"));
        assertEquals("支付宝", text(details, R.id.tv_payment_mode));
        assertEquals("13800000001", text(details, R.id.tv_zhanghao));
        assertEquals("待处理", text(details, R.id.tv_state));

        int income = 1; // 项目收入-全身精油SPA of 388.00, less 38.80 commission
        // The list shows the net amount. Its detail screen splits it into the gross +388.00 and
        // the commission -38.80, which sum to +349.20.
        assertEquals("+349.20", rowText(screen, income, R.id.tv_record_money));
        assertEquals("已扣除佣金", rowText(screen, income, R.id.tv_yongjin));
        row(list, income).performClick();
        IncomeDetailsActivity incomeDetails = screens.open(IncomeDetailsActivity.class, shadowOf(screen).getNextStartedActivity());
        until(() -> text(incomeDetails, R.id.tv_money).equals("+349.20"));
        assertEquals("李娜", text(incomeDetails, R.id.tv_1));
        assertEquals("+388.00", text(incomeDetails, R.id.tv_4));
        assertEquals("-38.80", text(incomeDetails, R.id.tv_5));
    }

    @Test
    public void changeTheProfilePicture() throws IOException {
        // The gallery picker reads external storage, so the storage is mounted and the storage and
        // camera permissions are granted before the screen opens.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // A real PNG in the public pictures directory, so the picker lists its path.
        File photo = picture(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "me.png");
        PerfectUserActivity screen = screens.open(PerfectUserActivity.class, null);
        // The phone appearing in tv_two shows the profile has loaded.
        until(() -> text(screen, R.id.tv_two).equals(TestBackend.OWNER_PHONE));
        tap(screen, R.id.linear_one);
        ShadowDialog.getLatestDialog().findViewById(R.id.linear_gallery_container).performClick();
        PhotoPickerActivity picker = screens.open(PhotoPickerActivity.class, shadowOf(screen).getNextStartedActivityForResult().intent);
        RecyclerView grid = picker.findViewById(R.id.recycler_view);
        // The photo's row is found by its path among the grid's data strings.
        row(grid, data(grid).indexOf(photo.getPath())).performClick();
        tap(picker, R.id.linear_right);

        // Confirming the picker makes the profile screen start the clip screen, passing the chosen
        // path.
        Intent toClip = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(photo.getPath(), toClip.getStringExtra("path"));
        ClipActivity clip = screens.open(ClipActivity.class, toClip);
        tap(clip, R.id.id_action_clip);
        until(clip::isFinishing);
        // The clip screen's result code and intent are handed back with receiveResult, matched to
        // the intent that started it.
        Intent clipped = shadowOf(clip).getResultIntent();
        shadowOf(screen).receiveResult(toClip, shadowOf(clip).getResultCode(), clipped);
        try {
            until(screen::isFinishing);
            assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
            TestBackend.Replies info = new TestBackend.Replies();
            // Reads the header through the same business-info endpoint the app uses. Its upload
            // must hold exactly the clipped file's bytes.
            new UserLogic(info).getBusinessInfo(0, "1");
            String header = ((UserInfo) ((InfoResult) TestBackend.await(info).obj).getExtraObj()).getHeader();
            assertArrayEquals(Files.readAllBytes(new File(clipped.getStringExtra("path")).toPath()), store.upload(header));
        } finally {
            TestBackend.restart();
        }
    }

    @Test
    public void aClipClosedWithoutAPictureKeepsTheProfile() {
        PerfectUserActivity screen = screens.open(PerfectUserActivity.class, null);
        until(() -> text(screen, R.id.tv_two).equals(TestBackend.OWNER_PHONE));
        String header = store.findById("users", 1).getString("header");
        // Calling onActivityResult directly with RESULT_CANCELED and a null intent is what closing
        // the clip produces. The screen must stay open with the stored header unchanged.
        screen.onActivityResult(screen.REQUEST_FROM_CLIP, Activity.RESULT_CANCELED, null);
        assertFalse(screen.isFinishing());
        assertEquals(header, store.findById("users", 1).getString("header"));
    }

    /** The withdrawal screen once the balance and the methods are in. */
    private PutApplyActivity openApply(Intent intent) {
        // Waits until tv_total shows the stored balance without 元 and tv_three shows 银行卡. Both
        // replies are then in before anything is typed.
        PutApplyActivity screen = screens.open(PutApplyActivity.class, intent);
        until(() -> text(screen, R.id.tv_total).equals(store.findById("users", 1).getString("balance"))
                && text(screen, R.id.tv_three).equals("银行卡"));
        return screen;
    }

    private HistoryMoneyActivity openHistory() {
        HistoryMoneyActivity screen = screens.open(HistoryMoneyActivity.class, null);
        // Returns only once the first page has rows, so callers can count and click at once.
        until(() -> data(screen.findViewById(R.id.recyclerview)).size() > 0);
        return screen;
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> data(RecyclerView recycler) {
        // The unchecked cast assumes a RecyclerviewBasicAdapter. A null source becomes an empty
        // list, so the polls can call size().
        List<T> data = ((RecyclerviewBasicAdapter<T>) recycler.getAdapter()).getDataSource();
        return data == null ? new ArrayList<T>() : data;
    }

    private static int indexOf(List<BankBean> banks, String name) {
        for (int i = 0; i < banks.size(); i++) {
            if (name.equals(banks.get(i).getName())) {
                return i;
            }
        }
        return -1;
    }

    /** Lays the view out again at the size it has on screen. */
    private static void layOut(View view) {
        // Measures at the current width and height and lays out in place, so a pending scroll
        // takes effect without resizing. A view never laid out would be measured at 0 × 0.
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    /** Lays the view out tall enough to hold every row of its list. */
    private static void tall(View view) {
        // 20000 pixels is taller than any list here, so every row gets bound.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20000);
    }

    /** The row at that position, after laying the list out tall enough to hold every row. */
    private static View row(RecyclerView recycler, int position) {
        // Lays the list out again on each call, because its data may have grown since the last
        // one.
        tall(recycler);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(HistoryMoneyActivity screen, int position, int id) {
        return ((TextView) row(screen.findViewById(R.id.recyclerview), position).findViewById(id)).getText().toString();
    }

    /** A finger down on the letter bar at that letter. */
    private static void touchLetter(SideBar bar, String letter) {
        // Aims at the middle of the letter's band, (index + 0.5) × height / count. For example, at
        // index 10 of 27 on a 2700-pixel bar, y is 1050. Only ACTION_DOWN is sent.
        float y = (Arrays.asList(SideBar.LETTERS).indexOf(letter) + 0.5f) * bar.getHeight() / SideBar.LETTERS.length;
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
    }

    /** A finger drawn from one height to another over the view (up: push for more; down: pull to refresh). */
    private static void drag(View view, float fromY, float toY) {
        // The finger goes down at fromY, makes six moves 10 ms apart, each a sixth of the way, and
        // lifts at toY after 70 ms. For example, 600 to 0 passes 500, 400, 300, 200, 100 and 0.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        for (int step = 1; step <= 6; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 10, MotionEvent.ACTION_MOVE, 50,
                    fromY + (toY - fromY) * step / 6, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 70, MotionEvent.ACTION_UP, 50, toY, 0));
    }

    private static File picture(File dir, String name) throws IOException {
        // The result of mkdirs is not checked. If the folder could not be made, the
        // FileOutputStream throws instead.
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 64 × 48 bitmap saved as PNG at quality 100. try-with-resources closes the stream
            // before the path is returned, so the picker reads a complete file.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
