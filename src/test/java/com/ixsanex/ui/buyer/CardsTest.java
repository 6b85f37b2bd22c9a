/*
 * Drives the member-card screens end to end under Robolectric and checks the outcome both on
 * screen and in the ShopStore tables the backend writes to. Each test builds its first activity
 * with hand-made extras and then moves forward with follow(), which takes the intent the previous
 * screen started and builds that screen. Backend replies arrive asynchronously, so every wait goes
 * through TestBackend.until. Results are read back either directly from the store or through
 * BuyerLogic calls, which validCards, card and records wrap. The store field is set before each
 * test, and the backend is restarted after each one.
 */
package com.ixsanex.ui.buyer;

import static com.ixsanex.Screens.tap;
import static com.ixsanex.Screens.text;
import static com.ixsanex.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixsanex.R;
import com.ixsanex.TestBackend;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.wheelview.WheelView;
import com.ixsanex.logic.buy.logic.BuyerLogic;
import com.ixsanex.logic.buy.model.CardBean;
import com.ixsanex.logic.buy.model.CusContBean;
import com.ixsanex.ui.buyer.card.AddCardActivity;
import com.ixsanex.ui.buyer.card.BuckleCardActivity;
import com.ixsanex.ui.buyer.card.BuckleChooseProjectActivity;
import com.ixsanex.ui.buyer.card.ChooseProjectActivity;
import com.ixsanex.ui.buyer.card.CreateSecondCardActivity;
import com.ixsanex.ui.buyer.card.CreateStoredCardActivity;
import com.ixsanex.ui.buyer.card.CreateTimeCardActivity;
import com.ixsanex.stub.server.ShopStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

/**
 * Member cards against the backend stand-in: opening each kind, a consumption, the card's history
 * with renewal and deletion, and the expired cards. Each job starts at its card screen with the
 * extras the customer screen sends.
 */
@RunWith(RobolectricTestRunner.class)
public class CardsTest {
    /**
     * Direct view of the backend's tables, used to assert on saved rows and to seed an extra card
     * in the renewal test.
     */
    private ShopStore store;

    /**
     * The store reference is taken before the owner logs in; every screen below expects a
     * logged-in owner.
     */
    @Before
    public void logIn() {
        store = TestBackend.server().getStore();
        TestBackend.loginOwner();
    }

    /**
     * Tests here create, change and delete cards and records in the store, so the backend is
     * restarted after every test.
     */
    @After
    public void reseed() {
        TestBackend.restart();
    }

    @Test
    public void openAStoredValueCard() {
        // Customer 2 is passed as the customer; the staff extras preset the person shown on the
        // screen.
        AddCardActivity add = addCard("2");
        tap(add, R.id.linear_staff);
        pickStaff(add, "李娜");
        assertEquals("李娜", text(add, R.id.tv_staff));
        // Choosing the stored-value row starts CreateStoredCardActivity with the chosen staff
        // member carried along.
        tapRow(add, R.id.recycler_view, "储值卡", R.id.tv_card);
        CreateStoredCardActivity create = follow(add, CreateStoredCardActivity.class);
        tap(create, R.id.ll_card_date);
        // The wheel date dialog is the newest dialog. Index 0 on both wheels selects month 1 and
        // day 1, and the year wheel is left as it is.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.wv_month)).setCurrentItem(0);
        ((WheelView) picker.findViewById(R.id.wv_day)).setCurrentItem(0);
        picker.findViewById(R.id.tv_sure).performClick();
        // The year wheel was not moved, so the expected text uses the current year, as in
        // "2025-1-1" when the test runs in 2025.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        assertEquals(year + "-1-1", text(create, R.id.tv_card_date));
        type(create, R.id.et_card_total_price, "1000");
        // The saved surplus is 800.00, which is the 1000 total less the 200 typed here. The field
        // is therefore treated as the amount already spent.
        type(create, R.id.et_card_surplus_price, "200");
        tap(create, R.id.linear_right);
        // Saving is asynchronous; the screen finishes only after the backend replies.
        TestBackend.until(create::isFinishing);
        // The list the customer screen would load shows this new card first, so index 0 is the
        // card just opened.
        CardBean card = validCards("2").get(0);
        assertEquals("储值卡", card.getCardTypeName());
        assertEquals("800.00", card.getSurplusPrice());
        assertEquals("1000.00", card.getTotalPrice());
        assertEquals("李娜", card.getPersonnelName());
        // The picker's "year-1-1" is stored zero-padded with a midnight time.
        assertEquals(year + "-01-01 00:00:00", card.getOpenCardTime());
    }

    @Test
    public void theStaffMemberTheCustomerHasStaysPickedWhenOnlyConfirmed() {
        AddCardActivity add = addCard("2");
        tap(add, R.id.linear_staff);
        SelectStaffActivityTwo select = follow(add, SelectStaffActivityTwo.class);
        // The staff list must be loaded before confirming, or the screen would finish with nothing
        // to return.
        TestBackend.until(() -> adapter(select, R.id.recycler2).getItemCount() > 0);
        tap(select, R.id.linear_right);
        assertTrue(select.isFinishing());
        assertEquals("王丽", text(add, R.id.tv_staff));
    }

    @Test
    public void openATimeCardOnAProjectPickedByCategory() {
        AddCardActivity add = addCard("4");
        tapRow(add, R.id.recycler_view, "时间卡", R.id.tv_card);
        ChooseProjectActivity choose = follow(add, ChooseProjectActivity.class);
        // Waits for more than one category and a non-empty project list. Without this, the
        // category tap below could run before the first load and be overwritten by it.
        TestBackend.until(() -> adapter(choose, R.id.recycler_view_left).getItemCount() > 1 && !names(choose).equals("[]"));
        tapRow(choose, R.id.recycler_view_left, "身体护理", R.id.ll_one);
        // names() renders the list like List.toString, so this exact match proves the right side
        // was reloaded with only that category's projects.
        TestBackend.until(() -> names(choose).equals("[肩颈舒缓理疗, 全身精油SPA]"));
        tapRow(choose, R.id.recycler_view_right, "肩颈舒缓理疗", R.id.tv_project);
        CreateTimeCardActivity create = follow(choose, CreateTimeCardActivity.class);
        tap(create, R.id.tv_start_date);
        // The start date is confirmed at the dialog's default.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        tap(create, R.id.tv_end_date);
        Dialog end = ShadowDialog.getLatestDialog();
        WheelView year = (WheelView) end.findViewById(R.id.wv_year);
        // Moves the end date one year past its default before confirming.
        year.setCurrentItem(year.getCurrentItem() + 1);
        end.findViewById(R.id.tv_sure).performClick();
        String days = text(create, R.id.et_validity_day);
        // The screen derives the validity days from the two dates; the test only requires at least
        // 366 and then expects that same number in both day fields of the saved card.
        assertTrue(days, Integer.parseInt(days) >= 366);
        type(create, R.id.et_card_total_price, "1380");
        tap(create, R.id.linear_right);
        TestBackend.until(create::isFinishing);
        // cardType "3" is how the store records a time card; findLast takes the newest matching
        // row.
        JSONObject card = store.findLast("cards", "shopCustomerId", "4", "cardType", "3");
        assertEquals("3", card.getString("projectId"));
        assertEquals(days, card.getString("validityDay"));
        assertEquals(days, card.getString("surplusDay"));
        assertEquals("1380.00", card.getString("totalPrice"));
        assertEquals("开卡成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void openACountCardButNotWithMoreUsedThanBought() {
        AddCardActivity add = addCard("4");
        tapRow(add, R.id.recycler_view, "次卡", R.id.tv_card);
        ChooseProjectActivity choose = follow(add, ChooseProjectActivity.class);
        TestBackend.until(() -> names(choose).contains("日式美睫"));
        tapRow(choose, R.id.recycler_view_right, "日式美睫", R.id.tv_project);
        CreateSecondCardActivity create = follow(choose, CreateSecondCardActivity.class);
        type(create, R.id.et_card_total_price, "1280");
        type(create, R.id.et_card_total_second, "10");
        // Used count 12 against a total of 10 must be refused before any request is sent.
        type(create, R.id.et_card_used_second, "12");
        tap(create, R.id.linear_right);
        assertEquals("已用次数不能大于总次数", ShadowToast.getTextOfLatestToast());
        // Nothing may be saved after the refusal.
        assertNull(store.find("cards", "shopCustomerId", "4", "cardType", "4"));
        // With 2 used out of 10, the saved surplusNum is 8.
        type(create, R.id.et_card_used_second, "2");
        tap(create, R.id.linear_right);
        TestBackend.until(create::isFinishing);
        // cardType "4" is the count card in the store.
        JSONObject card = store.find("cards", "shopCustomerId", "4", "cardType", "4");
        assertEquals("5", card.getString("projectId"));
        assertEquals("10", card.getString("totalNum"));
        assertEquals("8", card.getString("surplusNum"));
    }

    @Test
    public void aProjectThatHasTheCardOpensTheCard() {
        // Customer 1 already holds a count card on the project tapped below. Choosing that project
        // therefore opens the existing card's detail instead of a create screen.
        ChooseProjectActivity choose = Robolectric.buildActivity(ChooseProjectActivity.class, new Intent()
                .putExtra("customerId", "1").putExtra("cardType", "4").putExtra("staffId", "1")).setup().get();
        TestBackend.until(() -> names(choose).contains("深层补水护理"));
        tapRow(choose, R.id.recycler_view_right, "深层补水护理", R.id.tv_project);
        // Fully qualified, because the unqualified CardDetailActivity resolves to a different
        // class in this test's own package.
        com.ixsanex.ui.buyer.card.CardDetailActivity detail = follow(choose, com.ixsanex.ui.buyer.card.CardDetailActivity.class);
        // The chooser stays open under the detail screen.
        assertFalse(choose.isFinishing());
        // That existing card shows 7 left of 10; the later tests start from these numbers.
        TestBackend.until(() -> text(detail, R.id.tv_surplus).equals("剩余：7次"));
        assertEquals("10次", text(detail, R.id.tv_card_total_data));
    }

    @Test
    public void recordAVisitOnACountCard() {
        CustomerDetailsActivityNew2 customer = customer("1");
        // Row 0 of the customer's valid cards is card 7; its quick-deduct control starts
        // BuckleCardActivity.
        cardRow(customer, 0).findViewById(R.id.ll_buckle_once).performClick(); // card 7, 深层补水护理
        BuckleCardActivity buckle = follow(customer, BuckleCardActivity.class);
        assertEquals("王丽", text(buckle, R.id.tv_select_staff)); // the card's staff member
        tap(buckle, R.id.ll_select_staff);
        pickStaff(buckle, "张敏");
        assertEquals("张敏", text(buckle, R.id.tv_select_staff));
        tap(buckle, R.id.ll_select_time);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month index 2 is March. The screen shows it
        // unpadded as "2025-3-8".
        date.updateDate(2025, 2, 8);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main-looper work posted by the button before the chosen date is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2025-3-8", text(buckle, R.id.tv_select_time));
        type(buckle, R.id.et_effect_record, "补水后很舒服");
        tap(buckle, R.id.linear_right);
        TestBackend.until(buckle::isFinishing);
        // One deduction takes card 7 from 7 left to 6.
        assertEquals("6", store.findById("cards", 7).getString("surplusNum"));
        // Records come newest first, so index 0 is the visit just saved.
        CusContBean visit = records("7").get(0);
        assertEquals("2025-03-08 00:00:00", visit.getCreateTime());
        assertEquals("张敏", visit.getPersonnelName());
        assertEquals("补水后很舒服", visit.getRemark());
        assertEquals("1", visit.getOperation());
    }

    @Test
    public void payForAProjectFromAStoredValueCard() {
        // Starts the project chooser as the stored-value card screen does. The card itself is
        // fetched from the backend and passed in as an extra together with its id and open date.
        BuckleChooseProjectActivity choose = Robolectric.buildActivity(BuckleChooseProjectActivity.class, new Intent()
                .putExtra("cardType", "2").putExtra("customerId", "1").putExtra("cardId", "3")
                .putExtra("createCardDate", "2024-04-01 11:00:00").putExtra("card", card("3"))
                .putExtra("staffId", "1").putExtra("staffName", "王丽")).setup().get();
        TestBackend.until(() -> names(choose).contains("全身精油SPA"));
        tapRow(choose, R.id.recycler_view_right, "全身精油SPA", R.id.tv_project);
        BuckleCardActivity buckle = follow(choose, BuckleCardActivity.class);
        assertEquals("王丽", text(buckle, R.id.tv_select_staff));
        assertEquals("全身精油SPA", text(buckle, R.id.tv_project_name));
        type(buckle, R.id.et_price, "150");
        tap(buckle, R.id.linear_right);
        TestBackend.until(buckle::isFinishing);
        // After paying 150 from card 3, its stored surplus reads 3050.00.
        assertEquals("3050.00", store.findById("cards", 3).getString("surplusPrice"));
        CusContBean payment = records("3").get(0);
        assertEquals("150.00", payment.getRecordPrice());
        assertEquals("全身精油SPA", payment.getProjectName());
    }

    @Test
    public void aCardShowsItsHistoryIsRenewedAndDeleted() {
        CustomerDetailsActivityNew2 customer = customer("1");
        // Tapping the row body of card 7, rather than the quick-deduct control, opens its detail.
        // Here that detail is the CardDetailActivity in this package.
        cardRow(customer, 0).findViewById(R.id.rl_card).performClick(); // card 7
        CardDetailActivity detail = follow(customer, CardDetailActivity.class);
        assertEquals("次卡", text(detail, R.id.tv_card_name));
        assertEquals("赵雪", text(detail, R.id.tv_cardholder));
        // The detail lists the card's 4 records, newest first, as row 0's time shows.
        TestBackend.until(() -> adapter(detail, R.id.recycler_view_cus).getItemCount() == 4);
        assertEquals("2024-07-15 00:00:00", ((CusContBean) adapter(detail, R.id.recycler_view_cus).getDataSource().get(0)).getCreateTime());

        tap(detail, R.id.ll_continued_card);
        Dialog renew = ShadowDialog.getLatestDialog();
        // The renewal dialog preselects the card's staff member.
        assertEquals("王丽", ((TextView) renew.findViewById(R.id.select_staff)).getText().toString());
        ((TextView) renew.findViewById(R.id.et_renewal_second)).setText("5");
        ((TextView) renew.findViewById(R.id.et_renewal_price)).setText("800");
        // A copy of card 3 with today's open time is inserted before confirming. The
        // JSONObject(true) keeps key order, and dropping "id" lets the store assign a new one.
        // After the reload, this copy is listed first and card 7 moves to row 1.
        JSONObject storedValue = new JSONObject(true); // opened meanwhile: the newest, listed first
        storedValue.putAll(store.findById("cards", 3));
        storedValue.remove("id");
        storedValue.put("openCardTime", java.time.LocalDate.now() + " 09:00:00");
        store.insert("cards", storedValue);
        renew.findViewById(R.id.tv_sure_renewal).performClick();
        // Renewing 5 visits on a card with 7 left gives 12 left out of 10 + 5 = 15.
        TestBackend.until(() -> text(detail, R.id.tv_surplus).equals("剩余：12次"));
        assertEquals("15次", text(detail, R.id.tv_card_total_data));
        // The renewal appears as the newest record, carrying the 5 visits.
        assertEquals("5", records("7").get(0).getRecordNum());
        // The customer screen reloads after the renewal and now lists 3 cards, counting the
        // inserted copy.
        TestBackend.until(() -> adapter(customer, R.id.recycler_view).getItemCount() == 3);
        // Row 1 is card 7 with its new count; row 0 is the stored-value copy, which has no project
        // text.
        assertEquals("剩余：12次", ((TextView) cardRow(customer, 1).findViewById(R.id.tv_surplus)).getText().toString());
        assertEquals("", ((TextView) cardRow(customer, 0).findViewById(R.id.tv_card_project)).getText().toString());

        // On this detail screen the control opens a confirmation; accepting it deletes the card
        // and closes the screen.
        tap(detail, R.id.ll_buckle_once);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.until(detail::isFinishing);
        // Card 7 is gone from the store.
        assertNull(store.findById("cards", 7));
        assertTrue(ShadowToast.showedToast("删除成功"));
    }

    @Test
    public void expiredCardsAreListedWithTheValidOnes() {
        ExpiredCardActivity expired = Robolectric.buildActivity(ExpiredCardActivity.class, new Intent()
                .putExtra("customerId", "1").putExtra("personnelId", "1")).setup().get();
        // The expired-card screen lists 3 cards, which include a time card.
        TestBackend.until(() -> adapter(expired, R.id.recyclerview).getItemCount() == 3);
        StringBuilder types = new StringBuilder();
        for (Object card : adapter(expired, R.id.recyclerview).getDataSource()) {
            types.append(((CardBean) card).getCardTypeName()).append(' ');
        }
        assertTrue(types.toString(), types.toString().contains("时间卡"));
        // The valid-card query returns only 2 for the same customer, so the expired list holds at
        // least one card the valid list leaves out.
        assertEquals(2, validCards("1").size());
    }

    /** AddCardActivity for a customer of shop 1 as the customer screen opens it, card types loaded. */
    private AddCardActivity addCard(String customerId) {
        // The staff extras are what the screen shows until another person is picked; the staffPath
        // extra is passed empty.
        AddCardActivity add = Robolectric.buildActivity(AddCardActivity.class, new Intent().putExtra("customerId", customerId)
                .putExtra("staffId", "1").putExtra("staffName", "王丽").putExtra("staffPath", "")).setup().get();
        // Waits for the card-type rows, since tapRow can only find rows once they are loaded.
        TestBackend.until(() -> adapter(add, R.id.recycler_view).getItemCount() > 0);
        return add;
    }

    /** Follows the screen that the opener started to SelectStaffActivityTwo and picks the staff member. */
    private void pickStaff(Activity opener, String name) {
        // Each call consumes the next started intent, so it must follow the tap that opened the
        // picker.
        SelectStaffActivityTwo select = follow(opener, SelectStaffActivityTwo.class);
        TestBackend.until(() -> adapter(select, R.id.recycler2).getItemCount() > 0);
        // Ticks the named row; tapRow fails the test if no such row is shown.
        tapRow(select, R.id.recycler2, name, R.id.ll_selected);
        tap(select, R.id.linear_right);
        assertTrue(select.isFinishing());
    }

    /** Taps the view (viewId) in the list's row that shows label. */
    private static void tapRow(Activity screen, int listId, String label, int viewId) {
        // Robolectric does not lay lists out by itself. A fixed 1080×6000 layout binds the rows so
        // they appear as children.
        RecyclerView list = (RecyclerView) screen.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        // Only bound children are searched. A label on a row beyond the 6000-pixel height would
        // not be found.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (rowHas(row, label)) {
                row.findViewById(viewId).performClick();
                // Runs work the click posted to the main looper, such as starting the next screen
                // or reloading a list.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + label);
    }

    /**
     * Depth-first search for a TextView, including an EditText, whose whole text equals the label;
     * a partial match does not count.
     */
    private static boolean rowHas(View view, String label) {
        if (view instanceof TextView) {
            return label.equals(((TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (rowHas(group.getChildAt(i), label)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The customer screen, its valid cards listed and laid out, and its staff (whom the cards are handed) counted. */
    private static CustomerDetailsActivityNew2 customer(String customerId) {
        // Opens the customer screen with an empty personnelId.
        CustomerDetailsActivityNew2 customer = Robolectric.buildActivity(CustomerDetailsActivityNew2.class, new Intent()
                .putExtra("customerId", customerId).putExtra("personnelId", "")).setup().get();
        // Both the card list and the staff count come from separate replies, so the wait covers
        // both.
        TestBackend.until(() -> adapter(customer, R.id.recycler_view).getItemCount() > 0 && !text(customer, R.id.tv_staff_num).isEmpty());
        // Lays the list out once so row holders exist; the returned row is not used here.
        cardRow(customer, 0);
        return customer;
    }

    /** A card row of the customer screen, after laying its list out tall enough to hold every row. */
    private static View cardRow(CustomerDetailsActivityNew2 customer, int position) {
        RecyclerView list = (RecyclerView) customer.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        // Returns null, and so throws, if the position is outside the laid-out rows.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Builds the screen that the opener started last. */
    private static <T extends Activity> T follow(Activity opener, Class<T> screen) {
        // Takes the next intent recorded for the opener. If the opener started nothing, the intent
        // is null and the next line throws.
        Intent intent = shadowOf(opener).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The intent is used as recorded, without a Parcel round trip.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static RecyclerviewBasicAdapter adapter(Activity screen, int listId) {
        return (RecyclerviewBasicAdapter) ((RecyclerView) screen.findViewById(listId)).getAdapter();
    }

    /** The project names on the right of a project picker. */
    private static String names(Activity picker) {
        // Renders the picker's right-hand projects as "[a, b]", so an empty list reads "[]".
        StringBuilder names = new StringBuilder("[");
        for (Object project : adapter(picker, R.id.recycler_view_right).getDataSource()) {
            names.append(names.length() > 1 ? ", " : "").append(((CardBean) project).getProjectName());
        }
        return names.append("]").toString();
    }

    /** The customer's valid cards, as the customer screen asks for them. */
    private static List<CardBean> validCards(String customerId) {
        TestBackend.Replies replies = new TestBackend.Replies();
        // BuyerLogic replies through the Replies handler; TestBackend.await returns that Message,
        // whose obj is an InfoResult carrying the list.
        new BuyerLogic(replies).getCustomerCardList(0, customerId, "1", "");
        return (List<CardBean>) ((InfoResult) TestBackend.await(replies).obj).getExtraObj();
    }

    private static CardBean card(String cardId) {
        TestBackend.Replies replies = new TestBackend.Replies();
        new BuyerLogic(replies).getCardDetail(0, cardId);
        return (CardBean) ((InfoResult) TestBackend.await(replies).obj).getExtraObj();
    }

    /** The card's records, newest first. */
    private static List<CusContBean> records(String cardId) {
        TestBackend.Replies replies = new TestBackend.Replies();
        // Only the card id is set; the other filters are passed empty.
        new BuyerLogic(replies).getCusContList(0, cardId, "", "", "");
        Message reply = TestBackend.await(replies);
        return (List<CusContBean>) ((InfoResult) reply.obj).getExtraObj();
    }
}
