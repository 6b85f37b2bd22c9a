/*
 * Shows the per-consumer lines of one employee's monthly plan in a pull-to-refresh list. init
 * reads the EmployeePlanBean extra for the plan id, staff name and month, wires a linear
 * RecyclerView to an adapter over the shared PlanDetailList, and makes a pull call loadData again.
 * loadData requests the plan detail from PlanLogic; onSuccess stops the refresh spinner and
 * replaces the list contents in place before notifying the adapter, while onFail stops the spinner
 * and shows the error text. The back container closes the screen.
 */
package com.ixsanex.ui.home;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixsanex.R;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.model.MsgBean;
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.frame.ui.view.refresh.SuperSwipeRefreshLayout;
import com.ixsanex.logic.plan.logic.PlanLogic;
import com.ixsanex.logic.plan.model.EmployeePlanBean;
import com.ixsanex.logic.plan.model.EmployeePlanDetailBean;
import com.ixsanex.ui.home.adapter.PlanConsumerDetailListAdapter;

import java.util.ArrayList;
import java.util.List;

public class WorkPlanDetailsActivity extends BaseActivity implements OptListener{

    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_staff_name)
    TextView tvStaffName;
    @Bind(R.id.tv_month)
    TextView tvMonth;
    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    @Bind(R.id.refresh)
    SuperSwipeRefreshLayout refresh;
    private PlanLogic planLogic;
    private PlanConsumerDetailListAdapter planConsumerDetailListAdapter;
    private LinearLayoutManager linearLayoutManager;
    private EmployeePlanBean employeePlanBean;
    private String planId = "";
    /**
     * Shared with the adapter from init onward; onSuccess clears and refills this same instance so
     * the adapter and activity keep pointing to one list.
     */
    private List<EmployeePlanDetailBean> PlanDetailList = new ArrayList<>();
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
        return R.layout.activity_work_plan_detail;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("工作计划详情");
        planLogic = new PlanLogic(this);
        // The extra must be present; if it is missing, employeePlanBean is null and the next line
        // throws NullPointerException.
        employeePlanBean = (EmployeePlanBean) getIntent().getSerializableExtra("employeePlanBean");
        planId = employeePlanBean.getId();
        tvStaffName.setText(employeePlanBean.getPersonnelName());
        tvMonth.setText(employeePlanBean.getMonth());
        linearLayoutManager = new LinearLayoutManager(this);
        recycleview.setLayoutManager(linearLayoutManager);
        // The activity passes itself as the adapter's OptListener, so item option clicks arrive in
        // onOptClick.
        planConsumerDetailListAdapter = new PlanConsumerDetailListAdapter(this, PlanDetailList, R.layout.activity_plan_consumer_item, this);
        recycleview.setAdapter(planConsumerDetailListAdapter);
        refresh.setTargetScrollWithLayout(true);
        // A pull gesture calls loadData again, so a refresh repeats the same request for the same
        // planId; the spinner is turned off in onSuccess or onFail.
        refresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }

            @Override
            public void onPullDistance(int i) {

            }

            @Override
            public void onPullEnable(boolean b) {

            }
        });
    }

    @Override
    public void loadData() {
        // The id R.id.getEmployeeMonthPlanDetail comes back in msg.what, selecting the branch in
        // onSuccess/onFail.
        planLogic.getEmployeeMonthPlanDetail(R.id.getEmployeeMonthPlanDetail,planId);
    }

    @OnClick({R.id.linear_back, R.id.linear_right})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.linear_back:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(Message msg) {

        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getEmployeeMonthPlanDetail:
                // The spinner is stopped first so it clears on both the success and the failure
                // path.
                refresh.setRefreshing(false);
                // PlanDetailList is never null here, so the left operand is true, clear always
                // runs and size() is not evaluated.
                if (PlanDetailList != null || PlanDetailList.size() > 0) {
                    PlanDetailList.clear();
                }
                // The payload is cast to a list without a check; for example a previous list of 3
                // items is cleared and 5 new ones added, leaving exactly 5.
                PlanDetailList.addAll((List<EmployeePlanDetailBean>) infoResult.getExtraObj());
                // Passes the same list instance the adapter already holds, then notifies it so it
                // redraws all rows.
                planConsumerDetailListAdapter.setDataSource(PlanDetailList);
                planConsumerDetailListAdapter.notifyDataSetChanged();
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
            case R.id.getEmployeeMonthPlanDetail:
                // Stops the spinner the pull started, then shows the server's description as a
                // toast.
                refresh.setRefreshing(false);
                showToast(infoResult.getDesc());
                break;
        }
    }

    /**
     * Item option clicks from the adapter are accepted but ignored.
     */
    @Override
    public void onOptClick(View view, Object obj) {

    }

    /**
     * Bound to the same back container as OnClick; the binder calls it right after OnClick on the
     * same tap.
     */
    @OnClick(R.id.linear_back)
    public void onClick() {
        finish();
    }
}
