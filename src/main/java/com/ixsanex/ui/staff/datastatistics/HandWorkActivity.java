/*
 * Shows one employee's handwork volume for a period as a list. The launching intent supplies the
 * list, the month, the date range and the employee id, and the list is shown in a RecyclerView
 * straight away. A LoadingView shows the empty, no-network or error state. Tapping one of those
 * panels calls loadData, which asks StaffLogic for the list again, and the answer comes back
 * through onSuccess or onFail under R.id.getHandworkList. The isfirst flag lets the first loadData
 * call pass without a request, unless no list was supplied.
 */
package com.ixsanex.ui.staff.datastatistics;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.ixsanex.frame.ui.view.loadingview.LoadingView;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.home.model.NewCusBean;
import com.ixsanex.logic.staff.logic.StaffLogic;
import com.ixsanex.logic.user.model.UserInfo;
import com.ixsanex.ui.staff.datastatistics.adapter.HandWorkAdapter;

import java.util.List;

/**
 * 员工数据统计(工作量)
 */
public class HandWorkActivity extends BaseActivity implements OptListener {

    //设置当前月
    private String monthTime = "";
    //起始日期
    private String startDayTime = "";
    //结束日期
    private String endDayTime = "";

    //设置当前的用户
    private UserInfo userInfo;

    //线性布局的返回键
    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    //返回箭头
    @Bind(R.id.iv_back)
    ImageView ivBack;
    //头部标题
    @Bind(R.id.tv_title)
    TextView tvTitle;
    //右边文字
    @Bind(R.id.tv_right)
    TextView tvRight;
    //右边线性布局
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    //RecyclerView控件
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    //布局管理器
    private LinearLayoutManager linearLayoutManager;
    //adapter
    private HandWorkAdapter handWorkAdapter;
    //数据的集合
    private List<NewCusBean> handworkList;
    //加载控件
    @Bind(R.id.loadingView)
    LoadingView loadingView;
    //业务层
    private StaffLogic staffLogic;
    //员工ID
    private String personnelId;
    //是否第一次加载
    private boolean isfirst = true;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_hand_work;
    }

    @Override
    public void init() {
        // Binding has to happen before any bound view is used, starting with loadingView on the
        // next line.
        ButterKnife.bind(this);
        loadingView.setOptListener(this);
        //业务层
        staffLogic = new StaffLogic(this);
        userInfo = AppDroid.getInstance().getUserInfo();

        //获取前一页的传递数据
        Intent intent = getIntent();
        // getStringExtra returns null for a missing key, which replaces the "" defaults. These
        // values go unchanged into the request built in loadData.
        monthTime = intent.getStringExtra("monthTime");
        startDayTime = intent.getStringExtra("startDayTime");
        endDayTime = intent.getStringExtra("endDayTime");

        //拿到传递过来的数据
        handworkList = (List<NewCusBean>) intent.getSerializableExtra("handworkList");
        personnelId = intent.getStringExtra("personnelId");
        linearBack.setVisibility(View.VISIBLE);

        tvTitle.setText("我的手工量");
        // With no list supplied there is nothing to show, so isfirst is cleared and the next
        // loadData call, such as a tap on the no-data panel, really sends a request.
        if (handworkList == null) {
            loadingView.showNoData();
            isfirst = false;
        } else {
            loadingView.hide();
        }
        linearLayoutManager = new LinearLayoutManager(this);
        // The adapter gets the list even when it is null; the later checks on getDataSource treat
        // null and empty the same.
        handWorkAdapter = new HandWorkAdapter(this, handworkList, R.layout.activity_hand_work_item, this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(handWorkAdapter);
    }

    /**
     * Replaces the adapter's rows with the response's extra object, then shows the no-data panel
     * if that list is null or empty and hides the LoadingView otherwise.
     */
    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            //获取员工手工量数据
            case R.id.getHandworkList:
                handworkList = (List<NewCusBean>) infoResult.getExtraObj();
                handWorkAdapter.setDataSource(handworkList);
                handWorkAdapter.notifyDataSetChanged();
                if (handWorkAdapter.getDataSource() == null || handWorkAdapter.getDataSource().size() == 0) {
                    loadingView.showNoData();
                } else {
                    loadingView.hide();
                }
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getHandworkList:
                // Error panels appear only when no rows are shown; if earlier rows exist, a
                // failure leaves them on screen unchanged.
                if (handWorkAdapter.getDataSource() == null || handWorkAdapter.getDataSource().size() == 0) {
                    // State "-5" shows the no-network panel and "-1" the error panel; any other
                    // state changes nothing.
                    if (infoResult.getStateResult().equals("-5")) {
                        loadingView.showNoNet();
                    }
                    if (infoResult.getStateResult().equals("-1")) {
                        loadingView.showError();
                    }
                }
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields through the generated ViewBinder once the activity is
        // destroyed.
        ButterKnife.unbind(this);
    }

    /**
     * The first call while isfirst is true only clears the flag. Later calls request the list with
     * the month, the shop id from AppDroid, the employee id and both dates, and the reply arrives
     * in onSuccess or onFail.
     */
    @Override
    public void loadData() {
        if (!isfirst) {
            staffLogic.getHandworkList(R.id.getHandworkList, monthTime, AppDroid.getInstance().getShopID(), personnelId, startDayTime, endDayTime);
        } else {
            isfirst = false;
        }

    }


    @OnClick(R.id.linear_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onOptClick(View view, Object data) {
        // All three panels behave the same way. For example, after startup shows no data, tapping
        // rl_no_data shows the spinner and calls loadData, which sends a request because isfirst
        // is already false.
        switch (view.getId()) {
            case R.id.rl_no_net:
                loadingView.showLoading();
                loadData();
                break;
            case R.id.rl_error:
                loadingView.showLoading();
                loadData();
                break;
            case R.id.rl_no_data:
                loadingView.showLoading();
                loadData();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires super.onCreate to run first; the views are then bound to the fields.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
