/*
 * Shows one staff member's operation figures for a month, plus a list of their sales project
 * details. init reads an OperatePerformanceBean from the starting intent and fills the header from
 * it: avatar, name and three totals. It then sets up the list and pull-to-refresh. loadData, and
 * each pull, asks StaffLogic for the project details of that person and month in the current shop.
 * The reply comes back through onSuccess or onFail, matched on the request ID. onSuccess swaps the
 * rows into the one list that the adapter also holds; onFail shows the error text. loadData relies
 * on init having run first, because it uses staffLogic and operatePerformanceBean, which init
 * sets.
 */
package com.ixsanex.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ixsanex.AppDroid;
import com.ixsanex.R;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.frame.ui.view.refresh.SuperSwipeRefreshLayout;
import com.ixsanex.logic.staff.logic.StaffLogic;
import com.ixsanex.logic.staff.model.OperatePerformanceBean;
import com.ixsanex.logic.staff.model.SalesProjectDetailBean;
import com.ixsanex.ui.home.adapter.ActivityEmployeeOperationStatisticsAdapter;
import com.ixsanex.util.Constants;

import java.util.ArrayList;
import java.util.List;

public class EmployeeOperationStatisticsActivity extends BaseActivity implements OptListener {
    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.simpleDraweeView)
    SimpleDraweeView simpleDraweeView;
    @Bind(R.id.tv_staff_name)
    TextView tvStaffName;
    @Bind(R.id.tv_operate_project)
    TextView tvOperateProject;
    @Bind(R.id.tv_total_performance)
    TextView tvTotalPerformance;
    @Bind(R.id.tv_total_consumption)
    TextView tvTotalConsumption;
    @Bind(R.id.tv_operate_project_number)
    TextView tvOperateProjectNumber;
    @Bind(R.id.tv_total_performance_number)
    TextView tvTotalPerformanceNumber;
    @Bind(R.id.tv_total_consumption_number)
    TextView tvTotalConsumptionNumber;
    @Bind(R.id.ll_lay)
    LinearLayout llLay;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.refresh)
    SuperSwipeRefreshLayout refresh;


    /**
     * Sends the detail request and reports back through onSuccess and onFail of this activity.
     */
    private StaffLogic staffLogic;
    /**
     * The row passed in by the caller; it supplies both the header figures and the keys for the
     * detail request.
     */
    private OperatePerformanceBean operatePerformanceBean;
    private Intent intent;
    /**
     * The same list object is handed to the adapter. Changes here are the rows shown, after the
     * adapter is notified.
     */
    private List<SalesProjectDetailBean> salesProjectDetailBeenList = new ArrayList<SalesProjectDetailBean>();
    private LinearLayoutManager linearLayoutManager;
    private ActivityEmployeeOperationStatisticsAdapter activityEmployeeOperationStatisticsAdapter;
    private RequestManager glideRequestManager;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_employee_operation_statistics;
    }

    @Override
    public void init() {
        // Binds the annotated fields before any of them is touched below.
        ButterKnife.bind(this);
        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("员工操作统计");
        staffLogic = new StaffLogic(this);
        intent = getIntent();
        // The starting intent must carry this Serializable extra. If it is missing, the cast gives
        // null and the next line throws.
        operatePerformanceBean = (OperatePerformanceBean) intent.getSerializableExtra("operatePerformanceBean");
        String path = operatePerformanceBean.getPersonnelHeader();
        // The avatar is set only when a header path exists. Otherwise the drawee view keeps
        // whatever the layout gives it.
        if (!TextUtils.isEmpty(path)) {
            // The picture address is the base constant followed directly by the stored path, with
            // no separator added.
            Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + path);
            simpleDraweeView.setImageURI(uri);
        }

        tvStaffName.setText(operatePerformanceBean.getPersonnelName());
        tvOperateProjectNumber.setText(operatePerformanceBean.getTotalOrder());
        tvTotalPerformanceNumber.setText(operatePerformanceBean.getTotalPerformance());
        tvTotalConsumptionNumber.setText(operatePerformanceBean.getTotalExpend());
        // A Glide manager tied to this activity, passed to the adapter for loading images in the
        // rows.
        glideRequestManager = Glide.with(this);
        // 创建LinearLayoutManager 线性布局管理器
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The activity serves as the item OptListener, but onOptClick is empty, so row actions
        // have no effect here.
        activityEmployeeOperationStatisticsAdapter = new ActivityEmployeeOperationStatisticsAdapter(
                this, salesProjectDetailBeenList, R.layout.activity_employee_operation_statistics_item, this, glideRequestManager);
        recyclerView.setAdapter(activityEmployeeOperationStatisticsAdapter);

        refresh.setTargetScrollWithLayout(true);
        refresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {

            @Override
            public void onPullEnable(boolean enable) {

            }

            @Override
            public void onPullDistance(int distance) {

            }

            // A pull repeats the full detail request; there is no paging, so each reply replaces
            // the whole list.
            @Override
            public void onRefresh() {
                loadData();
            }

        });
    }

    @Override
    public void loadData() {
        // R.id.getSalesProjectDetails is the request ID matched against msg.what in onSuccess and
        // onFail. The shop ID comes from the app instance; the staff ID and month come from the
        // intent's bean.
        staffLogic.getSalesProjectDetails(
                R.id.getSalesProjectDetails,
                AppDroid.getInstance().getShopID(),
                operatePerformanceBean.getPersonnelId(),
                operatePerformanceBean.getMonth()
        );
    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getSalesProjectDetails:
                // Stops the pull spinner first, so it ends even when the reply holds no rows.
                refresh.setRefreshing(false);
                if (null != salesProjectDetailBeenList) {
                    salesProjectDetailBeenList.clear();
                }
                // The result's extra object is expected to be a List of SalesProjectDetailBean. An
                // empty list simply leaves no rows.
                salesProjectDetailBeenList.addAll((List<SalesProjectDetailBean>) infoResult.getExtraObj());
                // Passes back the same list the adapter already holds, then redraws every row.
                activityEmployeeOperationStatisticsAdapter.setDataSource(salesProjectDetailBeenList);
                activityEmployeeOperationStatisticsAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getSalesProjectDetails:
                // On failure the current rows stay as they are. Only the spinner stops and the
                // error description is shown.
                refresh.setRefreshing(false);
                showToast(infoResult.getDesc());
                break;
        }
    }

    @Override
    public void onOptClick(View view, Object object) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields once the activity is gone.
        ButterKnife.unbind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This repeats the binding that init also does. Each bind just reassigns the fields from
        // the current content view.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.linear_back)
    public void onClick() {
        finish();
    }
}
