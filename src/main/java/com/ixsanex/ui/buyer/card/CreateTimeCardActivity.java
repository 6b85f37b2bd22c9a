/*
 * Opens a time card for a customer on one project. init reads the project, card type, customer,
 * e-card and staff ids from the launching intent. The user then picks a start date and an end date
 * in two date dialogs that are created on first use, and types a price. Each confirmed date
 * recomputes the inclusive day count through calculDays and shows it in the validity field. The
 * confirm button checks the project, the price and both dates, then sends everything through the
 * buyer logic's addCard. The result comes back through onSuccess or onFail, matched by the same
 * R.id.addCard request code.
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
import com.ixsanex.ui.buyer.utils.RotateUtils;
import com.ixsanex.util.FormattingUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Gets its views through the generated binder and its server results through onSuccess and onFail.
 * OptListener routes taps on the no-network, error and no-data views to onOptClick.
 */
public class CreateTimeCardActivity extends BaseActivity implements OptListener {


    /**
     * bind layout控件注入
     */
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
    @Bind(R.id.tv_start_date)
    TextView tvStartDate;
    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_end_date)
    TextView tvEndDate;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.ll_card_date)
    LinearLayout llCardDate;
    @Bind(R.id.et_validity_day)
    EditText etValidityDay;
    @Bind(R.id.et_card_total_price)
    EditText etCardTotalPrice;
    @Bind(R.id.ll_card_total_price)
    LinearLayout llCardTotalPrice;


    /**
     * Every request field starts as an empty string, so it can be passed to addCard unchanged.
     * Several are overwritten from the intent in init and may become null there.
     */
    private String cardType = "";                 //要开卡的卡类型

    private String customerId = "";               //当前顾客标识
    private String cardId = "";                   //要开的卡的标识
    private String shopId = "";                   //店铺标识
    private String projectId = "";                //项目标识
    private String personelId = "";               //员工标识
    private String remark = "";                   //备注
    /**
     * Holds the calculDays result as text: a positive inclusive day count, "0" when the end is
     * before the start, or "" when a date is missing.
     */
    private String validityDay = "";              //有效期/天
    /**
     * Set only when the end-date dialog is confirmed, in the unpadded year-month-day form built
     * from the dialog's values. It is passed through solveDateType just before the request.
     */
    private String validityDate = "";             //截至日期
    /**
     * Set only when the start-date dialog is confirmed, in the same unpadded year-month-day form
     * as validityDate.
     */
    private String openCardDate = "";             //开卡日期
    private String totalNum = "";                 //总次数
    private String surplusNum = "";               //剩余次数
    private String totalPrice = "";               //总价
    private String surplusPrice = "";             //剩余价
    private String eCardId = "";                  //电子卡Id
    private String expensePrice = "";             //开卡特价


    /**
     * 选择时间对话框
     */
    private SelectTimeDialog selectTimeDialogLeft;   //选择日期对话框(早日期）
    private SelectTimeDialog selectTimeDialogRight;  //选择日期对话框(晚日期)
    /**
     * 日期选择相关变量
     */
    private boolean startSelected = false;   //开始日期是否被选择
    /**
     * These flags only track whether each arrow is currently turned. They are set when a dialog is
     * opened, cleared on cancel, and left set after a confirmed pick.
     */
    private boolean endSelected = false;     //结束日期是否被选择

    /**
     * 顾客业务层
     */
    private BuyerLogic customerLogic;

    /**
     * 获得布局资源id
     *
     * @return 布局资源Id
     */
    @Override
    public int getLayoutResId() {
        return R.layout.activity_create_time_card;
    }

    /**
     * 初始化
     */
    @Override
    public void init() {

        // Binding must come before any of the view fields are touched; until then they are null.
        ButterKnife.bind(this);

        //初始化顾客业务层
        customerLogic = new BuyerLogic(this);

        //初始化左右侧Layout
        linearBack.setVisibility(View.VISIBLE);
        linearRight.setVisibility(View.VISIBLE);
        tvRight.setText("开卡");
        tvRight.setTextColor(getColor(this, R.color.red_word));

        //初始化标题
        Intent intent = getIntent();
        tvTitle.setText("添加时间卡" + "(" + intent.getStringExtra("projectName") + ")");

        // getStringExtra returns null for an extra the caller omits. Only eCardId is later
        // replaced by an empty string; the others are sent as they are.
        cardType = intent.getStringExtra("cardType");
        projectId = intent.getStringExtra("projectId");
        customerId = intent.getStringExtra("customerId");
        eCardId = intent.getStringExtra("eCardId");
        personelId = intent.getStringExtra("staffId");

        etValidityDay.setEnabled(true);

        //获取shopId号
        if (AppDroid.getInstance().getUserInfo() != null) {
            // When there is no user info, shopId keeps its empty default.
            shopId = AppDroid.getInstance().getShopID();
        }
    }

    /**
     * 停止对象事件
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding runs the generated binder's unbind, which sets all bound view fields to null.
        ButterKnife.unbind(this);
    }

    /**
     * 加载数据
     */
    @Override
    public void loadData() {

    }

    /**
     * 数据访问成功
     *
     * @param msg 返回消息对象
     */
    @Override
    public void onSuccess(Message msg) {
        // msg.what carries the request code passed to addCard, so only R.id.addCard results are
        // handled. msg.obj is cast to InfoResult for that case.
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.addCard:
                hideProgress();
                MsgBean msgBean = new MsgBean();
                // Posts a message with flag "91" on the shared event bus before the toast and
                // finish, so any subscriber filtering on that flag receives it before this screen
                // closes.
                msgBean.setFlag("91");
                getEventBus().post(msgBean);
                showToast(infoResult.getDesc());
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 数据访问失败
     *
     * @param msg 返回消息对象
     */
    @Override
    public void onFail(Message msg) {
        // On failure the screen stays open with its inputs intact, so the user can correct them
        // and press confirm again.
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.addCard:
                hideProgress();
                showToast(infoResult.getDesc());
                break;
            default:
                break;
        }
    }

    /**
     * 控件点击事件
     *
     * @param view 控件
     */
    @OnClick({R.id.linear_back, R.id.tv_start_date, R.id.iv_left, R.id.tv_end_date, R.id.iv_right, R.id.linear_right})
    public void onClick(View view) {
        // One handler serves all six clickable views. Each arrow icon shares a branch with its
        // date text, so tapping either opens the same dialog.
        switch (view.getId()) {
            case R.id.linear_back:  //返回
                finish();
                break;
            case R.id.iv_left:  //开始日期
            case R.id.tv_start_date:
                //开始日期是没被选中
                if (!startSelected) {
                    startSelected = true;
                    RotateUtils.rotateArrow(ivLeft, startSelected);
                    tvStartDate.setTextColor(getColor(this, R.color.black_word));
                }
                //选择起始日期对话框还未创建
                if (selectTimeDialogLeft == null) {

                    // The dialog is created on first use and then reused, so its listener is
                    // attached only once.
                    selectTimeDialogLeft = new SelectTimeDialog(this, 5);

                    selectTimeDialogLeft.setOnClickListeneer(new SelectTimeDialog.OnCSClickListeneer() {
                        @Override
                        public void onSure(Dialog dialog, int year, int month, int day) {
                            //选择开卡日期验证
                            if (!isLimitDate(year, month, day)) {
                                showToast("开卡日期不能大于当前日期");
                            } else {
                                // The candidate start is checked against the end date already
                                // shown. An end before the start yields "0" and is refused. An
                                // empty end text yields "", so the start is accepted and the
                                // validity field is cleared.
                                validityDay = calculDays((year) + "-" + month + "-" + day, tvEndDate.getText().toString());
                                if ("0".equals(validityDay)) {
                                    showToast("开始时间不得大于结束时间");
                                } else {
                                    tvStartDate.setText((year) + "-" + month + "-" + day);
                                    etValidityDay.setText(validityDay);
                                    // Stored in the same unpadded form it was shown in, which the
                                    // reopen branch below splits back into year, month and day.
                                    openCardDate = tvStartDate.getText().toString();
                                    dialog.dismiss();
                                }
                            }
                        }

                        @Override
                        public void onCancle() {
                            // Cancel only restores the arrow and the grey text; any date picked
                            // earlier stays in place.
                            startSelected = false;
                            RotateUtils.rotateArrow(ivLeft, startSelected);
                            tvStartDate.setTextColor(getColor(CreateTimeCardActivity.this, R.color.gray_word));
                        }
                    });

                    selectTimeDialogLeft.getSelectTimeDialog().show();
                }

                //选择起始日期对话框已经创建
                else {
                    //设置起始日期对话框的显示项位置
                    if (!TextUtils.isEmpty(openCardDate)) {
                        // Reopening presets the wheels to the last confirmed start, parsed from
                        // its three dash-separated parts. Without a confirmed date, no preset is
                        // applied.
                        String[] date = openCardDate.split("-");
                        //设置对话框的当前选项
                        selectTimeDialogLeft.setWhCurrentItem(Integer.parseInt(date[0]), Integer.parseInt(date[1]), Integer.parseInt(date[2]));
                    }
                    selectTimeDialogLeft.getSelectTimeDialog().show();
                }
                break;
            case R.id.iv_right:  //结束日期
            case R.id.tv_end_date:
                //结束日期还没被选
                if (!endSelected) {
                    endSelected = true;
                    RotateUtils.rotateArrow(ivRight, endSelected);
                    tvEndDate.setTextColor(getColor(this, R.color.black_word));
                }

                //选择结束日期对话框还未创建
                if (selectTimeDialogRight == null) {

                    //选择结束日期对话框
                    selectTimeDialogRight = new SelectTimeDialog(this, 5);

                    selectTimeDialogRight.setOnClickListeneer(new SelectTimeDialog.OnCSClickListeneer() {
                        @Override
                        public void onSure(Dialog dialog, int year, int month, int day) {
                            // Unlike the start date, the end date is not compared with today. Only
                            // its order against the shown start date is checked, with the same "0"
                            // and "" outcomes.
                            validityDay = calculDays(tvStartDate.getText().toString(), (year) + "-" + month + "-" + day);
                            if ("0".equals(validityDay)) {
                                showToast("结束时间不得小于开始时间");
                            } else {
                                tvEndDate.setText((year) + "-" + month + "-" + day);
                                etValidityDay.setText(validityDay);
                                // Kept for the reopen preset below and for the request's expiry
                                // argument.
                                validityDate = tvEndDate.getText().toString();
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onCancle() {
                            endSelected = false;
                            RotateUtils.rotateArrow(ivRight, endSelected);
                            tvEndDate.setTextColor(getColor(CreateTimeCardActivity.this, R.color.gray_word));
                        }
                    });

                    selectTimeDialogRight.getSelectTimeDialog().show();
                }

                //选择结束日期对话框已经创建
                else {
                    if (!TextUtils.isEmpty(validityDate)) {
                        String[] date = validityDate.split("-");
                        //设置对话框的选择项
                        selectTimeDialogRight.setWhCurrentItem(Integer.parseInt(date[0]), Integer.parseInt(date[1]), Integer.parseInt(date[2]));
                    }
                    selectTimeDialogRight.getSelectTimeDialog().show();
                }
                break;

            case R.id.linear_right:   //确定按钮
                double allPrice[] = null;
                // Only the first entry of solvePrice's result is used. An empty or non-numeric
                // price parses to 0 and is treated as missing.
                allPrice = solvePrice(etCardTotalPrice.getText().toString(), "0");
                // Checks run in this order: project, price, then both dates. The first failure
                // shows a toast and returns without sending anything.
                if (TextUtils.isEmpty(projectId)) {
                    showToast("请选择项目");
                    return;
                }
                if (allPrice[0] == 0) {
                    showToast("请输入开卡金额");
                    return;
                } else {
                    expensePrice = FormattingUtils.solvePriceType(allPrice[0]);
                }
                // The day count is recomputed from the shown date texts, so it is empty whenever
                // either date has not been picked.
                validityDay = calculDays(tvStartDate.getText().toString(), tvEndDate.getText().toString());
                if (TextUtils.isEmpty(validityDay)) {
                    showToast("请选择开始日期和结束日期");
                    return;
                }
                // Both stored dates pass through solveDateType before a time suffix is appended
                // for the request.
                validityDate = FormattingUtils.solveDateType(validityDate);
                openCardDate = FormattingUtils.solveDateType(openCardDate);
                //开卡
                if (eCardId == null) {
                    eCardId = "";
                }
                showProgress("正在添加卡,请稍后...");
                // onSuccess and onFail later switch on this R.id.addCard request code. Each date
                // is sent with a midnight time appended.
                customerLogic.addCard(R.id.addCard, shopId, personelId, customerId, cardType, "", projectId, validityDay,
                        validityDate + " 00:00:00", openCardDate + " 00:00:00", "", "", totalPrice, "", eCardId, expensePrice);
                break;
        }
    }

    /**
     * 自定义事件
     *
     * @param view   控件
     * @param object 对象
     */
    @Override
    public void onOptClick(View view, Object object) {
        // All three placeholder views retry by calling loadData, which has an empty body on this
        // screen.
        switch (view.getId()) {
            case R.id.rl_no_net:  //无网络
                loadData();
                break;
            case R.id.rl_error:  //出错
                loadData();
                break;
            case R.id.rl_no_data:  //无内容
                loadData();
                break;
        }
    }

    /**
     * 处理金钱
     *
     * @param total_price total_price
     * @param usedPrice   usedPrice
     * @return double [] double []
     */
    private double[] solvePrice(String total_price, String usedPrice) {

        // Both values start at 0, so a failed parse leaves zeros instead of throwing.
        double dTotalPrice = 0;
        double dUsedPrice = 0;

        // One try covers both parses. If the total fails, the used value is never parsed and stays
        // 0. If only the used value fails, the total keeps its parsed value.
        try {
            dTotalPrice = Double.parseDouble(total_price);
            dUsedPrice = Double.parseDouble(usedPrice);
        } catch (Exception e) {

        }

        double[] allPrice = new double[2];
        allPrice[0] = dTotalPrice;
        // The second entry is the amount that remains; for example, a total of "120" with "20"
        // used gives {120.0, 100.0}.
        allPrice[1] = dTotalPrice - dUsedPrice;

        return allPrice;
    }

    /**
     * 选择第二个日期时计算两个日期之间的天数
     *
     * @param sDate sDate
     * @param eDate eDate
     * @return String string
     */
    private String calculDays(String sDate, String eDate) {

        // Returning "" for a missing date lets callers tell a date that is not yet chosen apart
        // from "0", which means the end is before the start.
        if (TextUtils.isEmpty(sDate) || TextUtils.isEmpty(eDate)) {
            return "";
        }

        //将日期转成时间戳
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date sD = null;
        Date eD = null;
        try {
            sD = df.parse(sDate);
            eD = df.parse(eDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The millisecond difference is divided by one day's length, then 1 is added, so the count
        // includes both ends. Start and end on the same day give 1, and an end two days after the
        // start gives 3.
        int limitDay = (int) ((eD.getTime() - sD.getTime()) / (1000 * 3600 * 24) + 1);
        // Any end earlier than the start gives 0 or less here, which collapses to "0".
        if (limitDay < 1) {
            return "0";
        } else {
            return limitDay + "";
        }
    }

    /**
     * 限定日期选择
     *
     * @param year  year
     * @param month month
     * @param day   day
     * @return boolean boolean
     */
    private boolean isLimitDate(int year, int month, int day) {

        // Compares the picked date field by field with today's date from the device clock.
        Calendar calendar = Calendar.getInstance();
        int nowYear = calendar.get(Calendar.YEAR);
        // Calendar months are zero-based, hence the +1 to match the 1-based month in the date
        // strings.
        int nowMonth = calendar.get(Calendar.MONTH) + 1;
        int nowDay = calendar.get(Calendar.DAY_OF_MONTH);

        // Returns true for any date on or before today: an earlier year, the same year with an
        // earlier month, or the same month with a day up to today. For instance, if today is the
        // tenth, day 10 passes and day 11 fails.
        if (nowYear > year) {
            return true;
        } else {
            if (nowYear == year && nowMonth > month) {
                return true;
            } else {
                if (nowYear == year && nowMonth == month && nowDay >= day) {
                    return true;
                }
            }
        }
        return false;
    }
}
