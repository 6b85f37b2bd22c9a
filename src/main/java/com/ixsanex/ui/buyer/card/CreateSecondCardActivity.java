/*
 * Screen that opens a count-based card for a customer and a project. init reads the project,
 * customer, card and staff ids from the launching intent and fills the date row with today's date,
 * while the view fields come from the generated view binder. Tapping the date row opens a picker
 * that refuses future dates. Tapping the right-hand action parses the price and count inputs,
 * validates them and calls BuyerLogic.addCard with request id R.id.addCard. The result comes back
 * through onSuccess or onFail under that same id, and each hides the progress dialog shown before
 * the call.
 */
package com.ixsanex.ui.buyer.card;

import android.app.Dialog;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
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
 * 开次卡
 */
public class CreateSecondCardActivity extends BaseActivity implements OptListener {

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
    @Bind(R.id.et_card_total_second)
    EditText etCardTotalSecond;
    @Bind(R.id.ll_card_total_second)
    LinearLayout llCardTotalSecond;
    @Bind(R.id.et_card_used_second)
    EditText etCardUsedSecond;
    @Bind(R.id.ll_card_used_second)
    LinearLayout llCardUsedSecond;

    /**
     * Created on the first tap of the date row and reused afterwards, so its listener is attached
     * only once.
     */
    private SelectTimeDialog selectTimeDialog;
    private BuyerLogic customerLogic;


    private String cardType = "";
    private String customerId = "";
    private String cardId = "";
    private String shopId = "";
    private String projectId = "";
    private String personelId = "";
    private String remark = "";
    private String validityDay = "";
    private String validityDate = "";
    private String openCardDate = "";
    private String totalNum = "";
    private String surplusNum = "";
    private String totalPrice = "";
    private String surplusPrice = "";
    private String eCardId = "";
    private String expensePrice = "";

    @Override
    public int getLayoutResId() {
        return R.layout.activity_create_second_card;
    }

    @Override
    public void init() {
        // Binding must happen before any view field is touched below, because the fields stay null
        // until then.
        ButterKnife.bind(this);
        customerLogic = new BuyerLogic(this);
        linearBack.setVisibility(View.VISIBLE);
        linearRight.setVisibility(View.VISIBLE);
        tvRight.setText("开卡");
        tvRight.setTextColor(getColor(this, R.color.red_word));
        Intent intent = getIntent();
        tvTitle.setText("添加次卡(" + intent.getStringExtra("projectName") + ")");
        cardType = intent.getStringExtra("cardType");//卡类型
        projectId = intent.getStringExtra("projectId");//项目Id
        customerId = intent.getStringExtra("customerId");//客户Id
        eCardId = intent.getStringExtra("eCardId");//卡Id
        personelId = intent.getStringExtra("staffId");//员工Id
        // shopId stays empty when there is no logged-in user info.
        if (AppDroid.getInstance().getUserInfo() != null) {
            shopId = AppDroid.getInstance().getShopID();
        }
        // Calendar.MONTH is zero-based, hence the +1. The parts are not zero-padded, so the fifth
        // day of month 2 shows as year-2-5.
        final Calendar calendar = Calendar.getInstance();
        tvCardDate.setText(calendar.get(Calendar.YEAR) + "-"
                + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH));
        openCardDate = tvCardDate.getText().toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult result = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.addCard:
                hideProgress();
                // On success, a MsgBean with flag 91 is posted on the event bus for its
                // subscribers, the server's description is shown and the screen closes.
                MsgBean bean = new MsgBean();
                bean.setFlag("91");
                getEventBus().post(bean);
                showToast(result.getDesc());
                finish();
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult result = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.addCard:
                hideProgress();
                showToast(result.getDesc());
                break;
        }
    }

    @OnClick({R.id.linear_back, R.id.ll_card_date, R.id.linear_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.ll_card_date:
                if (selectTimeDialog == null) {
                    selectTimeDialog = new SelectTimeDialog(CreateSecondCardActivity.this, 5);
                    selectTimeDialog.setOnClickListeneer(new SelectTimeDialog.OnCSClickListeneer() {
                        @Override
                        public void onSure(Dialog dialog, int year, int month, int day) {
                            // isLimitDate expects a 1-based month. A rejected date only shows a
                            // toast and leaves the dialog open for another pick.
                            if (isLimitDate(year, month, day)) {
                                tvCardDate.setText(year + "-" + month + "-" + day);
                                openCardDate = tvCardDate.getText().toString();
                                dialog.dismiss();
                            } else
                                showToast("开卡日期不能大于当前日期");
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
            case R.id.linear_right://开次卡
                // The price is parsed against a used amount of 0, so only prices[0] matters. The
                // counts are parsed as total and used, and nums[1] is the remaining count: total
                // 10 and used 3 give {10, 7}, while used 12 gives {10, -2}, which the checks below
                // reject.
                double[] prices = solvePrice(etCardTotalPrice.getText().toString(), "0");
                int[] nums = solveSecond(etCardTotalSecond.getText().toString(), etCardUsedSecond.getText().toString());
                // The checks run in order and only the first failure is shown. An empty or
                // unparsable price or total count reads as 0 and is reported as missing.
                if (TextUtils.isEmpty(projectId)) {
                    showToast("请选择项目");
                } else if (prices[0] == 0) {
                    showToast("请输入开卡金额");
                } else if (nums[0] == 0) {
                    showToast("请输入次数");
                } else if (nums[1] < 0) {
                    showToast("已用次数不能大于总次数");
                } else {
                    expensePrice = FormattingUtils.solvePriceType(prices[0]);
                    totalNum = nums[0] + "";
                    surplusNum = nums[1] + "";
                    openCardDate = FormattingUtils.solveDateType(openCardDate);
                    // getStringExtra yields null when the launching intent lacks eCardId, so it is
                    // replaced with an empty string before the request.
                    if (eCardId == null) {
                        eCardId = "";
                    }
                    showProgress("正在添加卡,请稍后...");
                    // The open date gets a midnight time suffix. The response arrives later in
                    // onSuccess or onFail under R.id.addCard.
                    customerLogic.addCard(R.id.addCard, shopId, personelId, customerId, cardType, "", projectId, "", "", openCardDate + " 00:00:00", totalNum, surplusNum, totalPrice, "", eCardId, expensePrice);
                }
                break;
        }
    }

    @Override
    public void onOptClick(View view, Object o) {
        switch (view.getId()) {
            case R.id.rl_no_net://数据加载失败(重新加载,点击操作)
                loadData();
                break;

            case R.id.rl_error://未获取到数据(重新加载,点击操作)
                loadData();
                break;

            case R.id.rl_no_data://数据为空(重新加载,点击操作)
                loadData();
                break;
        }
    }

    /**
     * 判断日期是否小于等于当前
     *
     * @param year
     * @param month
     * @param day
     * @return
     */
    private boolean isLimitDate(int year, int month, int day) {
        // Returns true when the picked date is today or earlier, comparing year first, then month,
        // then day. The month must be 1-based to match m. With the current date in month 3, day 15
        // of the same year, picking day 15 returns true and day 16 returns false.
        final Calendar calendar = Calendar.getInstance();
        int y = calendar.get(Calendar.YEAR);
        int m = calendar.get(Calendar.MONTH) + 1;
        int d = calendar.get(Calendar.DAY_OF_MONTH);
        if (y > year)
            return true;
        else if (y == year && m > month)
            return true;
        else if (y == year && m == month && d >= day)
            return true;
        else return false;
    }

    /**
     * Returns {total, total - used}. Both strings are parsed in one try block, so if total fails,
     * used is never parsed and the result is {0, 0}. If only used fails, the result is {total,
     * total}.
     */
    private double[] solvePrice(String total, String used) {
        double t = 0, u = 0;
        try {
            t = Double.parseDouble(total);
            u = Double.parseDouble(used);
        } catch (Exception e) {
        }
        double[] prices = new double[]{t, t - u};
        return prices;
    }

    /**
     * Integer counterpart of solvePrice with the same fallbacks. An empty used field leaves u at
     * 0, so the remaining count equals the total. A decimal such as 2.5 fails to parse and counts
     * as 0.
     */
    private int[] solveSecond(String total, String used) {
        int t = 0, u = 0;
        try {
            t = Integer.parseInt(total);
            u = Integer.parseInt(used);
        } catch (Exception e) {
        }
        int[] nums = new int[]{t, t - u};
        return nums;
    }
}
