/*
 * Shows one income record's details. init binds the views, reads the record id that the history
 * list passes as the "id" extra, and creates UserLogic. loadData then requests that record's
 * details using the id. The reply comes back to onSuccess, which fills the amount and the six
 * detail rows, while onFail leaves the screen unchanged.
 */
package com.ixsanex.ui.user;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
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
import com.ixsanex.logic.user.model.IncomeRecordDetailsBean;
import com.ixsanex.logic.user.model.UserInfo;

/**
 * 收入详情
 */
public class IncomeDetailsActivity extends BaseActivity {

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
    @Bind(R.id.tv_1)
    TextView tv1;
    @Bind(R.id.tv_2)
    TextView tv2;
    @Bind(R.id.tv_3)
    TextView tv3;
    @Bind(R.id.tv_4)
    TextView tv4;
    @Bind(R.id.tv_5)
    TextView tv5;
    @Bind(R.id.tv_6)
    TextView tv6;
    private UserInfo userInfo;
    private UserLogic userLogic;
    /**
     * Record id taken from the launching intent. loadData sends it as is and uses userLogic, so
     * init must have run first.
     */
    private String id = "";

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
        return R.layout.activity_record_income_details;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        // The key matches the "id" extra that HistoryMoneyActivity puts when a row with operation
        // 0 is tapped.
        id = super.getIntent().getStringExtra("id");
        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("收入详情");
        userInfo = AppDroid.getInstance().getUserInfo();
        userLogic = new UserLogic(this);
    }

    @Override
    public void loadData() {
        userLogic.getInComeRecordDetails(R.id.getInComeRecordDetails,id);
    }

    @OnClick({R.id.linear_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getInComeRecordDetails:
                // A null bean leaves every field showing its layout text.
                IncomeRecordDetailsBean bean = (IncomeRecordDetailsBean) infoResult.getExtraObj();
                if (bean != null) {
                    // Amounts are shown with explicit signs: the price and project total get "+"
                    // and the commission gets "-". For example, a price of 100 displays as +100.
                    tvMoney.setText("+" + bean.getPrice());
                    tv1.setText(bean.getPersonnelName());//姓名
                    tv2.setText(bean.getCreateTime());// 时间
                    tv3.setText(bean.getPaymentNo());
                    tv4.setText("+" + bean.getProjectPrice());// 项目总价
                    tv5.setText("-" + bean.getBrokerage());// 佣金
                    // tv6 shows the same personnel name as tv1.
                    tv6.setText(bean.getPersonnelName());
                }
                break;
        }
    }

    @Override
    public void onFail(Message msg) {

    }
}
