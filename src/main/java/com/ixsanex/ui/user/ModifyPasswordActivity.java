/*
 * Lets a signed-in user change their password. init fills the header and the phone field from the
 * user held by AppDroid. The right header button validates the form and sends a modify request
 * through UserLogic, and the reply comes back to onSuccess or onFail keyed by R.id.modifyPassword.
 * On success the saved password is cleared and the app returns to LoginActivity, so the user signs
 * in again.
 */
package com.ixsanex.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixsanex.AppDroid;
import com.ixsanex.R;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.logic.user.logic.UserLogic;
import com.ixsanex.logic.user.model.UserInfo;
import com.ixsanex.util.SPDBHelper;

public class ModifyPasswordActivity extends BaseActivity {

    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    @Bind(R.id.et_phone)
    TextView etPhone;
    @Bind(R.id.et_old_password)
    EditText etOldPassword;
    @Bind(R.id.et_new_password)
    EditText etNewPassword;
    private UserLogic userLogic;
    private SPDBHelper spdbHelper;
    private UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_modify_password;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        tvTitle.setText("修改密码");
        tvRight.setText("修改");
        linearBack.setVisibility(View.VISIBLE);
        linearRight.setVisibility(View.VISIBLE);
        // AppDroid must already hold a user, as LoginActivity sets on a successful login; getPhone
        // is called on it directly.
        userInfo = AppDroid.getInstance().getUserInfo();
        userLogic = new UserLogic(this);
        spdbHelper = new SPDBHelper();
        etPhone.setText(userInfo.getPhone());
    }

    @Override
    public void loadData() {

    }


    @OnClick({R.id.linear_back, R.id.linear_right})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.linear_back:
                finish();
                break;
            case R.id.linear_right:
                // Checks stop at the first empty field, in the order phone, old password, new
                // password. Only emptiness is checked, and the values are trimmed when sent.
                if (TextUtils.isEmpty(etPhone.getText().toString())){
                    showToast("请输入手机号码");
                }else if (TextUtils.isEmpty(etOldPassword.getText().toString())){
                    showToast("请输入旧密码");
                }else if (TextUtils.isEmpty(etNewPassword.getText().toString())){
                    showToast("请输入新密码");
                }else {
                    showProgress("正在修改,请稍后...");
                    // The "1" is passed through unchanged to modifyPassword. This screen does not
                    // call getMD5 itself; the request code must match the cases in onSuccess and
                    // onFail.
                    userLogic.modifyPassword(R.id.modifyPassword,"1",etPhone.getText().toString().trim(),
                            etOldPassword.getText().toString().trim(),etNewPassword.getText().toString().trim());
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.modifyPassword:
                hideProgress();
                showToast(infoResult.getDesc());
                // Clearing the stored password makes LoginActivity.init restore an empty password
                // field with the button in its color1 state, leaving only the phone filled in.
                spdbHelper.putString("password","");
                Intent i = new Intent(ModifyPasswordActivity.this,LoginActivity.class);
                // CLEAR_TOP drops any activities above an existing LoginActivity in the task, so
                // once this one finishes the login screen is on top.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                finish();
                break;
            default:break;
        }
    }

    @Override
    public void onFail(Message msg) {
        // On failure the form keeps its contents, so the user can correct them and press again.
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.modifyPassword:
                hideProgress();
                showToast(infoResult.getDesc());
                break;
            default:break;
        }
    }
}
