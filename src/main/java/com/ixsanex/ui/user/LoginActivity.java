/*
 * Drives the login screen: it restores the last saved phone and password into the form, lets the
 * user toggle password visibility, validates the input and sends a login request through
 * UserLogic. The request carries a transformed MD5 of the password and the push registration ID.
 * The result comes back through onSuccess or onFail, keyed by R.id.userlogin; on success the
 * credentials and user info are saved to SPDBHelper, the user is stored on AppDroid and the app
 * moves to HomeActivity. Intent extras select two modes: flag 1 makes Back exit the app, and token
 * true shows a notice on entry. handlerMeg lets other screens clear the password or fill in the
 * phone.
 */
package com.ixsanex.ui.user;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.ixsanex.AppDroid;
import com.ixsanex.R;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.model.MsgBean;
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.frame.ui.view.edittext.CleanableEditText;
import com.ixsanex.frame.utils.StatusBarUtil;
import com.ixsanex.logic.user.logic.UserLogic;
import com.ixsanex.logic.user.model.UserInfo;
import com.ixsanex.ui.home.HomeActivity;
import com.ixsanex.util.MD5Utils;
import com.ixsanex.util.SPDBHelper;

public class LoginActivity extends BaseActivity {


    @Bind(R.id.image)
    ImageView image;
    @Bind(R.id.et_phone)
    CleanableEditText etPhone;
    @Bind(R.id.et_password)
    CleanableEditText etPassword;
    @Bind(R.id.iv_one)
    ImageView ivOne;
    @Bind(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.btn_go)
    Button btnGo;
    /**
     * Set from the "token" intent extra in init; when true, the notice dialog from dialogRemote is
     * shown once on entry.
     */
    private boolean token = false;
    private UserLogic userLogic;
    private SPDBHelper spdbHelper;
    /**
     * Tracks whether the password is currently shown in plain text; OnClick keeps it in step with
     * the eye icon.
     */
    private boolean eyeOpen = false;
    /**
     * Copied from the "flag" intent extra in init; only the value 1 changes behavior, in
     * onKeyDown.
     */
    private int flag = 0;
    /**
     * Created lazily by showRemoteDialog and reused on later calls; btnOk is its only button.
     */
    private Dialog dialogFire;
    private Button btnOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * 监听Back键按下事件:
     * flag为1时退出应用,否则交给父类处理.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Exiting here consumes the Back key instead of finishing just this activity.
            if (flag == 1) {
                AppDroid.getInstance().exitClient();
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(this, getColor(this, R.color.black));
    }

    @Override
    public void init() {
        // Binding must come first because every step below reads a bound view.
        ButterKnife.bind(this);
        flag = getIntent().getIntExtra("flag", 0);
        token = getIntent().getBooleanExtra("token", false);
        if (token) {
            dialogRemote();
        }
        userLogic = new UserLogic(this);
        spdbHelper = new SPDBHelper();
        String account = spdbHelper.getString("account", "");
        String password = spdbHelper.getString("password", "");
        // The text is set before the TextWatcher is attached, so the watcher does not see it. The
        // explicit check below sets the initial button color instead.
        etPhone.setText(account);
        etPassword.setText(password);
        if (TextUtils.isEmpty(etPassword.getText().toString())) {
            // color1 marks the button while the password is empty. The watcher keeps this in step
            // as the user types; for example, deleting the last character switches it back to
            // color1.
            btnLogin.setBackgroundResource(R.color.color1);
        } else {
            btnLogin.setBackgroundResource(R.color.black);
        }
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // 已经输入
                Log.e("输入过程中执行该方法", "文字变化");

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 输入之后
                if (TextUtils.isEmpty(s.toString())) {
                    btnLogin.setBackgroundResource(R.color.color1);
                } else {
                    btnLogin.setBackgroundResource(R.color.black);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                // 输入前
                Log.e("输入前确认执行该方法", "开始输入");

            }
        });
        //隐藏密码
        etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.iv_one, R.id.tv_forget_password, R.id.btn_login, R.id.btn_go})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_one:
                // Switching the input type between the password and visible-password variations
                // keeps the text and only changes masking. The icon background follows so it
                // reflects the new state.
                if (eyeOpen) {
                    //隐藏密码
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    eyeOpen = false;
                    ivOne.setBackgroundResource(R.drawable.eye_close);
                } else {
                    //显示密码
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    eyeOpen = true;
                    ivOne.setBackgroundResource(R.drawable.eye_open);
                }
                break;
            case R.id.tv_forget_password:
                Intent intent = new Intent(this, ForgetPasswordActivity.class);
                intent.putExtra("flag", 1);
                startActivity(intent);
                break;
            case R.id.btn_login:
                // The shop ID is cleared on every login press, even when the validation below
                // fails.
                AppDroid.getInstance().setShopID("");
                // Checks run in order and stop at the first failure: empty phone, then a phone
                // that is not exactly 11 characters, then an empty password.
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    showToast(getString(R.string.input_phone));
                } else if (etPhone.getText().toString().length() != 11) {
                    showToast("请输入正确的手机号码");
                } else if (TextUtils.isEmpty(etPassword.getText().toString())) {
                    showToast(getString(R.string.input_password));
                } else {
                    showProgress(getString(R.string.login_going));
                    // R.id.userlogin doubles as the request code: the response arrives as
                    // Message.what in onSuccess or onFail, so both must match this ID. The
                    // password is trimmed, then passed through getMD5 before sending.
                    userLogic.userlogin(R.id.userlogin, etPhone.getText().toString().trim(), getMD5(etPassword.getText().toString().trim())
                            , JPushInterface.getRegistrationID(this));
                }
                break;
            case R.id.btn_go:
                switchTo(this, EnterActivity.class);
                break;
        }
    }


    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        // This local flag is the message's string flag and hides the int field of the same name.
        // "56" empties the password field and "57" puts the String carried by the message into the
        // phone field; any other flag gets only the base handling.
        String flag = msgBean.getFlag();
        if (flag.equals("56")) {
            etPassword.setText("");
        } else if (flag.equals("57")) {
            String phone = (String) msgBean.getObject();
            etPhone.setText(phone);
        }
    }


    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.userlogin:
                hideProgress();
                // "gologin" is written false here and true in onFail, so it records whether the
                // last login attempt failed.
                spdbHelper.putBoolean("gologin", false);
                hideProgress();
                // These saved values are what init restores next time. They are read back from the
                // form, not from the response.
                spdbHelper.putString("account", etPhone.getText().toString().trim());
                spdbHelper.putString("password", etPassword.getText().toString().trim());
                // The user object is serialized with fastjson so it can be stored as one string
                // under "userinfo", alongside the in-memory copy set on AppDroid.
                UserInfo userInfo = (UserInfo) infoResult.getExtraObj();
                String jsonUser = JSON.toJSONString(userInfo);
                spdbHelper.putString("userinfo", jsonUser);
                AppDroid.getInstance().setUserInfo(userInfo);
                switchTo(this, HomeActivity.class);
                // Finishing removes the login screen, so Back from the home screen does not return
                // here.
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
            case R.id.userlogin:
                spdbHelper.putBoolean("gologin", true);
                hideProgress();
                // Shows the description carried by InfoResult as is; no form field is cleared, so
                // the user can retry.
                showToast(infoResult.getDesc());
                break;
            default:
                break;
        }
    }

    public void showRemoteDialog() {
        // The first call builds, centers and shows the dialog. Later calls reuse it and show it
        // only if it is not already on screen, so repeated calls keep a single dialog.
        if (dialogFire == null) {
            dialogFire = new Dialog(this, R.style.ActionDialogEnter);
            View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_remote, null);
            btnOk = (Button) contentView.findViewById(R.id.btn_ok);
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogFire.dismiss();
                }
            });
            dialogFire.setContentView(contentView);
            Window dialogWindow = dialogFire.getWindow();
            dialogWindow.setGravity(Gravity.CENTER);
            // 显示Dialog
            dialogFire.show();
        } else {
            if (!dialogFire.isShowing()) {
                dialogFire.show();
            }
        }
    }

    @Override
    public String getMD5(String val) {
        return getString(MD5Utils.toMD5(val));
    }

    /**
     * Takes a String, so it is an overload separate from the inherited getString(int) resource
     * lookup used elsewhere in this class. For example, "a1b2c3" becomes "b2c3a1"; empty or null
     * input returns an empty string.
     */
    private String getString(String val) {
        String s = "";
        if (!TextUtils.isEmpty(val)) {
            String firstPart = val.substring(0, 2);
            String twoPart = val.substring(2, val.length());
            s = twoPart + firstPart;
        }
        return s;
    }

    /**
     * A new dialog is built on each call. Both buttons only dismiss it, so it changes no state.
     */
    protected void dialogRemote() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("您的账号在其它终端登录");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

}
