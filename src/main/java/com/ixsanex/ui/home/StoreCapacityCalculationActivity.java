/*
 * Gathers the inputs for a store capacity calculation, checks them, sends them to a home logic
 * object and opens a result screen with what comes back. init binds the views and creates the
 * logic object, and onClick depends on both. A calculate tap runs the checks in a fixed order and
 * sends the request only when all of them pass. The request id given to the logic is the value
 * that onSuccess and onFail switch on to hide the progress dialog and react. Time pickers write
 * formatted "HH:mm" text into the two time labels, and those labels are both validated and sent.
 */
package com.ixsanex.ui.home;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixsanex.AppDroid;
import com.ixsanex.R;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.logic.home.logic.HomeLogic;
import com.ixsanex.logic.home.model.StoreCapacityCalculationBean;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 店容量计算
 */

public class StoreCapacityCalculationActivity extends BaseActivity {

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
    @Bind(R.id.et_bed_number)
    EditText etBedNumber;
    @Bind(R.id.et_averager_time)
    EditText etAveragerTime;
    @Bind(R.id.tv_up_work_time)
    TextView tvUpWorkTime;
    @Bind(R.id.ll_up_work_time)
    LinearLayout llUpWorkTime;
    @Bind(R.id.tv_down_work_time)
    TextView tvDownWorkTime;
    @Bind(R.id.ll_down_work_time)
    LinearLayout llDownWorkTime;
    @Bind(R.id.et_staff_number)
    EditText etStaffNumber;
    @Bind(R.id.et_customer_pay_number)
    EditText etCustomerPayNumber;
    @Bind(R.id.et_need_work_time)
    EditText etNeedWorkTime;
    @Bind(R.id.et_active_customer_number)
    EditText etActiveCustomerNumber;
    @Bind(R.id.ll_calculation)
    LinearLayout llCalculation;

    //logic
    private HomeLogic homeLogic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_store_capacity_calculation;
    }

    @Override
    public void init() {
        // Binding has to come first, since the lines after it use view fields that are null until
        // bind runs.
        ButterKnife.bind(this);
        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("店容量计算");
        tvTitle.setTextColor(Color.rgb(255, 255, 255));
        // onClick uses this instance for the calculation request, so no request can be sent before
        // init has run.
        homeLogic = new HomeLogic(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields once the activity is being destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onSuccess(Message message) {
        // The logic sends an InfoResult in the message object, and its description becomes the
        // toast text in both branches.
        InfoResult retObj = (InfoResult) message.obj;
        switch (message.what) {
            case R.id.storeCapacityCalculation://店容量计算 成功
                // Hides the progress dialog that onClick showed before it sent the request.
                hideProgress();
                showToast(retObj.getDesc());
                Intent intent = new Intent(StoreCapacityCalculationActivity.this, CalculationResultActivity.class);
                // The result screen gets the request id under "Code" and the result bean under
                // "StoreCapacityCalculationParser", and it must read these same keys.
                intent.putExtra("Code", R.id.storeCapacityCalculation);

                Bundle bundle = new Bundle();
                StoreCapacityCalculationBean storeCapacityCalculationBean = (StoreCapacityCalculationBean) retObj.getExtraObj();
                bundle.putSerializable("StoreCapacityCalculationParser", storeCapacityCalculationBean);

                intent.putExtras(bundle);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFail(Message message) {
        InfoResult retObj = (InfoResult) message.obj;
        // Any message id other than the calculation id is ignored.
        switch (message.what) {
            case R.id.storeCapacityCalculation://店容量计算 失败
                hideProgress();
                showToast(retObj.getDesc());
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.linear_back, R.id.ll_up_work_time, R.id.ll_down_work_time, R.id.ll_calculation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.ll_up_work_time://选择上班时间
                // true sends the picked time to the start label and false sends it to the end
                // label.
                Boolean upBoolean = true;
                showTimeChoose(upBoolean);
                break;
            case R.id.ll_down_work_time://选择下班时间
                Boolean downBoolean = false;
                showTimeChoose(downBoolean);
                break;
            case R.id.ll_calculation://计算
                // The checks run in order and only the first failure is shown as a toast. Empty
                // fields are caught before the equal-time check and the start-after-end check, so
                // both of those compare only filled labels.
                if (TextUtils.isEmpty(etBedNumber.getText().toString())) {
                    showToast("床位数不能为空");
                } else if (TextUtils.isEmpty(etAveragerTime.getText().toString())) {
                    showToast("平均操作时长不能为空");
                } else if (TextUtils.isEmpty(tvUpWorkTime.getText().toString())) {
                    showToast("请选择上班时间");
                } else if (TextUtils.isEmpty(tvDownWorkTime.getText().toString())) {
                    showToast("请选择下班时间");
                } else if (tvUpWorkTime.getText().toString().equals(tvDownWorkTime.getText().toString())) {
                    showToast("上下班时间不能相同");
                } else if (TextUtils.isEmpty(etStaffNumber.getText().toString())) {
                    showToast("美容师数量不能为空");
                } else if (TextUtils.isEmpty(etCustomerPayNumber.getText().toString())) {
                    showToast("顾客平均消费不能为空");
                } else if (TextUtils.isEmpty(etNeedWorkTime.getText().toString())) {
                    showToast("主项目操作时长不能为空");
                } else if (TextUtils.isEmpty(etActiveCustomerNumber.getText().toString())) {
                    showToast("活跃顾客量不能为空");
                } else if (timeCompare()) {
                    showToast("上班时间应早于下班时间");
                } else {
                    showProgress("计算结果生成中,请稍后...");
                    MobclickAgent.onEvent(this,"count");
                    // Besides the form values, the call takes the user id made into a string and
                    // the shop id. The active customer count comes before the main item duration,
                    // which differs from their order on the form, so the call must keep following
                    // the HomeLogic parameter order.
                    homeLogic.CalculationStoreCapacity(R.id.storeCapacityCalculation,
                            AppDroid.getInstance().getUserInfo().getId() + "",
                            AppDroid.getInstance().getShopID(),
                            etBedNumber.getText().toString(),
                            etAveragerTime.getText().toString(),
                            tvUpWorkTime.getText().toString(),
                            tvDownWorkTime.getText().toString(),
                            etStaffNumber.getText().toString(),
                            etCustomerPayNumber.getText().toString(),
                            etActiveCustomerNumber.getText().toString(),
                            etNeedWorkTime.getText().toString());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 选择上班或下班时间
     */
    private void showTimeChoose(final Boolean flag) {
        // The dialog opens at 00:00 in 24-hour mode and changes a label only when the user
        // confirms a time.
        new TimePickerDialog(this,
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                        if(flag){
                            tvUpWorkTime.setText(setTimeFormat(hourOfDay, minute));
                        }else {
                            tvDownWorkTime.setText(setTimeFormat(hourOfDay, minute));
                        }

                    }
                }, 0 /* 小时 */, 0 /* 分钟 */, true /* 是否为二十四小时制 */).show();
    }

    /**
     * Pads the hour and minute to two digits each, so (9, 5) gives "09:05" and (14, 30) gives
     * "14:30". The other checks rely on this fixed format when they compare the label text.
     */
    private String setTimeFormat(int huor, int min) {
        String time = "";
        if (huor < 10) {
            time = "0" + huor;//02
            if (min < 10) {
                time += ":0" + min;
            } else {
                time += ":" + min;
            }
        } else {
            time = huor + "";
            if (min < 10) {
                time += ":0" + min;
            } else {
                time += ":" + min;
            }
        }
        return time;
    }

    /**
     * Reads both labels with the same two-field pattern and returns true only when the start value
     * is later than the end value. For "09:30" against "18:00" the first value is smaller, so the
     * result is false and the calculation goes ahead.
     */
    private Boolean timeCompare(){
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
        Boolean isflag = false;
        try {
            Date d1 = sdf.parse("" + tvUpWorkTime.getText());
            Date d2 = sdf.parse("" + tvDownWorkTime.getText());
            isflag = d1.getTime() > d2.getTime()?true:false;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return isflag;
    }
}
