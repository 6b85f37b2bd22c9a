/*
 * Displays one employee's daily summary, identified by a summarizeId passed in the launching
 * Intent. init binds the views, sets the header and creates a PlanLogic, and loadData then asks
 * that PlanLogic for the summary using R.id.getEmployeeDaySummaryDetail as the request id. The
 * reply returns through onSuccess or onFail with that id in msg.what, and a non-null detail bean
 * is copied field by field into the text views. The back container closes the screen.
 */
package com.ixsanex.ui.home;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixsanex.R;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.model.MsgBean;
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.logic.plan.logic.PlanLogic;
import com.ixsanex.logic.plan.model.StaffSummeryDetailBean;

public class TodaySummaryDetailsActivity extends BaseActivity{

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
    @Bind(R.id.tv_one)
    TextView tvOne;
    @Bind(R.id.linear_one)
    LinearLayout linearOne;
    @Bind(R.id.tv_two)
    TextView tvTwo;
    @Bind(R.id.linear_two)
    LinearLayout linearTwo;
    @Bind(R.id.tv_three)
    TextView tvThree;
    @Bind(R.id.linear_three)
    LinearLayout linearThree;
    @Bind(R.id.tv_four)
    TextView tvFour;
    @Bind(R.id.linear_four)
    LinearLayout linearFour;
    @Bind(R.id.et_one)
    TextView etOne;
    @Bind(R.id.et_two)
    TextView etTwo;
    @Bind(R.id.et_three)
    TextView etThree;
    @Bind(R.id.et_four)
    TextView etFour;
    @Bind(R.id.et_five)
    TextView etFive;
    /**
     * Holds the last detail bean received; it is set only in onSuccess.
     */
    private StaffSummeryDetailBean staffSummeryDetailBean;
    private PlanLogic planLogic;
    /**
     * Starts as an empty string, but init overwrites it with the Intent extra, which is null when
     * the caller did not supply one.
     */
    private String summarizeId = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound view references after the base class has finished its own teardown.
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_today_summary_details;
    }

    @Override
    public void init() {
        // Must run before any bound field is touched below; until then every view field is null.
        ButterKnife.bind(this);
        summarizeId = super.getIntent().getStringExtra("summarizeId");
        linearBack.setVisibility(View.VISIBLE);
        linearRight.setVisibility(View.VISIBLE);
        tvTitle.setText("员工日志详情");
        // Created here, so loadData depends on init having already run.
        planLogic = new PlanLogic(this);
    }

    @Override
    public void loadData() {
        // The resource id passed in comes back as msg.what in onSuccess/onFail, which is how the
        // reply is matched to this request.
        planLogic.getEmployeeDaySummaryDetail(R.id.getEmployeeDaySummaryDetail,summarizeId);
    }

    @OnClick({R.id.linear_back, R.id.linear_right})
    public void OnClick(View v) {
        // Only the back container has a case; a click on linear_right falls through the switch
        // without effect.
        switch (v.getId()) {
            case R.id.linear_back:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(Message msg) {

        // msg.obj is expected to be an InfoResult for every message this screen handles.
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getEmployeeDaySummaryDetail:
                // The payload is cast without a check; a null bean is skipped, leaving the views
                // as they were.
                staffSummeryDetailBean = (StaffSummeryDetailBean) infoResult.getExtraObj();
                if(staffSummeryDetailBean != null)
                setData(staffSummeryDetailBean);
                break;
        }
    }

    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
    }

    @Override
    public void onFail(Message msg) {

        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getEmployeeDaySummaryDetail:
                // Shows the server's description text as a toast; the views keep whatever they
                // already displayed.
                showToast(infoResult.getDesc());
                break;
        }
    }

    /**
     * Maps the bean to the screen: tvOne gets the day, tvTwo the performance, tvThree the expense
     * and tvFour the order value, note the two and three swap relative to the getter order, then
     * the five et fields get the four introduce/develop texts and the summary.
     */
    private void setData(StaffSummeryDetailBean staffSummeryDetailBean){
        tvOne.setText(staffSummeryDetailBean.getDay());
        tvThree.setText(staffSummeryDetailBean.getDayExpend());
        tvTwo.setText(staffSummeryDetailBean.getDayPerformance());
        tvFour.setText(staffSummeryDetailBean.getDayOrder());
        etOne.setText(staffSummeryDetailBean.getNewExperienceIntroduce());
        etTwo.setText(staffSummeryDetailBean.getNewExperienceDevelop());
        etThree.setText(staffSummeryDetailBean.getNewTransactionIntroduce());
        etFour.setText(staffSummeryDetailBean.getNewTransactionDevelop());
        etFive.setText(staffSummeryDetailBean.getSummary());
    }
}
