/*
 * Shows the balance of the user held by AppDroid and opens the withdrawal and history screens.
 * init binds the views, sets the title, builds a UserLogic around this activity and reads the
 * user; loadData then requests the balance with that user's id. The reply comes back through
 * onSuccess or onFail, keyed by R.id.getAcount. The balance is fetched again on onRestart and
 * whenever a MsgBean with flag "64" arrives, so coming back from another screen refreshes it. init
 * has to run before loadData, because loadData uses both fields init sets.
 */
package com.ixsanex.ui.user;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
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
import com.ixsanex.logic.user.logic.UserLogic;
import com.ixsanex.logic.user.model.AcountMoneyBean;
import com.ixsanex.logic.user.model.UserInfo;
import com.umeng.analytics.MobclickAgent;

public class MyCountActivity extends BaseActivity {


    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.btn_money)
    Button btnMoney;
    @Bind(R.id.btn_record)
    Button btnRecord;


    private UserInfo userInfo;

    private UserLogic userLogic;

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refetches the balance each time the activity returns from being stopped, for example
        // after the withdrawal screen closes.
        loadData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the view fields that init bound.
        ButterKnife.unbind(this);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_acount;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);

        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("账户金额");

        userLogic = new UserLogic(this);

        userInfo = AppDroid.getInstance().getUserInfo();
    }

    @Override
    public void loadData() {
        // Assumes AppDroid holds a user. The id is sent as a string, and R.id.getAcount is the
        // request id that onSuccess and onFail switch on.
        userLogic.getAcount(R.id.getAcount, String.valueOf(userInfo.getId()));
    }

    @OnClick({R.id.linear_back, R.id.btn_money, R.id.btn_record})
    public void OnClick(final View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.btn_money:
                switchTo(MyCountActivity.this, PutApplyActivity.class);
                // Records a Umeng analytics event after starting the next screen; the history
                // button does the same with its own event name.
                MobclickAgent.onEvent(this, "withdrawal");
                break;
            case R.id.btn_record:
                switchTo(MyCountActivity.this, HistoryMoneyActivity.class);
                MobclickAgent.onEvent(this, "history");
                break;
        }

    }

    @Override
    public void handlerMeg(MsgBean msg) {
        super.handlerMeg(msg);
        if (msg.getFlag().equals("64")) {
            loadData();
        }
    }

    @Override
    public void onSuccess(Message message) {
        InfoResult resultData = (InfoResult) message.obj;
        switch (message.what) {
            case R.id.getAcount:
                AcountMoneyBean acountMoneyBean = (AcountMoneyBean) resultData.getExtraObj();
                // Appends the 元 suffix to the balance, so a balance of 12.5 is shown as "12.5元".
                tvMoney.setText(acountMoneyBean.getBalance() + "元");
                break;
        }
    }

    @Override
    public void onFail(Message message) {
        InfoResult resultData = (InfoResult) message.obj;
        switch (message.what) {
            case R.id.getAcount:
                AcountMoneyBean acountMoneyBean = (AcountMoneyBean) resultData.getExtraObj();
                // Any failure of the balance request shows fixed placeholder text instead of an
                // amount.
                tvMoney.setText("暂无金额");
                break;
        }
    }
}
