/*
 * Collects free-text feedback and sends it through UserLogic together with the current user's id,
 * phone and name. Clicks are routed to OnClick: back closes the page, and submit validates the
 * text, shows a toast and calls userLogic.setdAdvice with R.id.setdAdvice as the request code. The
 * result returns as a Message whose what equals that code and whose obj is an InfoResult. A
 * success shows the server's description and closes the page. A failure shows the description and
 * keeps the text so the user can retry.
 */
package com.ixsanex.ui.user;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.logic.user.logic.UserLogic;
import com.ixsanex.logic.user.model.UserInfo;

/**
 * 意见反馈
 */
public class AdviceActivity extends BaseActivity {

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
    @Bind(R.id.linear_bg)
    LinearLayout linearBg;
    @Bind(R.id.et_advice)
    EditText etAdvice;
    @Bind(R.id.btn_submit)
    Button btnSubmit;

    //业务
    private UserLogic userLogic;
    //个人信息
    private UserInfo userInfo;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_advice;
    }


    @Override
    public void init() {
        ButterKnife.bind(this);
        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("意见反馈");

        // The UserLogic built here receives this activity, and its responses come back through
        // onSuccess and onFail.
        userInfo = AppDroid.getInstance().getUserInfo();
        userLogic = new UserLogic(this);
    }


    @Override
    public void loadData() {

    }

    @OnClick({R.id.linear_back, R.id.btn_submit})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                this.finish();
                break;
            case R.id.btn_submit:
                // TextUtils.isEmpty rejects only zero-length text, so input made only of spaces
                // passes this check and is submitted.
                if(TextUtils.isEmpty(etAdvice.getText().toString())){
                    showToast("请输入您的意见");
                    return;
                }
                showToast("正在提交,请稍后...");
                // User id, phone and name are read from AppDroid at the moment of the tap; getId()
                // is turned into a string with String.valueOf, so an id of 42 is sent as "42".
                userLogic.setdAdvice(R.id.setdAdvice, "1",
                        String.valueOf(AppDroid.getInstance().getUserInfo().getId()), AppDroid.getInstance().getUserInfo().getPhone(),
                        AppDroid.getInstance().getUserInfo().getName(), etAdvice.getText().toString());
                break;
        }
    }

    @Override
    public void onSuccess(Message msg) {

        // The cast happens before the switch, so every message delivered here must carry an
        // InfoResult, even when its what matches no case.
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.setdAdvice:
                hideProgress();
                showToast(infoResult.getDesc());
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    public void onFail(Message msg) {

        // Unlike the success path, a failure does not call finish(), so the typed advice stays in
        // etAdvice for another attempt.
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.setdAdvice:
                hideProgress();
                showToast(infoResult.getDesc());
                break;
            default:
                break;
        }

    }
}
