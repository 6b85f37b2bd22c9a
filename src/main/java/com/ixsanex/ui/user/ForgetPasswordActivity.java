/*
 * Lets a user reset a password by phone number, SMS code and a new password entered twice. init
 * reads the launch flag to choose the title and hides both password fields; OnClick validates
 * input and asks UserLogic for a code or for the reset, tagging each request with an id. onSuccess
 * and onFail receive the reply by that id: a sent code starts a 60-second countdown that blocks
 * new requests, and a reset clears the stored password, posts an event and closes the screen.
 */
package com.ixsanex.ui.user;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixsanex.R;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.model.MsgBean;
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.frame.ui.view.edittext.CleanableEditText;
import com.ixsanex.frame.utils.StatusBarUtil;
import com.ixsanex.logic.user.logic.UserLogic;
import com.ixsanex.util.MD5Utils;
import com.ixsanex.util.SPDBHelper;

/**
 * 忘记密码
 */
public class ForgetPasswordActivity extends BaseActivity {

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
    @Bind(R.id.linear_bg)
    LinearLayout linearBg;
    @Bind(R.id.et_phone)
    CleanableEditText etPhone;
    @Bind(R.id.et_code)
    CleanableEditText etCode;
    @Bind(R.id.tv_code)
    TextView tvCode;
    @Bind(R.id.et_password)
    CleanableEditText etPassword;
    @Bind(R.id.et_reset_password)
    CleanableEditText etResetPassword;
    @Bind(R.id.btn_ok)
    Button btnOk;
    @Bind(R.id.iv_one)
    ImageView ivOne;
    @Bind(R.id.iv_two)
    ImageView ivTwo;
    private UserLogic userLogic;
    private SPDBHelper spdbHelper;
    /**
     * True while the countdown runs; it is set only after a code is sent successfully and cleared
     * by the timer's onFinish.
     */
    private boolean showTime = false;
    /**
     * Comes from the launch intent; 1, also the default when no extra is present, selects the
     * forget-password title, and any other value selects the change-password title.
     */
    private int flag = 1;
    /**
     * Whether etPassword (eyeOpen1) or etResetPassword (eyeOpen2) currently shows plain text; both
     * start hidden to match init.
     */
    private boolean eyeOpen1 = false;
    private boolean eyeOpen2 = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Cancelling stops further onTick calls, which would otherwise write to tvCode after
        // unbind has set it to null.
        timer.cancel();
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(this, getColor(this, R.color.black));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        // flag must be read before the title is chosen, so it is read first.
        flag = super.getIntent().getIntExtra("flag", 1);
        if (flag == 1) {
            tvTitle.setText(getString(R.string.forget_password));
        } else {
            tvTitle.setText("修改密码");
        }
        tvTitle.setTextColor(Color.rgb(51, 51, 51));
        linearBg.setBackgroundColor(Color.rgb(255, 255, 255));
        linearBack.setVisibility(View.VISIBLE);
        userLogic = new UserLogic(this);
        spdbHelper = new SPDBHelper();
        // Both password fields start masked, matching eyeOpen1 and eyeOpen2 being false.
        etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etResetPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.linear_back, R.id.tv_code, R.id.iv_one, R.id.iv_two, R.id.btn_ok})
    public void OnClick(final View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.tv_code:
                // The phone must be non-blank and exactly 11 characters after trimming. For
                // example, " 1380013800 " trims to 10 characters and shows the wrong-phone toast.
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    showToast(getString(R.string.input_phone));
                } else if (etPhone.getText().toString().trim().length() != 11) {
                    showToast(getString(R.string.input_right_phone));
                } else {
                    // While the countdown runs, taps on tvCode are ignored, so only one code
                    // request goes out per 60-second window.
                    if (!showTime) {
                        // R.id.sendCode is the request id that onSuccess and onFail match against
                        // msg.what.
                        userLogic.sendCode(R.id.sendCode, "1", "2", etPhone.getText().toString().trim());
                    }
                }
                break;
            case R.id.iv_one:
                // Each tap flips between the masked and visible password input types and swaps the
                // eye icon to match the new state.
                if (eyeOpen1) {
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    eyeOpen1 = false;
                    ivOne.setBackgroundResource(R.drawable.eye_close);
                } else {
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    eyeOpen1 = true;
                    ivOne.setBackgroundResource(R.drawable.eye_open);
                }
                break;
            case R.id.iv_two:
                if (eyeOpen2) {
                    etResetPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    eyeOpen2 = false;
                    ivTwo.setBackgroundResource(R.drawable.eye_close);
                } else {
                    etResetPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    eyeOpen2 = true;
                    ivTwo.setBackgroundResource(R.drawable.eye_open);
                }
                break;
            case R.id.btn_ok:
                // The checks run in order and stop at the first failure. Length limits of 6 to 16
                // apply to the trimmed password, and the match check compares the untrimmed texts
                // of both fields.
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    showToast(getString(R.string.input_phone));
                } else if (etPhone.getText().toString().trim().length() != 11) {
                    showToast(getString(R.string.input_right_phone));
                } else if (TextUtils.isEmpty(etCode.getText().toString())) {
                    showToast(getString(R.string.input_code));
                } else if (TextUtils.isEmpty(etPassword.getText().toString())) {
                    showToast("请输入新密码");
                } else if (etPassword.getText().toString().trim().length() < 6) {
                    showToast("密码长度不能低于6位");
                } else if (etPassword.getText().toString().trim().length() > 16) {
                    showToast("密码长度不能高于16位");
                } else if (TextUtils.isEmpty(etResetPassword.getText().toString())) {
                    showToast("请重复输入新密码");
                } else if (!etPassword.getText().toString().equals(etResetPassword.getText().toString())) {
                    showToast("两次输入的密码不一致");
                } else {
                    // Only the trimmed password is hashed and sent, never the plain text;
                    // R.id.forgetPassword tags the reply.
                    userLogic.forgetPassword(R.id.forgetPassword, etCode.getText().toString().trim(), "1", etPhone.getText().toString().trim(), getMD5(etPassword.getText().toString().trim()));
                }
                break;
        }
    }

    @Override
    public void onSuccess(Message msg) {
        // Both branches read msg.obj as an InfoResult and show its description to the user.
        final InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.sendCode:
                showToast(infoResult.getDesc());
                // The countdown starts only after the server accepts the request, and showTime
                // then blocks further sends until onFinish.
                timer.start();
                showTime = true;
                break;
            case R.id.forgetPassword:
                showToast(infoResult.getDesc());
                // Clears the saved password so an old value is not reused after the reset.
                spdbHelper.putString("password", "");
                MsgBean msgBean = new MsgBean();
                // Other screens listening on the event bus can react to flag "56" before this
                // screen finishes.
                msgBean.setFlag("56");
                getEventBus().post(msgBean);
                finish();
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        // A failure only shows the message; showTime stays false, so the user can request a code
        // again at once.
        final InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.sendCode:
                showToast(infoResult.getDesc());
                break;
            case R.id.forgetPassword:
                showToast(infoResult.getDesc());
                break;
        }
    }

    /**
     * Passes the input through MD5Utils.toMD5, then through the private getString, which moves the
     * digest's first two characters to its end.
     */
    @Override
    public String getMD5(String val) {
        return getString(MD5Utils.toMD5(val));
    }

    /**
     * Moves the first two characters to the end. For example, "abcdef" becomes "cdef" + "ab" =
     * "cdefab". An empty or null input gives "", and an input shorter than two characters makes
     * substring throw.
     */
    private String getString(String val) {
        String s;
        if (!TextUtils.isEmpty(val)) {
            String firstPart = val.substring(0, 2);
            String twoPart = val.substring(2, val.length());
            s = twoPart + firstPart;
        } else {
            s = "";
        }
        return s;
    }

    /**
     * Counts down 60 seconds, ticking once per second. Each tick shows whole seconds left by
     * integer division, so 45500 ms shows 45.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        public void onTick(long millisUntilFinished) {
            tvCode.setText((millisUntilFinished / 1000) + "秒");
        }

        // Restores the request label on tvCode and clears showTime, so the next tap on tvCode can
        // request a new code.
        public void onFinish() {
            tvCode.setText("获取验证码");
            showTime = false;
        }
    };
}
