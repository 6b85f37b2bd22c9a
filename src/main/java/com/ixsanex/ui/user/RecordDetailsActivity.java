/*
 * Shows the details of one withdrawal record fetched by its id. init binds the views, reads the id
 * extra, sets the title and creates a UserLogic. loadData asks that UserLogic for the record,
 * tagging the request with R.id.putRecordDetails. onSuccess receives the reply under the same tag
 * and copies the bean's fields into the text views. onDestroy releases the bound views.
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
import com.ixsanex.logic.user.model.RecordDetailsBean;
import com.ixsanex.logic.user.model.UserInfo;

// 提现记录详情
public class RecordDetailsActivity extends BaseActivity {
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
    @Bind(R.id.tv_zhanghao)
    TextView tvZhanghao;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_jiaoyi)
    TextView tvJiaoyi;
    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.tv_payment_mode)
    TextView tvPaymentMode;
    /**
     * Created in init and used by loadData, so init has to run before loadData.
     */
    private UserLogic userLogic;
    private UserInfo userInfo;
    /**
     * Overwritten in init by the id extra. getStringExtra returns null when the caller set no such
     * extra, so this empty default does not survive that case.
     */
    private String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound views through the generated binder's unbind once the base class has
        // finished its own teardown.
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_record_details;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        id = super.getIntent().getStringExtra("id");

        linearBack.setVisibility(View.VISIBLE);

        tvTitle.setText("提现详情");
        userInfo = AppDroid.getInstance().getUserInfo();

        userLogic = new UserLogic(this);
    }

    @Override
    public void loadData() {
        // The R.id value acts only as a request tag; onSuccess switches on msg.what to recognise
        // the reply to this call.
        userLogic.putRecordDetails(R.id.putRecordDetails, id);
    }

    @OnClick({R.id.linear_back})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.linear_back:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(Message msg) {
        // The cast runs before the switch, so every message delivered here has to carry an
        // InfoResult in obj, whatever its what value.
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.putRecordDetails:
                RecordDetailsBean recordDetailsBean = (RecordDetailsBean) infoResult.getExtraObj();
                if (recordDetailsBean != null) {
                    tvMoney.setText(recordDetailsBean.getPrice());
                    // The account shown depends on the payment mode: "alipay" picks the Alipay
                    // account and "card" the bank card account. Any other mode, including null,
                    // leaves tvZhanghao as the layout set it. Putting the literal first keeps a
                    // null mode from throwing.
                    if ("alipay".equals(recordDetailsBean.getPaymentMode())) {
                        tvZhanghao.setText(recordDetailsBean.getAlipayAccount());
                    } else if ("card".equals(recordDetailsBean.getPaymentMode())) {
                        tvZhanghao.setText(recordDetailsBean.getBankCardAccount());
                    }
                    tvPaymentMode.setText(recordDetailsBean.getModeName());
                    tvTime.setText(recordDetailsBean.getCreateTime());
                    tvJiaoyi.setText(recordDetailsBean.getPaymentNo());
                    String flag = recordDetailsBean.getApproveStatus();

                    // Status "1" shows the pending label and "2" the completed label; any other
                    // value leaves tvState unchanged.
                    if (flag.equals("1")) {
                        tvState.setText("待处理");
                    } else if (flag.equals("2")) {
                        tvState.setText("已完成");
                    }
                }
                break;
        }
    }

    @Override
    public void onFail(Message msg) {

    }

}
