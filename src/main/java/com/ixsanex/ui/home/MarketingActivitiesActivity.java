/*
 * Lists the shop's marketing activities with pull-to-refresh and push-to-load-more, and links to
 * past activity data, to creating a new activity and to each activity's details. init binds the
 * views, sizes the loading overlay and wires the refresh listeners. loadData and onLoadMore both
 * call HomeLogic.getActivityList with request id getActivityList, and the result lands in
 * onSuccess or onFail. operatorTexT records whether the latest request was a reload or a next
 * page, and those callbacks read it to decide between replacing and appending. A message with flag
 * "81" arriving in handlerMeg also triggers a reload, and page visits and button taps are reported
 * through MobclickAgent.
 */
package com.ixsanex.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixsanex.AppDroid;
import com.ixsanex.R;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.model.MsgBean;
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.frame.ui.view.loadingview.LoadingView;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.frame.ui.view.refresh.SuperSwipeRefreshLayout;
import com.ixsanex.logic.home.logic.HomeLogic;
import com.ixsanex.logic.home.model.ActivityBean;
import com.ixsanex.ui.home.adapter.ActivityListAdapter;
import com.ixsanex.util.Constants;
import com.ixsanex.util.screen.DensityUtils;
import com.ixsanex.util.screen.ScreenUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:营销活动页面
 */
public class MarketingActivitiesActivity extends BaseActivity implements OptListener {

    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    @Bind(R.id.loadingView)
    LoadingView loadingView;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.refresh)
    SuperSwipeRefreshLayout refresh;
    @Bind(R.id.linear)
    LinearLayout linear;
    @Bind(R.id.btn)
    Button btn;

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.linear_bg)
    LinearLayout linearBg;

    /**
     * Paging cursor: empty for the first page, otherwise the createDate of the last shown
     * activity.
     */
    private String timestamp = "";
    /**
     * Request mode: "down" for a reload, "up" for the next page. The result callbacks read it to
     * pick their branch.
     */
    private String operatorTexT = "down";
    /**
     * Stays true until a reload returns at least one activity. While it is true, loadData covers
     * the screen with the loading overlay.
     */
    private boolean isFirstLoad = true;


    private HomeLogic homeLogic;
    /**
     * Position of the last tapped list item, set in onOptClick.
     */
    private int index;
    private List<ActivityBean> activityBeanList = new ArrayList<>();
    private ActivityListAdapter activityListAdapter;
    private LinearLayoutManager linearLayoutManager;

    private ProgressBar footerProgressBar;
    private ImageView footerImageView;
    private TextView footerTextView;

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
    public void onResume() {
        super.onResume();

        // Page start and end, and resume and pause, are reported in matching pairs, so each
        // onResume report is closed by the one in onPause.
        MobclickAgent.onPageStart("MarketingActivitiesActivity"); //统计页面
        MobclickAgent.onResume(this);


    }
    @Override
    public void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd("MarketingActivitiesActivity");
        MobclickAgent.onPause(this);

    }
    @Override
    public int getLayoutResId() {

        return R.layout.activity_marketing_activities;
    }

    @Override
    public void init() {

        ButterKnife.bind(this);
        /**
         * 设置页面加载高度
         */
        int  screenHeight = ScreenUtil.getInstance().getScreenHeight() - DensityUtils.getInstance().dpToPx(48.0f);
        // The cast requires the loading view's parent in the layout to be a LinearLayout;
        // otherwise it throws ClassCastException.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) loadingView.getLayoutParams();
        linearParams.height = screenHeight;
        loadingView.setLayoutParams(linearParams);
        // Taps on the overlay's no-network, error and no-data states come back to onOptClick,
        // which retries.
        loadingView.setOptListener(this);

        homeLogic = new HomeLogic(this);
        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("营销活动");
        linearRight.setVisibility(View.VISIBLE);
        tvRight.setText("往期活动数据");


        activityListAdapter = new ActivityListAdapter(this,activityBeanList,R.layout.create_market_activity_item,this);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(activityListAdapter);

        refresh.setFooterView(createFooterView());
        refresh.setTargetScrollWithLayout(true);

        refresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener(){
            @Override
            public void onRefresh() {
                loadData();
            }

            @Override
            public void onPullEnable(boolean enable) {
            }

            @Override
            public void onPullDistance(int distance) {
            }
        });

        refresh.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener(){

            @Override
            public void onLoadMore() {

                operatorTexT = "up";
                // With items shown, the cursor is the last item's createDate, so the server
                // returns entries after it. With an empty list, the previous cursor is kept.
                if (activityBeanList != null && activityBeanList.size() > 0) {
                    ActivityBean activityBean = activityBeanList.get(activityBeanList.size() - 1);
                    timestamp = activityBean.getCreateDate();
                }
                homeLogic.getActivityList(R.id.getActivityList, AppDroid.getInstance().getShopID(), ""
                        , timestamp, operatorTexT, Constants.PAGESIZE);
            }

            @Override
            public void onPushEnable(boolean enable) {
            }

            @Override
            public void onPushDistance(int distance) {
            }
        });
    }

    @Override
    public void loadData() {

        // Only before the first non-empty result does a reload cover the screen with the loading
        // overlay.
        if(isFirstLoad){
            loadingView.showLoading();
        }
        // Reset before the call, so onSuccess treats the answer as a full replacement.
        operatorTexT = "down";
        timestamp = "";
        homeLogic.getActivityList(R.id.getActivityList, AppDroid.getInstance().getShopID(), ""
                , timestamp, operatorTexT, Constants.PAGESIZE);
    }

    @OnClick({R.id.linear_back,R.id.linear_right,R.id.btn})
    public void OnClick(View view) {

        switch (view.getId()) {

            case R.id.linear_back:
                finish();
                break;
            case R.id.linear_right:
                switchTo(this, FinishActivity.class);

                // The "from" extra on the launching intent selects which analytics event id is
                // sent. Any other or missing value sends none.
                if("HomeFragment".equals(super.getIntent().getStringExtra("from"))){
                    MobclickAgent.onEvent(this, "past_data1"); //统计按钮点击-
                }else if("MeFragment".equals(super.getIntent().getStringExtra("from"))){
                    MobclickAgent.onEvent(this, "past_data2"); //统计按钮点击-
                }
                break;
            case R.id.btn:
                switchTo(this, CreateMarketingActivitiesActivity.class);

                if("HomeFragment".equals(super.getIntent().getStringExtra("from"))){
                    MobclickAgent.onEvent(this, "create_activities1"); //统计按钮点击-
                }else if("MeFragment".equals(super.getIntent().getStringExtra("from"))){
                    MobclickAgent.onEvent(this, "create_activities2"); //统计按钮点击-
                }
                break;
        }
    }

    /**
     * 列表点击事件
     * @param view
     * @param o
     */
    @Override
    public void onOptClick(View view, Object o) {
        switch (view.getId()){

            case R.id.ll_lay://查看营销活动详情
                // Here the adapter passes the item position as o; it indexes activityBeanList to
                // find the activity id for the detail screen.
                index = (Integer)o;
                String activityId = activityBeanList.get(index).getId();
                Intent intent=new Intent(this,ActivityDetailsActivity.class);
                intent.putExtra("activityId", activityId);
                startActivity(intent);
                break;
            // All three retry states do the same thing: show the loading overlay and reload from
            // the first page.
            case R.id.rl_no_net://没网络
                loadingView.showLoading();
                loadData();
                break;
            case R.id.rl_error://出错
                loadingView.showLoading();
                loadData();
                break;
            case R.id.rl_no_data://没数据
                loadingView.showLoading();
                loadData();
                break;
            default:
        }
    }

    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);

        String flag = msgBean.getFlag();
        // Only this flag reloads the list; every message is still passed to the base class first.
        if("81".equals(flag)){
            loadData();
        }
    }

    @Override
    public void onSuccess(Message msg) {

        InfoResult infoResult = (InfoResult) msg.obj;

        switch (msg.what) {
            case R.id.getActivityList:

                // The page arrives as the result's extra object and is added to the list without a
                // null check in the reload branch.
                ArrayList<ActivityBean> infos = (ArrayList<ActivityBean>)infoResult.getExtraObj();
                // A reload stops the pull indicator and replaces the list contents in place, so
                // the adapter keeps the same list object.
                if (operatorTexT.equals("down")) {
                    refresh.setRefreshing(false);
                    if (activityBeanList != null && activityBeanList.size() > 0) {
                        activityBeanList.clear();
                    }
                    activityBeanList.addAll(infos);
                    activityListAdapter.setDataSource(activityBeanList);
                    activityListAdapter.notifyDataSetChanged();
                    //加载成功后隐藏等待提示框
                    if (activityListAdapter.getDataSource() == null || activityListAdapter.getDataSource().size() == 0) {
                        loadingView.showNoData();
                    }else{
                        isFirstLoad = false;
                        loadingView.hide();
                    }
                } else {
                    refresh.setLoadMore(false);
                    // An empty or missing next page counts as the end of the list: a toast is
                    // shown and the list is left unchanged.
                    if (infos != null && infos.size() != 0) {
                        activityBeanList.addAll(infos);
                        activityListAdapter.setDataSource(activityBeanList);
                        activityListAdapter.notifyDataSetChanged();
                    } else {
                        showToast(getString(R.string.no_more_data));
                    }
                }
                break;
        }
    }

    @Override
    public void onFail(Message msg) {

        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getActivityList:
                // The overlay is hidden first. If a reload leaves the list empty, a state result
                // of "-5" shows the no-network view and "-1" shows the error view; any other value
                // leaves the overlay hidden. Items already shown stay on screen after a failed
                // reload.
                loadingView.hide();
                if (operatorTexT.equals("down")) {
                    refresh.setRefreshing(false);
                    if (activityListAdapter.getDataSource() == null || activityListAdapter.getDataSource().size() == 0) {
                        if (infoResult.getStateResult().equals("-5")) {
                            loadingView.showNoNet();
                        }
                        if (infoResult.getStateResult().equals("-1")) {
                            loadingView.showError();
                        }
                    }
                } else {
                    // A failed next page only stops the footer indicator; the cursor and the list
                    // are unchanged, so pushing again retries the same page.
                    refresh.setLoadMore(false);
                }
                break;
        }
    }


    private View createFooterView() {
        // The footer is built in its idle look: spinner hidden, down arrow shown and a pull-up
        // hint. Nothing else in this class changes these footer views.
        View footerView = LayoutInflater.from(refresh.getContext()).inflate(R.layout.umei_refresh_footerview_item, null);
        footerProgressBar = (ProgressBar) footerView.findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) footerView.findViewById(R.id.footer_image_view);
        footerTextView = (TextView) footerView.findViewById(R.id.footer_text_view);
        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.drawable.down_arrow);
        footerTextView.setText("上拉加载更多...");
        return footerView;
    }

}
