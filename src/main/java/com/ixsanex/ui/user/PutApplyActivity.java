/*
 * Withdrawal screen: shows the account balance, lets the user pick and confirm a payout method (a
 * phone/email pay account or a bank card), takes an amount and submits the request. init binds the
 * views and installs the checkbox and text listeners. loadData then sends two asynchronous
 * requests whose replies come back through onSuccess and onFail, keyed by the request id in
 * msg.what. OnClick validates input and calls putApply, and handlerMeg fills in the bank name from
 * an event-bus message; all of these share flag, total and payModeBeanList, and loadData relies on
 * userLogic and userInfo being set in init first.
 */
package com.ixsanex.ui.user;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.ixsanex.AppDroid;
import com.ixsanex.R;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.model.MsgBean;
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.frame.ui.view.checkbox.SmoothCheckBox;
import com.ixsanex.logic.user.logic.UserLogic;
import com.ixsanex.logic.user.model.AcountMoneyBean;
import com.ixsanex.logic.user.model.PayModeBean;
import com.ixsanex.logic.user.model.UserInfo;
import com.ixsanex.util.BankInfoUtils;
import com.ixsanex.util.CharUtil;
import com.ixsanex.util.CheckUtils;
import com.ixsanex.util.Constants;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 提现申请
 */
public class PutApplyActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    @Bind(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @Bind(R.id.smoothCheckBox1)
    SmoothCheckBox smoothCheckBox1;
    @Bind(R.id.smoothCheckBox2)
    SmoothCheckBox smoothCheckBox2;
    @Bind(R.id.smoothCheckBox3)
    SmoothCheckBox smoothCheckBox3;
    @Bind(R.id.et_money)
    EditText etMoney;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_total)
    TextView tvTotal;
    @Bind(R.id.tv_total_now)
    TextView tvTotalNow;
    @Bind(R.id.btn_action)
    Button btnAction;
    @Bind(R.id.linear_bg)
    LinearLayout linearBg;
    @Bind(R.id.iv_one)
    ImageView ivOne;
    @Bind(R.id.tv_one)
    TextView tvOne;
    @Bind(R.id.iv_two)
    ImageView ivTwo;
    @Bind(R.id.tv_two)
    TextView tvTwo;
    @Bind(R.id.iv_three)
    ImageView ivThree;
    @Bind(R.id.tv_three)
    TextView tvThree;
    @Bind(R.id.et_pay_baby_account)
    EditText etPayBabyAccount;
    @Bind(R.id.bt_pay_baby)
    Button btPayBaby;
    @Bind(R.id.ll_pay_baby)
    LinearLayout llPayBaby;
    @Bind(R.id.et_bank_card_name)
    EditText etBankCardName;
    @Bind(R.id.et_bank_card_number)
    EditText etBankCardNumber;
    @Bind(R.id.tv_bank)
    TextView tvBank;
    @Bind(R.id.ll_bank_card)
    LinearLayout llBankCard;
    @Bind(R.id.bt_bank)
    Button btBank;
    @Bind(R.id.iv_choose_bank)
    ImageView ivChooseBank;
    /**
     * Created in init; loadData and OnClick both call it, so they depend on init having run.
     */
    private UserLogic userLogic;
    private UserInfo userInfo;
    /**
     * Selected payout method as a 1-based index into payModeBeanList: 1 is the first mode (pay
     * account section, shown in tvOne/ivOne), 2 the second (bank card section, shown in
     * tvThree/ivThree). Starts at 1 to match smoothCheckBox1 being checked in init.
     */
    private int flag = 1;
    /**
     * Balance parsed from the getAcount reply; it stays 0 until then and is reset to 0 when the
     * balance is empty or the request fails, which OnClick treats as no funds.
     */
    private double total = 0;
    private RequestManager glideRequestManager;
    /**
     * Starts empty, so until getPayMode succeeds the size check in OnClick reports that no method
     * is chosen; onSuccess replaces it with the server's list.
     */
    private List<PayModeBean> payModeBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields through the generated binder once the activity is torn
        // down.
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_put_apply;
    }

    @Override
    public void init() {
        // Must come first: every view field used below is null until this call.
        ButterKnife.bind(this);
        glideRequestManager = Glide.with(this);
        tvTitle.setText("账户金额");
        linearBack.setVisibility(View.VISIBLE);
        userLogic = new UserLogic(this);
        userInfo = AppDroid.getInstance().getUserInfo();
        // Checked before any listener is registered, so this initial state does not run the
        // handler below and flag keeps its starting value 1.
        smoothCheckBox1.setChecked(true);
        // Selecting the first method sets flag to 1, unchecks the other two boxes, shows the pay
        // account section and hides the bank section (INVISIBLE, so it still takes space). It also
        // wipes any bank details and returns the pay button to 确认. Unchecking only resets the
        // button and focus, which drops an earlier confirmation, since btn_action submits only
        // while a button reads 修改.
        smoothCheckBox1.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                if (isChecked) {
                    if (flag != 1) {
                        flag = 1;
                    }
                    smoothCheckBox2.setChecked(false);
                    smoothCheckBox3.setChecked(false);
                    llPayBaby.setVisibility(View.VISIBLE);
                    llBankCard.setVisibility(View.INVISIBLE);
                    //设置按钮
                    btPayBaby.setText("确认");
                    btPayBaby.setBackground(ContextCompat.getDrawable(PutApplyActivity.this, R.drawable.shape_blue_sure));
                    //清空银行卡信息
                    etBankCardName.setText("");
                    etBankCardNumber.setText("");
                    tvBank.setText("");
                    //设置可获焦
                    etPayBabyAccount.setFocusable(true);
                    etPayBabyAccount.setFocusableInTouchMode(true);
                    //请求获取焦点
                    etPayBabyAccount.requestFocus();
                    etPayBabyAccount.findFocus();
                }else{
                    //设置按钮
                    btPayBaby.setText("确认");
                    btPayBaby.setBackground(ContextCompat.getDrawable(PutApplyActivity.this, R.drawable.shape_blue_sure));
                    //设置可获焦
                    etPayBabyAccount.setFocusable(true);
                    etPayBabyAccount.setFocusableInTouchMode(true);
                    //请求获取焦点
                    etPayBabyAccount.requestFocus();
                    etPayBabyAccount.findFocus();
                }
            }
        });
        // Mirror of the first box for the bank card: flag becomes 2, the pay section is hidden
        // with GONE so it takes no space, the pay account is cleared and the bank button returns
        // to 确认. smoothCheckBox2 has no listener and is changed from code only by being unchecked.
        smoothCheckBox3.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                if (isChecked) {
                    if (flag != 2) {
                        flag = 2;
                    }
                    smoothCheckBox1.setChecked(false);
                    smoothCheckBox2.setChecked(false);
                    llPayBaby.setVisibility(View.GONE);
                    llBankCard.setVisibility(View.VISIBLE);
                    //设置按钮
                    btBank.setText("确认");
                    btBank.setBackground(ContextCompat.getDrawable(PutApplyActivity.this, R.drawable.shape_blue_sure));
                    //清空付呗信息
                    etPayBabyAccount.setText("");
                    //设置可获焦
                    etBankCardName.setFocusable(true);
                    etBankCardName.setFocusableInTouchMode(true);
                    //请求获取焦点
                    etBankCardName.requestFocus();
                    etBankCardName.findFocus();
                    etBankCardNumber.setFocusable(true);
                    etBankCardNumber.setFocusableInTouchMode(true);
                }else{
                    //设置按钮
                    btBank.setText("确认");
                    btBank.setBackground(ContextCompat.getDrawable(PutApplyActivity.this, R.drawable.shape_blue_sure));
                    //设置可获焦
                    etBankCardName.setFocusable(true);
                    etBankCardName.setFocusableInTouchMode(true);
                    //请求获取焦点
                    etBankCardName.requestFocus();
                    etBankCardName.findFocus();
                    etBankCardNumber.setFocusable(true);
                    etBankCardNumber.setFocusableInTouchMode(true);
                }
            }
        });
        //当卡号输入位数大于5时，显示银行
        etBankCardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // start == 5 with before == 0 means a character was inserted at index 5, i.e. the
                // sixth digit; a length of 19 also triggers a lookup. Typing 6,2,2,2,0,2 puts the
                // last digit at start 5, so the bank is looked up from the whole number and the
                // part of the name before the first '-' is shown. Deleting that sixth digit gives
                // start 5, before 1, and clears the name.
                if ((start == 5 && before == 0) || etBankCardNumber.getText().length() == 19) {
                    tvBank.setText(BankInfoUtils.getNameOfBank(etBankCardNumber.getText().toString().toCharArray(), 0).split("-")[0]);
                } else if (start == 5 && before == 1) {
                    tvBank.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //金额输入只能保留小数点后两位
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                    int count) {
                // Keeps at most two decimals by dropping the last character once the text runs
                // past the point plus two digits: for 12.345 the point is at 2 and length 6
                // exceeds 5, so the text becomes 12.34. setText re-enters this watcher, but the
                // shortened text passes the check, so it does not loop; the cursor is then moved
                // to the end.
                if(s.toString().indexOf(".")>-1 && s.length() > (s.toString().indexOf(".") + 3)) {
                    etMoney.setText(s.toString().substring(0, s.length()-1));
                    etMoney.setSelection(etMoney.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void loadData() {
        // The resource ids act as request codes, handled by the matching case in onSuccess or
        // onFail.
        userLogic.getAcount(R.id.getAcount, String.valueOf(userInfo.getId()));
        userLogic.getPayMode(R.id.getPayMode,"1");
    }

    @OnClick({R.id.linear_back,R.id.iv_choose_bank,
            R.id.bt_bank,R.id.bt_pay_baby,
            R.id.tv_total_now,
            R.id.btn_action})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.iv_choose_bank:
                // Nothing is read back here; tvBank is filled only when handlerMeg receives a
                // message with flag 66.
                switchTo(this,ChooseBankActivity.class);
                break;
            case R.id.bt_bank:
                // The button text doubles as state: 确认 means the bank fields are editable, 修改
                // means they were validated and locked. The name must be non-empty and Chinese and
                // the card must pass checkBankCard before the fields are locked, the chooser
                // disabled and flag set to 2.
                if ("确认".equals(btBank.getText())) {
                    if (etBankCardName.getText().toString()==null || "".equals(etBankCardName.getText().toString())) {
                        showToast("请输入账户名");
                    } else if (!CharUtil.isChinese(etBankCardName.getText().toString())) {
                        showToast("账户名称必须为中文");
                    } else if (BankInfoUtils.checkBankCard(etBankCardNumber.getText().toString())) {
                        smoothCheckBox3.setChecked(true);
                        btBank.setText("修改");
                        btBank.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_orange_change));
                        etBankCardName.setFocusable(false);
                        etBankCardNumber.setFocusable(false);
                        ivChooseBank.setClickable(false);
                        flag = 2;
                    } else {
                        showToast("请输入正确的卡号");
                    }
                } else if ("修改".equals(btBank.getText())) {
                    btBank.setText("确认");
                    btBank.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_blue_sure));
                    etBankCardName.setFocusable(true);
                    etBankCardName.setFocusableInTouchMode(true);
                    //请求获取焦点
                    etBankCardName.requestFocus();
                    etBankCardName.findFocus();
                    etBankCardNumber.setFocusable(true);
                    etBankCardNumber.setFocusableInTouchMode(true);
                    ivChooseBank.setClickable(true);
                }

                break;
            case R.id.bt_pay_baby:
                if ("确认".equals(btPayBaby.getText())) {
                    // The account passes if it is either a mobile number or an email; appending ""
                    // turns the Editable into a String.
                    if (!CheckUtils.isMobileNO(etPayBabyAccount.getText() + "") && !CheckUtils.isEmail(etPayBabyAccount.getText() + "")) {
                        showToast("请输入正确的手机号/邮箱");
                    } else {
                        smoothCheckBox1.setChecked(true);
                        btPayBaby.setText("修改");
                        btPayBaby.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_orange_change));
                        etPayBabyAccount.setFocusable(false);
                        ivChooseBank.setClickable(false);
                        flag = 1;
                    }
                } else if ("修改".equals(btPayBaby.getText())) {
                    btPayBaby.setText("确认");
                    btPayBaby.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_blue_sure));
                    etPayBabyAccount.setFocusable(true);
                    etPayBabyAccount.setFocusableInTouchMode(true);
                    //请求获取焦点
                    etPayBabyAccount.requestFocus();
                    etPayBabyAccount.findFocus();
                    ivChooseBank.setClickable(true);
                }
                break;
            case R.id.tv_total_now:
                // Writes the balance in Double's string form: 100 becomes 100.0, while 1234.567 is
                // written and then cut to 1234.56 by the amount watcher.
                if(total == 0){
                    showToast("账户没有余额");
                }else{
                    etMoney.setText(String.valueOf(total));
                }
                break;
            case R.id.btn_action:
                // Checks run in order and stop at the first failure: method, non-empty, numeric,
                // non-zero, some balance, amount within balance.
                if (flag==-1) {
                    showToast("请选择提取方式");
                } else if (TextUtils.isEmpty(etMoney.getText().toString())) {
                    showToast("请输入提现金额");
                } else if (!isNumber(etMoney.getText().toString())) {
                    showToast("请输入提现金额");
                } else if (Double.parseDouble(etMoney.getText().toString()) == 0) {
                    showToast("请输入0元以上的金额");
                } else if (total == 0){
                    showToast("暂无金额");
                } else if (total < Double.valueOf(etMoney.getText().toString())) {
                    showToast("余额不足");
                } else {
                    // The size check keeps get(flag-1) in range, e.g. flag 2 needs at least two
                    // modes. A request goes out only if one of the two buttons reads 修改. The
                    // analytics event below is recorded whenever the earlier checks passed,
                    // whether or not the request was sent.
                    if (payModeBeanList == null || payModeBeanList.size() < flag) {
                        showToast("请选择提取方式");
                    } else if ("修改".equals(btBank.getText()) || "修改".equals(btPayBaby.getText())) {
                        showProgress("正在提取,请稍后...");
                        userLogic.putApply(R.id.putApply, String.valueOf(userInfo.getId()),
                                payModeBeanList.get(flag-1).getValue(),
                                etMoney.getText().toString(),
                                etPayBabyAccount.getText().toString(),
                                etBankCardName.getText().toString(),
                                etBankCardNumber.getText().toString(),
                                tvBank.getText().toString());
                    } else {
                        showToast("请确认您的信息");
                    }
                    //友盟数据统计
                    MobclickAgent.onEvent(this, "submit_applications");
                }
                break;
        }
    }

    @Override
    public void onSuccess(Message msg) {
        // Every reply carries an InfoResult in msg.obj; msg.what is the request id passed to
        // UserLogic.
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getAcount:
                AcountMoneyBean bean = (AcountMoneyBean) infoResult.getExtraObj();
                // An empty balance is shown as no funds with total 0; otherwise the text is shown
                // as-is and parsed into total.
                if (!TextUtils.isEmpty(bean.getBalance())){
                    tvTotal.setText(bean.getBalance());
                    tvMoney.setText(bean.getBalance()+"元");
                    total = Double.valueOf(bean.getBalance());
                } else {
                    tvTotal.setText("暂无金额");
                    tvMoney.setText("暂无金额");
                    total = 0;
                }
                break;
            case R.id.getPayMode:
                // Only entries 0 and 1 are shown, in slots one and three, matching flag values 1
                // and 2; slot two and any further entries are left untouched. Icon URLs are the
                // picture host constant followed by the entry's icon path.
                payModeBeanList = (List)infoResult.getExtraObj();
                if (payModeBeanList != null && payModeBeanList.size() > 0) {
                    for (int i = 0; i < payModeBeanList.size(); i++) {
                        if(i == 0){
                            tvOne.setText(payModeBeanList.get(i).getLabel());
                            glideRequestManager.load(Constants.IP_PORT_DEFAULT_PICTURE
                                    + payModeBeanList.get(i).getIcon()).
                                    centerCrop().
                                    dontAnimate().
                                    thumbnail(0.5f).
                                    placeholder(R.drawable.default_pic2).
                                    error(R.drawable.default_pic2).
                                    into(ivOne);
                        } else if (i==1){
                            tvThree.setText(payModeBeanList.get(i).getLabel());
                            glideRequestManager.load(Constants.IP_PORT_DEFAULT_PICTURE
                                    + payModeBeanList.get(i).getIcon()).
                                    centerCrop().
                                    dontAnimate().
                                    thumbnail(0.5f).
                                    placeholder(R.drawable.default_pic2).
                                    error(R.drawable.default_pic2).
                                    into(ivThree);
                        }
                    }
                }
                break;
            case R.id.putApply:
                // Closes the progress dialog, shows the server's message, posts flag 64 on the
                // event bus for other screens and closes this one.
                hideProgress();
                showToast(infoResult.getDesc());
                MsgBean msgBean = new MsgBean();
                msgBean.setFlag("64");//通知提现申请成功
                getEventBus().post(msgBean);
                finish();
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        // getPayMode failures have no case, so payModeBeanList keeps its earlier value and, while
        // empty, btn_action reports that no method is chosen.
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getAcount:
                tvTotal.setText("暂无金额");
                tvMoney.setText("暂无金额");
                total = 0;
                break;
            case R.id.putApply:
                hideProgress();
                showToast(infoResult.getDesc());
                break;
        }
    }

    /**
     * True whenever Double.parseDouble accepts the string, so surrounding spaces and exponents
     * such as 2e1 count as numbers.
     */
    private static boolean isNumber(String s) {
        try {
            Double.parseDouble(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 通过event传递信息
     * @param msgBean
     */
    @Override
    public void handlerMeg(MsgBean msgBean) {
        // Runs the base handling first, then sets the bank name from the message object when its
        // flag is 66.
        super.handlerMeg(msgBean);
        if(msgBean.getFlag().equals("66")) {//设置银行名称
            tvBank.setText((String)msgBean.getObject());
        }
    }
}
