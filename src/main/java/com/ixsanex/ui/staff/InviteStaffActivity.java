/*
 * Lets the user type a staff phone number and send an invitation for the current shop through
 * StaffLogic. init reads the shop id extra and the signed-in user before any click. OnClick checks
 * the phone, shows a progress dialog, sends the request and logs an analytics event chosen by the
 * "from" extra. The reply goes to onSuccess, which shows the server message and closes the screen,
 * or to onFail, which shows the message and stays open for another try.
 */
package com.ixsanex.ui.staff;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.ixsanex.logic.staff.logic.StaffLogic;
import com.ixsanex.logic.user.model.UserInfo;
import com.umeng.analytics.MobclickAgent;

public class InviteStaffActivity extends BaseActivity {

    @Bind(R.id.btn_send)
    Button btnSend;
    @Bind(R.id.et_staff_phone)
    EditText etStaffPhone;
    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    private StaffLogic staffLogic;
    private UserInfo userInfo;
    private String shopId = "";

    @OnClick({R.id.linear_back, R.id.btn_send})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.btn_send:
                // The input is trimmed, so a phone field holding only spaces counts as empty and
                // gets a toast instead of a request.
                if (TextUtils.isEmpty(etStaffPhone.getText().toString().trim())) {
                    showToast(getString(R.string.input_staff_phone));
                } else {
                    showProgress("正在发送邀请...");
                    // Sends the invitee phone, the inviter's phone and id from userInfo, and
                    // shopId from the intent. userInfo must already have been set by init.
                    staffLogic.pushInvitation(R.id.pushInvitation, etStaffPhone.getText().toString().trim(), userInfo.getPhone(), String.valueOf(userInfo.getId()), shopId);
                    // The event is logged when the request is sent, not when it succeeds. Any
                    // other or missing "from" value logs nothing.
                    if ("HomeFragment".equals(super.getIntent().getStringExtra("from"))) {
                        //从首页过来的时候发送邀请用户数
                        MobclickAgent.onEvent(this, "send_invitation1");
                    } else if ("StaffFragment".equals(super.getIntent().getStringExtra("from"))) {
                        //从员工页过来的发送邀请用户数
                        MobclickAgent.onEvent(this, "send_invitation2");
                    }
                }
                break;

        }

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_invite_staff;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        shopId = getIntent().getStringExtra("shopId");
        tvTitle.setText("邀请员工");
        linearBack.setVisibility(View.VISIBLE);
        staffLogic = new StaffLogic(this);
        userInfo = AppDroid.getInstance().getUserInfo();
    }

    /**
     * There is nothing to load up front; the screen acts only when send is pressed.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult info = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.pushInvitation:
                hideProgress();
                showToast(info.getDesc());
                finish();
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult info = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.pushInvitation:
                // The progress dialog is closed on failure too. The activity stays open so the
                // number can be corrected and sent again.
                hideProgress();
                showToast(info.getDesc());
                break;
        }
    }
}
