/*
 * Shows a paged, pull-to-refresh list of follow-up data for the current shop and routes taps on
 * row elements to other screens. init binds the views, builds the adapter over followDataBeanList,
 * and hooks pull-down to loadData and push-up to a fetch of the adapter's current page. Both paths
 * call HomeLogic.followData with the request id R.id.followData. The reply comes back through
 * onSuccess or onFail under that same id, where rows are handed to the adapter and the refresh
 * indicators are stopped. onOptClick maps each tapped element id to a target activity and its
 * extras.
 */
package com.ixsanex.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.ixsanex.AppDroid;
import com.ixsanex.R;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.frame.ui.view.refresh.SuperSwipeRefreshLayout;
import com.ixsanex.logic.home.logic.HomeLogic;
import com.ixsanex.logic.home.model.FollowDataBean;
import com.ixsanex.logic.user.model.UserInfo;
import com.ixsanex.ui.home.adapter.FollowDataListAdapter;
import com.ixsanex.util.Constants;

import java.util.ArrayList;
import java.util.List;

public class FollowDataActivity extends BaseActivity implements OptListener {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_left)
    TextView tvLeft;
    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    @Bind(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @Bind(R.id.linear_bg)
    LinearLayout linearBg;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.refresh)
    SuperSwipeRefreshLayout refresh;

    private UserInfo userInfo;
    private HomeLogic homeLogic;
    private FollowDataListAdapter followDataListAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Backing list shared with the adapter from init onward. Received pages reach it through the
     * adapter's addDataSource, not through direct edits here.
     */
    private List<FollowDataBean> followDataBeanList = new ArrayList<FollowDataBean>();
    private RequestManager glideRequestManager;
    /**
     * Set by createFooterView when the footer is built in init.
     */
    private ProgressBar footerProgressBar;
    private ImageView footerImageView;
    private TextView footerTextView;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_follow_data;
    }

    @Override
    public void init() {
        // Views must be bound before the visibility, title and adapter calls below use these
        // fields.
        ButterKnife.bind(this);
        userInfo = AppDroid.getInstance().getUserInfo();
        homeLogic = new HomeLogic(this);
        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("跟进数据");
        glideRequestManager = Glide.with(this);

        linearLayoutManager = new LinearLayoutManager(this);
        followDataListAdapter = new FollowDataListAdapter(this, followDataBeanList, R.layout.follow_data_item, this);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(followDataListAdapter);
        // The footer view is built once here and given to the refresh layout for the push-up
        // load-more gesture.
        refresh.setFooterView(createFooterView());
        refresh.setTargetScrollWithLayout(true);
        refresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }

            @Override
            public void onPullDistance(int distance) {
            }

            @Override
            public void onPullEnable(boolean enable) {
            }
        });
        refresh.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Unlike loadData, this path does not reset the adapter, so it requests whatever
                // page the adapter reports now. For example, an index of 3 is sent as the string
                // "3", with the page size from Constants also sent as a string.
                homeLogic.followData(R.id.followData, AppDroid.getInstance().getShopID(),
                        followDataListAdapter.getCurrPageIndex() + "", Constants.PAGESIZE + "");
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
        // resetConfig runs before getCurrPageIndex is read, so the request uses the index as it
        // stands after the reset.
        followDataListAdapter.resetConfig();
        homeLogic.followData(R.id.followData, AppDroid.getInstance().getShopID(),
                followDataListAdapter.getCurrPageIndex() + "", Constants.PAGESIZE + "");
    }

    @Override
    public void onSuccess(Message msg) {
        // msg.obj is cast before msg.what is checked, so every message delivered here has to carry
        // an InfoResult.
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.followData:
                // This local list shadows the field and holds only the page just received. It may
                // be null.
                List<FollowDataBean> followDataBeanList = (List<FollowDataBean>) infoResult.getExtraObj();
                // Both the pull and the push indicators are stopped, whichever gesture started the
                // request.
                refresh.setRefreshing(false);
                refresh.setLoadMore(false);
                // A null or empty page shows the no-more-data toast only when the page index is
                // not 1. An empty first page shows no toast.
                if (followDataListAdapter.getCurrPageIndex() != 1 && (followDataBeanList == null || followDataBeanList.size() == 0)) {
                    showToast("没有更多数据");
                }
                // The page is passed to addDataSource even when it is null or empty.
                followDataListAdapter.addDataSource(followDataBeanList);
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.followData:
                // Shows the failure description and stops both indicators, so the user can pull or
                // push again to retry.
                showToast(infoResult.getDesc());
                refresh.setRefreshing(false);
                refresh.setLoadMore(false);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the views right after the base class has run its onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public void onOptClick(View view, Object object) {
        // For the row-element ids, object is cast to the row's FollowDataBean. The three state
        // views (no network, error, no data) ignore object and all call loadData, which restarts
        // from the reset page.
        switch (view.getId()) {
            case R.id.ll_one:
                FollowDataBean followDataBean = (FollowDataBean) object;
                Intent intent = new Intent(FollowDataActivity.this,NoFollowCustomerActivity.class);
                // The three column taps differ only in recordType, which is "1", "2" or "3". Each
                // sends the row id under the key "personelId".
                intent.putExtra("personelId",followDataBean.getId());
                intent.putExtra("recordType","1");
                startActivity(intent);
                break;
            case R.id.ll_two:
                FollowDataBean followDataBean2 = (FollowDataBean) object;
                Intent intent2 = new Intent(FollowDataActivity.this,NoFollowCustomerActivity.class);
                intent2.putExtra("personelId",followDataBean2.getId());
                intent2.putExtra("recordType","2");
                startActivity(intent2);
                break;
            case R.id.ll_three:
                FollowDataBean followDataBean3 = (FollowDataBean) object;
                Intent intent3 = new Intent(FollowDataActivity.this,NoFollowCustomerActivity.class);
                intent3.putExtra("personelId",followDataBean3.getId());
                intent3.putExtra("recordType","3");
                startActivity(intent3);
                break;
            case R.id.tv_follow_candler:
                FollowDataBean followDataBean4 = (FollowDataBean) object;
                Intent intent4 = new Intent(FollowDataActivity.this,MyCalendarActivity.class);
                // The calendar screen gets the row id under "personnelId" together with the staff
                // name.
                intent4.putExtra("personnelId",followDataBean4.getId());
                intent4.putExtra("staffName",followDataBean4.getName());
                startActivity(intent4);
                break;
            case R.id.ll_yDay:
                FollowDataBean followDataBean5 = (FollowDataBean) object;
                Intent intent5 = new Intent(FollowDataActivity.this,ShopFollowRecordActivity.class);
                intent5.putExtra("personnelId",followDataBean5.getId());
                // The yesterday tap sends recordType "5" and the today tap below sends "4". Each
                // one appends a day suffix to the person's name.
                intent5.putExtra("personnelName",followDataBean5.getName()+"的昨日");
                intent5.putExtra("recordType","5");
                startActivity(intent5);
                break;
            case R.id.ll_tDay:
                FollowDataBean followDataBean6 = (FollowDataBean) object;
                Intent intent6 = new Intent(FollowDataActivity.this,ShopFollowRecordActivity.class);
                intent6.putExtra("personnelId",followDataBean6.getId());
                intent6.putExtra("personnelName",followDataBean6.getName()+"的今日");
                intent6.putExtra("recordType","4");
                startActivity(intent6);
                break;
            case R.id.rl_no_net:
                loadData();
                break;
            case R.id.rl_error:
                loadData();
                break;
            case R.id.rl_no_data:
                loadData();
                break;
        }
    }

    private View createFooterView() {
        // Inflated without a parent. It is attached only when init passes it to
        // refresh.setFooterView.
        View footerView = LayoutInflater.from(refresh.getContext()).inflate(R.layout.umei_refresh_footerview_item, null);
        footerProgressBar = (ProgressBar) footerView.findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) footerView.findViewById(R.id.footer_image_view);
        footerTextView = (TextView) footerView.findViewById(R.id.footer_text_view);
        // Sets the footer's starting state: progress bar hidden, down arrow and pull-up hint text
        // shown.
        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.drawable.down_arrow);
        footerTextView.setText("上拉加载更多...");
        return footerView;
    }

    @OnClick({R.id.linear_back, R.id.linear_right})
    public void onClick(View view) {
        // Only linear_back has a case, and it finishes the activity. A click on linear_right
        // matches no case.
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
        }
    }
}
