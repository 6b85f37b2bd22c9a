/*
 * Screen that deducts one use or an amount from a customer's card and sends the deduction to the
 * server. init reads the card, customer and staff details from the launching Intent, and
 * initViewData shows the fields for the card type (1 to 4). The date picker is limited to the
 * range from the card's creation date to today. Tapping the confirm row runs initDataBySure, which
 * checks the input and fills the request fields, then calls BuyerLogic.customerCard. The reply
 * comes back through onSuccess or onFail, matched on R.id.customerCard. A staff member picked on
 * another screen comes back through handlerMeg.
 */
package com.ixsanex.ui.buyer.card;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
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
import com.ixsanex.logic.buy.logic.BuyerLogic;
import com.ixsanex.logic.staff.model.StaffBean2;
import com.ixsanex.logic.user.model.UserInfo;
import com.ixsanex.ui.buyer.SelectStaffActivityTwo;
import com.ixsanex.util.FormattingUtils;

import java.sql.Date;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class BuckleCardActivity extends BaseActivity {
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
    @Bind(R.id.tv_project_name)
    TextView tvProjectName;
    @Bind(R.id.et_project_name)
    EditText etProjectName;
    @Bind(R.id.tv_select_time)
    TextView tvSelectTime;
    @Bind(R.id.ll_select_time)
    LinearLayout llSelectTime;
    @Bind(R.id.et_effect_record)
    EditText etEffectRecord;
    @Bind(R.id.et_price)
    EditText etPrice;
    @Bind(R.id.ll_buckle_chn)
    LinearLayout llBuckleChn;
    @Bind(R.id.tv_select_staff)
    TextView tvSelectStaff;
    @Bind(R.id.ll_select_staff)
    LinearLayout llSelectStaff;

    /**
     * The date currently chosen in the picker, with a zero-based month; the dialog reopens on it
     * and its listener updates it.
     */
    private int oYear;
    private int oMonth;
    private int oDay;
    /**
     * Today's date, taken once in init; it is used only to set the picker's upper limit.
     */
    private int nowYear;
    private int nowMonth;
    private int nowDay;
    /**
     * Start of the card's creation day in epoch milliseconds, used as the picker's lower limit; it
     * stays 0 if createCardDate cannot be parsed.
     */
    private long minDate;
    private String staffName = "";
    private String projectId;
    private String projectName;
    private String cardId;
    private String createCardDate;
    private String cardType;
    private String shopId;
    private String personnelId;
    private String customerId;
    private String deductNum;
    private String deductPrice;
    private String remark;
    private String expenseDate;
    private UserInfo userInfo;
    private Calendar calendar;
    private Intent intent;
    private BuyerLogic customerLogic;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_buckle_card;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        customerLogic = new BuyerLogic(this);
        userInfo = AppDroid.getInstance().getUserInfo();
        // shopId is read only when a logged-in user exists; otherwise it stays null and is sent as
        // null.
        if (userInfo != null) {
            shopId = AppDroid.getInstance().getShopID();
        }
        tvRight.setText("完成");
        tvRight.setTextColor(getColor(this, R.color.red_word));
        linearRight.setVisibility(View.VISIBLE);
        linearBack.setVisibility(View.VISIBLE);
        // Defaults the chosen date to today; the label shows the month one-based and unpadded, so
        // month index 2 appears as 3.
        calendar = Calendar.getInstance();
        oYear = calendar.get(Calendar.YEAR);
        oMonth = calendar.get(Calendar.MONTH);
        oDay = calendar.get(Calendar.DAY_OF_MONTH);
        nowYear = oYear;
        nowMonth = oMonth;
        nowDay = oDay;
        tvSelectTime.setText(oYear + "-" + (oMonth + 1) + "-" + oDay);

        intent = getIntent();
        personnelId = intent.getStringExtra("personnelId");
        staffName = intent.getStringExtra("personnelName");
        cardType = intent.getStringExtra("cardType");
        customerId = intent.getStringExtra("customerId");
        cardId = intent.getStringExtra("cardId");
        projectId = intent.getStringExtra("projectId");
        projectName = intent.getStringExtra("projectName");
        createCardDate = intent.getStringExtra("createCardDate");

        // Runs after the extras are read because it needs cardType, projectName and
        // createCardDate.
        initViewData(cardType);
        // With no staff id passed in, the label shows a prompt to pick staff instead of a name.
        if (TextUtils.isEmpty(personnelId)) {
            tvSelectStaff.setText("选择优美师");
        } else {
            tvSelectStaff.setText(staffName);
        }
    }

    private void initViewData(String cardType) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // The "yyyy-MM-dd" text is parsed to local midnight of that day, so the picker allows
            // the whole creation day.
            minDate = format.parse(createCardDate).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Type 1 (experience card) takes a typed project name; types 2, 3 and 4 (stored-value,
        // time and count cards) show the passed-in project name. Only type 2 shows the amount row.
        if ("1".equals(cardType)) {//体验卡
            tvProjectName.setVisibility(View.GONE);
            etProjectName.setVisibility(View.VISIBLE);
            llBuckleChn.setVisibility(View.GONE);
            tvTitle.setText("体验卡扣卡");
        } else if ("2".equals(cardType)) {//储值卡
            tvProjectName.setVisibility(View.VISIBLE);
            etProjectName.setVisibility(View.GONE);
            tvProjectName.setText(projectName);
            llBuckleChn.setVisibility(View.VISIBLE);
            tvTitle.setText("储值卡单次消费扣卡");
        } else if ("3".equals(cardType)) {//时间卡
            tvProjectName.setVisibility(View.VISIBLE);
            etProjectName.setVisibility(View.GONE);
            tvProjectName.setText(projectName);
            llBuckleChn.setVisibility(View.GONE);
            tvTitle.setText("时间卡扣卡");
        } else if ("4".equals(cardType)) {//次卡
            tvProjectName.setVisibility(View.VISIBLE);
            etProjectName.setVisibility(View.GONE);
            tvProjectName.setText(projectName);
            llBuckleChn.setVisibility(View.GONE);
            tvTitle.setText("次卡扣卡");
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;

        switch (msg.what) {
            // On a successful deduction it posts a MsgBean flagged "49" on the event bus so that
            // other screens can react, shows the server's text and closes.
            case R.id.customerCard://扣卡
                hideProgress();
                MsgBean msgBean = new MsgBean();
                msgBean.setFlag("49");
                getEventBus().post(msgBean);
                showToast(infoResult.getDesc());
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            // A failure only hides the progress and shows the server's text; the screen stays open
            // so the user can try again.
            case R.id.customerCard://扣卡
                hideProgress();
                showToast(infoResult.getDesc());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        // A message flagged "34" carries a StaffBean2; its id and name replace the chosen staff
        // member.
        if (msgBean.getFlag().equals("34")) {
            StaffBean2 staffBean = (StaffBean2) msgBean.getObject();
            personnelId = String.valueOf(staffBean.getId());
            staffName = staffBean.getName();
            tvSelectStaff.setText(staffName);
        }
    }

    @OnClick({R.id.ll_select_staff, R.id.ll_select_time, R.id.linear_back, R.id.linear_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_select_staff:
                switchTo(BuckleCardActivity.this, SelectStaffActivityTwo.class);
                break;
            case R.id.ll_select_time:
                // The dialog starts at the last chosen date rather than today.
                openDateDialog(tvSelectTime, oYear, oMonth, oDay).show();
                break;
            case R.id.linear_back:
                finish();
                break;
            case R.id.linear_right:
                // The request is sent only if validation passes. Validation has just refreshed
                // remark, deductNum, deductPrice and expenseDate, so the request carries the
                // current input.
                if (initDataBySure(cardType)) {
                    showProgress("正在扣除,请稍后...");
                    customerLogic.customerCard(R.id.customerCard, shopId, personnelId, customerId,
                            cardId, remark, projectId, deductNum, deductPrice, expenseDate);
                }
                break;
        }
    }

    /**
     * 打开年月日选择的对话框
     */
    private DatePickerDialog openDateDialog(TextView textview, int year, int month, int day) {
        DatePickerDialog dateDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                oYear = year;
                oMonth = monthOfYear;
                oDay = dayOfMonth;
                textview.setText(oYear + "-" + (oMonth + 1) + "-" + oDay);
            }
        }, year, month, day);
        // The java.sql.Date constructor takes the year minus 1900 and gives local midnight of
        // today. Adding 24*60*60*1000 - 1 = 86,399,999 ms moves the limit to the last millisecond
        // of today, so today itself can be picked but no later day.
        dateDialog.getDatePicker().setMaxDate(new Date(nowYear - 1900, calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE)).getTime()
                + 24 * 60 * 60 * 1000 - 1);
        dateDialog.getDatePicker().setMinDate(minDate);
        return dateDialog;
    }

    /**
     * Returns false, after showing a toast, when a required input is missing; otherwise it sets
     * the request fields for the type. For a type outside 1 to 4 no branch runs and it returns
     * true, leaving those fields as they were.
     */
    private boolean initDataBySure(String cardType) {
        if ("1".equals(cardType)) {//体验卡
            if (TextUtils.isEmpty(etProjectName.getText())) {
                showToast("请输入项目");
                return false;
            }
            // A blank remark is sent as an empty string rather than null.
            if (TextUtils.isEmpty(etEffectRecord.getText())) {
                remark = "";
            } else {
                remark = etEffectRecord.getText().toString();
            }
            deductNum = "";
            deductPrice = "";
            // The shown date is normalised by FormattingUtils and given a midnight time, because
            // the request takes a date-time.
            expenseDate = FormattingUtils.solveDateType(tvSelectTime.getText().toString()) + " 00:00:00";
        } else if ("2".equals(cardType)) {//储值卡
            if (TextUtils.isEmpty(etPrice.getText())) {
                showToast("请输入金额");
                return false;
            }
            if (TextUtils.isEmpty(etEffectRecord.getText())) {
                remark = "";
            } else {
                remark = etEffectRecord.getText().toString();
            }
            deductNum = "";
            // Non-numeric text such as "." passes the empty check but is rejected here. "12.5"
            // is sent as "12.50".
            double price = solvePrice(etPrice.getText().toString());
            if (Double.isNaN(price)) {
                showToast("请输入金额");
                return false;
            }
            deductPrice = solvePriceType(price);
            expenseDate = FormattingUtils.solveDateType(tvSelectTime.getText().toString()) + " 00:00:00";
        } else if ("3".equals(cardType)) {//时间卡
            if (TextUtils.isEmpty(etEffectRecord.getText())) {
                remark = "";
            } else {
                remark = etEffectRecord.getText().toString();
            }
            // Time and count cards always deduct exactly one use and send no amount.
            deductNum = "1";
            deductPrice = "";
            expenseDate = FormattingUtils.solveDateType(tvSelectTime.getText().toString()) + " 00:00:00";
        } else if ("4".equals(cardType)) {//次卡
            if (TextUtils.isEmpty(etEffectRecord.getText())) {
                remark = "";
            } else {
                remark = etEffectRecord.getText().toString();
            }
            deductNum = "1";
            deductPrice = "";
            expenseDate = FormattingUtils.solveDateType(tvSelectTime.getText().toString()) + " 00:00:00";
        }
        return true;
    }

    /**
     * Always gives exactly two decimals with no grouping: 12.5 becomes "12.50" and 1234.5 becomes
     * "1234.50". The "#" integer part allows no digit before the point, so 0.5 becomes ".50". The
     * separator comes from the default locale.
     */
    private String solvePriceType(double price) {
        DecimalFormat df = new DecimalFormat("#.##");
        df.setMinimumFractionDigits(2);
        df.setMaximumFractionDigits(2);
        return df.format(price);
    }

    private double solvePrice(String price) {
        // NaN is returned for any text that does not parse as a double.
        double p = Double.NaN;
        try {
            p = Double.parseDouble(price);
        } catch (Exception e) {
        }
        return p;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The annotated views are bound once the base class's onCreate has run.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
