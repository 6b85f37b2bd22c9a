/*
 * Opens a stored-value card for a customer. init binds the views, copies the card type, customer
 * and staff ids from the launching intent, and pre-fills today's date. The date row opens a reused
 * picker that accepts only dates up to today. The right-hand action validates both price fields
 * through solvePrice and sends BuyerLogic.addCard under the R.id.addCard code, and onSuccess or
 * onFail handles the reply under that same code.
 */
package com.ixsanex.ui.buyer.card;

import android.app.Dialog;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixsanex.AppDroid;
import com.ixsanex.R;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.model.MsgBean;
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.buy.logic.BuyerLogic;
import com.ixsanex.util.FormattingUtils;

import java.util.Calendar;

/**
 * 创建储值卡
 */
public class CreateStoredCardActivity extends BaseActivity implements OptListener {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_left)
    TextView tvLeft;
    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    @Bind(R.id.tv_card_date)
    TextView tvCardDate;
    @Bind(R.id.ll_card_date)
    LinearLayout llCardDate;
    @Bind(R.id.et_card_total_price)
    EditText etCardTotalPrice;
    @Bind(R.id.ll_card_total_price)
    LinearLayout llCardTotalPrice;
    @Bind(R.id.et_card_surplus_price)
    EditText etCardSurplusPrice;
    @Bind(R.id.ll_card_surplus_price)
    LinearLayout llCardSurplusPrice;
    //开卡信息
    private String cardType = "", customerId = "", cardId = "", shopId = "", projectId = "", personelId = "", remark = "";
    /**
     * cardId, projectId, totalNum, surplusNum, validityDate, validityDay and eCardId are never
     * assigned in this class, so addCard receives them as empty strings.
     */
    private String validityDay = "", validityDate = "", openCardDate = "", totalNum = "", surplusNum = "";
    private String totalPrice = "", surplusPrice = "", eCardId = "";
    private String expensePrice = "";
    private BuyerLogic customerLogic;
    private SelectTimeDialog selectTimeDialog;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_create_stored_card;

    }

    @Override
    public void init() {
        // Binding has to come first, because every view used below stays null until ButterKnife
        // fills it.
        ButterKnife.bind(this);
        customerLogic = new BuyerLogic(this);
        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("添加储值卡");
        linearRight.setVisibility(View.VISIBLE);
        tvRight.setText("开卡");
        tvRight.setTextColor(getColor(this, R.color.red_word));
        Intent intent = getIntent();
        // Extras are copied as-is; a missing extra leaves the field null rather than empty, and
        // that value goes straight into addCard.
        cardType = intent.getStringExtra("cardType");
        customerId = intent.getStringExtra("customerId");
        personelId = intent.getStringExtra("staffId");
        if (AppDroid.getInstance().getUserInfo() != null) {
            shopId = AppDroid.getInstance().getShopID();
        }
        Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based, hence the +1; month and day are not zero-padded.
        // openCardDate keeps this text until the picker or the submit step replaces it.
        tvCardDate.setText(calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + (calendar.get(Calendar.DAY_OF_MONTH)));
        openCardDate = tvCardDate.getText().toString();
    }

    @Override
    public void loadData() {

    }

    /*******************************************数据回调**********************************************************/
    @Override
    public void onSuccess(Message msg) {
        // Both callbacks assume msg.obj is an InfoResult and react only to the addCard request
        // code; any other code is ignored.
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.addCard:
                hideProgress();
                MsgBean msgBean = new MsgBean();
                msgBean.setFlag("91");
                getEventBus().post(msgBean);
                showToast(infoResult.getDesc());
                finish();
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.addCard:
                hideProgress();
                showToast(infoResult.getDesc());
                break;
        }
    }

    /*******************************************数据回调**********************************************************/

    /*******************************************控件点击回调**********************************************************/
    @OnClick({R.id.linear_back, R.id.linear_right, R.id.ll_card_date})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_back: {
                finish();
                break;
            }
            case R.id.ll_card_date: {
                // The dialog and its listener are built on the first tap only; later taps show the
                // same instance, whose callback keeps writing to this activity's fields.
                if (selectTimeDialog == null) {
                    selectTimeDialog = new SelectTimeDialog(this, 5);
                    selectTimeDialog.setOnClickListeneer(new SelectTimeDialog.OnCSClickListeneer() {
                        @Override
                        public void onSure(Dialog dialog, int year, int month, int day) {
                            // A rejected date leaves the dialog open with a toast, so the user can
                            // pick again without reopening it.
                            if (isLimitDate(year, month, day)) {
                                tvCardDate.setText(year + "-" + month + "-" + day);
                                openCardDate = tvCardDate.getText().toString();
                                dialog.dismiss();
                            } else {
                                showToast("开卡日期不能大于当前日期");
                            }
                        }

                        @Override
                        public void onCancle() {

                        }
                    });
                    selectTimeDialog.getSelectTimeDialog().show();
                } else {
                    selectTimeDialog.getSelectTimeDialog().show();
                }
                break;
            }
            case R.id.linear_right: {
                String totalPrice = etCardTotalPrice.getText().toString();
                String surplusPrice = etCardSurplusPrice.getText().toString();
                // prices[0] is the total and prices[1] the total minus the remaining balance, that
                // is, the amount already used; entering 100 and 30 gives 100 and 70.
                double[] prices = solvePrice(totalPrice, surplusPrice);
                // A blank, zero or unparsable total stops submission here.
                if (prices[0] == 0) {
                    showToast("请输入开卡金额");
                    return;
                }
                // A remaining balance above the total makes the used amount negative, for example
                // 100 and 120 give -20, and is refused.
                if (prices[1] < 0) {
                    showToast("已用金额不能大于总金额");
                    return;
                }
                this.totalPrice = FormattingUtils.solvePriceType(prices[0]);
                expensePrice = this.totalPrice;
                this.surplusPrice = FormattingUtils.solvePriceType(prices[1]);
                // The date text is normalised here, and the request then appends a fixed midnight
                // time to it.
                openCardDate = FormattingUtils.solveDateType(openCardDate);
                //开卡
                showProgress("正在添加卡,请稍后...");
                // The reply arrives in onSuccess or onFail under R.id.addCard, and both hide the
                // progress dialog shown just above.
                customerLogic.addCard(R.id.addCard, shopId, personelId, customerId, cardType, cardId, projectId,
                        totalNum, surplusNum, openCardDate + " 00:00:00",
                        validityDate, validityDay, this.totalPrice, this.surplusPrice, eCardId, expensePrice);
                break;
            }
        }
    }

    @Override
    public void onOptClick(View v, Object obj) {
        switch (v.getId()) {
            case R.id.rl_no_net:
                loadData();
                break;
            case R.id.rl_error:
                loadData();
                break;
            case R.id.rl_no_data:
                loadData();
                break;
        }
    }

    /*******************************************控件点击回调**********************************************************/
    //将价格转为double型，没有时为0
    private double[] solvePrice(String strTotalPrice, String strSurplusPrice) {
        double totalPrice = 0.00;
        double surplusPrice = 0.00;
        // Both parses share one try block. If the total fails, both values stay 0. If only the
        // remaining balance fails, for example because it is blank, it stays 0 and the whole total
        // counts as used.
        try {
            totalPrice = Double.parseDouble(strTotalPrice);
            surplusPrice = Double.parseDouble(strSurplusPrice);
        } catch (Exception e) {
        }
        double[] prices = new double[2];
        prices[0] = totalPrice;
        prices[1] = totalPrice - surplusPrice;
        return prices;
    }
    //不能选择比当前时间晚的时间
    private boolean isLimitDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        int yearNow = calendar.get(Calendar.YEAR);
        int monthNow = calendar.get(Calendar.MONTH) + 1;
        int dayNow = calendar.get(Calendar.DAY_OF_MONTH);
        // Returns true for any date on or before today, comparing year, then 1-based month, then
        // day. If today is the 5th, day 5 of this month passes and day 6 fails.
        return yearNow > year || (yearNow == year && monthNow > month)
                || (yearNow == year && monthNow == month && dayNow >= day);
    }
}
