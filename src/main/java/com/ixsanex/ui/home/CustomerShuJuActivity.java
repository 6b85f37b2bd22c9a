/*
 * Shows a shop's customer figures for one month: a total count plus four per-type counts, with a
 * month picker and a detail screen per type. init binds the views, titles the screen, creates
 * HomeLogic and sets monthTime to the current month. loadData then asks HomeLogic for the shop
 * total and the month's per-type list, and the replies come back through onSuccess or onFail keyed
 * by the request id in msg.what. Picking a new month in SelectTimeActivity2 returns through
 * onActivityResult, which updates monthTime and reloads only the per-type list. Tapping a type row
 * opens CustomerShuJuDetailsActivity with that row's type and monthTime.
 */
package com.ixsanex.ui.home;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixsanex.AppDroid;
import com.ixsanex.R;
import com.ixsanex.util.FormattingUtils;
import com.ixsanex.frame.date.SelectTimeActivity2;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.logic.home.logic.HomeLogic;
import com.ixsanex.logic.home.model.CustomerTotalNum;
import com.ixsanex.logic.home.model.ExpendStatisticslist;
import com.ixsanex.ui.home.shuju.CustomerShuJuDetailsActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 顾客数据
 */
public class CustomerShuJuActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.linear_back)
    LinearLayout mLinearBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.linear_right)
    LinearLayout mLinearRight;
    @Bind(R.id.rl_toolbar)
    RelativeLayout mRlToolbar;
    @Bind(R.id.linear_bg)
    LinearLayout mLinearBg;
    @Bind(R.id.tv1)
    TextView mTv1;
    @Bind(R.id.simpleDraweeView1)
    SimpleDraweeView mSimpleDraweeView1;
    @Bind(R.id.simpleDraweeView2)
    SimpleDraweeView mSimpleDraweeView2;
    @Bind(R.id.simpleDraweeView3)
    SimpleDraweeView mSimpleDraweeView3;
    @Bind(R.id.tv_one)
    TextView mTvOne;
    @Bind(R.id.linear_1)
    LinearLayout mLinear1;
    @Bind(R.id.simpleDraweeView21)
    SimpleDraweeView mSimpleDraweeView21;
    @Bind(R.id.simpleDraweeView22)
    SimpleDraweeView mSimpleDraweeView22;
    @Bind(R.id.simpleDraweeView23)
    SimpleDraweeView mSimpleDraweeView23;
    @Bind(R.id.tv_two)
    TextView mTvTwo;
    @Bind(R.id.linear_2)
    LinearLayout mLinear2;
    @Bind(R.id.simpleDraweeView31)
    SimpleDraweeView mSimpleDraweeView31;
    @Bind(R.id.simpleDraweeView32)
    SimpleDraweeView mSimpleDraweeView32;
    @Bind(R.id.simpleDraweeView33)
    SimpleDraweeView mSimpleDraweeView33;
    @Bind(R.id.tv_three)
    TextView mTvThree;
    @Bind(R.id.linear_3)
    LinearLayout mLinear3;
    @Bind(R.id.tv_four)
    TextView mTvFour;
    @Bind(R.id.linear_4)
    LinearLayout mLinear4;

    @Bind(R.id.iv_select_time)
    ImageView ivSelectTime;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.ll_select_time)
    LinearLayout llSelectTime;

    /**
     * Issues both requests, whose answers arrive in onSuccess or onFail, so it must exist before
     * loadData or reloadData run.
     */
    private HomeLogic mHomeLogic;
    /**
     * Per-type rows from the last successful list reply; the list starts empty, onSuccess replaces
     * it whole, and OnClick reads entries 0 to 3 by position.
     */
    private List<ExpendStatisticslist> infos = new ArrayList<>();
    /**
     * Month sent with every list request and passed on to the picker and detail screens; it is
     * always stored after FormattingUtils.solveDateType.
     */
    private String monthTime;
    /**
     * Request code for the picker launch; onActivityResult applies a result only when this code
     * and SELECTED_TIME_RESULT both match.
     */
    private int SELECTED_TIME_REQUEST = 1234;
    private int SELECTED_TIME_RESULT = 4321;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_customer_shuju;
    }

    /**
     * Runs the setup that loadData relies on: mHomeLogic and monthTime stay null until this has
     * run.
     */
    @Override
    public void init() {
        ButterKnife.bind(this);
        mLinearBack.setVisibility(View.VISIBLE);
        mTvTitle.setText("顾客数据");
        mHomeLogic = new HomeLogic(this);
        initTime();
    }

    private void initTime() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the +1. In March, get returns 2 and the string ends
        // in "-3", with no zero padding, before solveDateType reshapes it.
        monthTime = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1);
        monthTime = FormattingUtils.solveDateType(monthTime);
        tvDate.setText(monthTime);
    }

    @Override
    public void loadData() {
        // The two replies are independent: the total fills mTv1 and the per-type list fills the
        // four row counts, whichever returns first.
        mHomeLogic.getcustomerTotalNum(R.id.getcustomerTotalNum, AppDroid.getInstance().getShopID());
        mHomeLogic.getExpendStatisticslist(R.id.getExpendStatisticslist, AppDroid.getInstance().getShopID(), monthTime);
    }

    /**
     * 切换时间重新加载数据
     */
    private void reloadData() {
        // Only the per-type list request takes the month, so the shop total is not requested
        // again.
        mHomeLogic.getExpendStatisticslist(R.id.getExpendStatisticslist, AppDroid.getInstance().getShopID(), monthTime);
    }

    /**
     * makeSceneTransitionAnimation in the picker branch needs API 21, which is why the whole
     * handler is marked RequiresApi.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @OnClick({R.id.linear_back, R.id.linear_1, R.id.linear_2, R.id.linear_3, R.id.linear_4, R.id.ll_select_time})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.linear_1:
                // Row counts are written only by onSuccess, so an empty row text means no list
                // reply has filled it, and no detail screen opens.
                if (TextUtils.isEmpty(mTvOne.getText().toString())) {
                    showToast("无数据");
                } else {
                    Intent intent = new Intent(this, CustomerShuJuDetailsActivity.class);
                    intent.putExtra("flag", 1);
                    // The type comes from the first list entry by position, while the row text was
                    // set by matching customerType "1".
                    intent.putExtra("customerType", infos.get(0).getCustomerType());
                    intent.putExtra("monthTime", monthTime);
                    startActivity(intent);
                }
                break;
            case R.id.linear_2:
                if (TextUtils.isEmpty(mTvTwo.getText().toString())) {
                    showToast("无数据");
                } else {
                    Intent intent = new Intent(this, CustomerShuJuDetailsActivity.class);
                    intent.putExtra("flag", 2);
                    intent.putExtra("customerType", infos.get(1).getCustomerType());
                    intent.putExtra("monthTime", monthTime);
                    startActivity(intent);
                }
                break;
            case R.id.linear_3:
                if (TextUtils.isEmpty(mTvThree.getText().toString())) {
                    showToast("无数据");
                } else {
                    Intent intent = new Intent(this, CustomerShuJuDetailsActivity.class);
                    intent.putExtra("flag", 3);
                    intent.putExtra("customerType", infos.get(2).getCustomerType());
                    intent.putExtra("monthTime", monthTime);
                    startActivity(intent);
                }
                break;
            case R.id.linear_4:
                if (TextUtils.isEmpty(mTvFour.getText().toString())) {
                    showToast("无数据");
                } else {
                    Intent intent = new Intent(this, CustomerShuJuDetailsActivity.class);
                    intent.putExtra("flag", 4);
                    intent.putExtra("customerType", infos.get(3).getCustomerType());
                    intent.putExtra("monthTime", monthTime);
                    startActivity(intent);
                }
                break;

            // Passes the current monthTime together with the isChange and dateType flags for
            // SelectTimeActivity2 to read.
            case R.id.ll_select_time:
                Intent intent = new Intent(this, SelectTimeActivity2.class);
                intent.putExtra("isChange", false);
                intent.putExtra("dateType", true);
                intent.putExtra("monthTime", monthTime);
                // The clicked container is the shared element named "shareNames"; the result comes
                // back to onActivityResult under SELECTED_TIME_REQUEST.
                startActivityForResult(intent, SELECTED_TIME_REQUEST, ActivityOptions.makeSceneTransitionAnimation(this, view, "shareNames").toBundle());
                break;
        }
    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        // msg.what carries the id given to HomeLogic and selects the branch. msg.obj is an
        // InfoResult whose extra object is cast to the type that request returns.
        switch (msg.what) {
            case R.id.getExpendStatisticslist:
                infos = (List<ExpendStatisticslist>) infoResult.getExtraObj();
                if (infos != null && infos.size() > 0) {
                    for (int i = 0; i < infos.size(); i++) {
                        // Rows are matched by the customerType string, not by list position. A
                        // reply holding only type "2" with totalNum 5 sets mTvTwo to "5" and
                        // leaves the other three texts as they were. Types outside "1" to "4" are
                        // ignored.
                        switch (infos.get(i).getCustomerType()) {
                            case "1":
                                mTvOne.setText(infos.get(i).getTotalNum() + "");
                                break;
                            case "2":
                                mTvTwo.setText(infos.get(i).getTotalNum() + "");
                                break;
                            case "3":
                                mTvThree.setText(infos.get(i).getTotalNum() + "");
                                break;
                            case "4":
                                mTvFour.setText(infos.get(i).getTotalNum() + "");
                                break;
                        }
                    }
                } else {
                    // A null or empty list shows zero for every type instead of keeping counts
                    // from an earlier month.
                    mTvOne.setText("0");
                    mTvTwo.setText("0");
                    mTvThree.setText("0");
                    mTvFour.setText("0");
                }
                break;

            case R.id.getcustomerTotalNum:
                CustomerTotalNum customerTotalNum = (CustomerTotalNum) infoResult.getExtraObj();
                // A missing total blanks mTv1 instead of showing a stale value.
                if (customerTotalNum != null) {
                    mTv1.setText(customerTotalNum.getTotalNum());
                } else {
                    mTv1.setText("");
                }
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult obj = (InfoResult) msg.obj;
        // Only a failed total request is handled, by blanking mTv1; a failed list request leaves
        // the row counts and infos unchanged.
        switch (msg.what) {
            case R.id.getcustomerTotalNum:
                mTv1.setText("");
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match, so a cancelled picker or any other result leaves monthTime and
        // the screen untouched.
        if (requestCode == SELECTED_TIME_REQUEST && resultCode == SELECTED_TIME_RESULT) {
            if (data != null) {
                monthTime = data.getStringExtra("monthTime");
                // The month is reformatted the same way as in initTime, so the request, the label
                // and the extras passed on all use one format.
                monthTime = FormattingUtils.solveDateType(monthTime);
                tvDate.setText(monthTime);
                reloadData();
            }
        }
    }

    /**
     * Binds the annotated fields once super.onCreate has returned; init calls ButterKnife.bind as
     * well.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
