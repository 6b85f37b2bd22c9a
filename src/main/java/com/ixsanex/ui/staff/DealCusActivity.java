/*
 * Shows a list of NewCusBean entries for one staff member, first from a list passed in through the
 * intent and afterwards by requesting it again through StaffLogic. init reads the time range,
 * staff id and list extras, picks the loading view state and attaches a DealCusAdapter. loadData
 * skips the request on its first call when a list was passed in, so that list is not replaced
 * straight away. Replies come back as Messages to onSuccess and onFail with what set to
 * R.id.getNewCusNum, and they refresh either the adapter or the loading view. Tapping a no-net,
 * error or no-data panel reloads through loadData.
 */
package com.ixsanex.ui.staff;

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
import com.ixsanex.ui.staff.datastatistics.adapter.DealCusAdapter;

import java.util.List;

public class DealCusActivity extends BaseActivity implements OptListener {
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
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.loadingView)
    LoadingView loadingView;
    private StaffLogic staffLogic;
    private UserInfo userInfo;
    private LinearLayoutManager linearLayoutManager;
    private DealCusAdapter dealCusAdapter;
    private String dayTime = "";
    private String monthTime = "";
    private String startDayTime = "";
    private String endDayTime = "";
    private String personnelId;//员工id
    /**
     * Stays true only until the first loadData call. init clears it early when no list was passed,
     * so that first call fetches from the server.
     */
    private boolean isfirst = true;
    private List<NewCusBean> dealList;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_deal_cus;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        loadingView.setOptListener(this);
        staffLogic = new StaffLogic(this);
        userInfo = AppDroid.getInstance().getUserInfo();
        Intent intent = getIntent();
        monthTime = intent.getStringExtra("monthTime");
        startDayTime = intent.getStringExtra("startDayTime");
        endDayTime = intent.getStringExtra("endDayTime");
        //穿递过来的所有列表
        dealList = (List<NewCusBean>) intent.getSerializableExtra("dealList");
        //员工id
        personnelId = intent.getStringExtra("personnelId");
        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("成交新客");
        // With no list extra, the no-data view is shown and isfirst is cleared, so the first
        // loadData makes a real request.
        if (dealList == null) {
            loadingView.showNoData();
            isfirst = false;
        } else {
            loadingView.hide();
        }
        linearLayoutManager = new LinearLayoutManager(this);
        // The activity is passed both as the context and as the OptListener. The adapter starts
        // with the passed list, which is null when no list extra was given.
        dealCusAdapter = new DealCusAdapter(this, dealList, R.layout.activity_deal_cus_item, this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(dealCusAdapter);
    }

    @Override
    public void loadData() {
        //新客户（首次进入时使用传入的列表）
        if (!isfirst) {
            // The request carries the shop id from the app-wide instance plus the staff id and
            // time fields from the intent. The answer arrives in onSuccess or onFail with what set
            // to R.id.getNewCusNum.
            staffLogic.getNewCusNum(R.id.getNewCusNum, dayTime, AppDroid.getInstance().getShopID(), personnelId, monthTime, startDayTime, endDayTime);
        } else {
            // This is the first call after a list was passed in, so nothing is requested. Later
            // calls, such as retry taps, do send a request.
            isfirst = false;
        }
    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult info = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getNewCusNum://新客户
                // Replaces the whole list with the reply. A null or empty result falls through to
                // the no-data view below.
                dealList = (List<NewCusBean>) info.getExtraObj();
                dealCusAdapter.setDataSource(dealList);
                dealCusAdapter.notifyDataSetChanged();
                if (dealCusAdapter.getDataSource() == null || dealCusAdapter.getDataSource().size() == 0) {
                    loadingView.showNoData();
                } else {
                    loadingView.hide();
                }
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult info = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getNewCusNum:
                // Error panels appear only when nothing is listed yet, so a failed reload over
                // existing rows leaves those rows visible. Only the state codes "-5" and "-1"
                // change the view; any other code leaves the loading view as it is.
                if (dealCusAdapter.getDataSource() == null || dealCusAdapter.getDataSource().size() == 0) {
                    if (info.getStateResult().equals("-5")) {
                        loadingView.showNoNet();
                    }
                    if (info.getStateResult().equals("-1")) {
                        loadingView.showError();
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.linear_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onOptClick(View optView, Object obj) {
        // All three panels act the same way: show loading, then call loadData. Once loadData has
        // run once, isfirst is false, so each tap sends a new request.
        switch (optView.getId()) {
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
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
