/*
 * Lists the shop's past activities, requested with type "2", with pull-down refresh and push-up
 * paging. loadData starts again from the top: mode "down" with an empty timestamp. Load-more
 * switches to mode "up" and uses the createDate of the last row as the cursor. Both send the same
 * request through HomeLogic. onSuccess and onFail read the operatorTexT field to tell which kind
 * of request answered. A down reply replaces the rows and drives the LoadingView states; an up
 * reply appends rows or shows a "no more data" toast. Because the mode is shared between request
 * and reply, each reply is read using the mode set most recently.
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
import com.ixsanex.frame.ui.view.refresh.SuperSwipeRefreshLayout;
import com.ixsanex.logic.home.logic.HomeLogic;
import com.ixsanex.logic.home.model.ActivityBean;
import com.ixsanex.ui.home.adapter.ActivityFinishListAdapter;
import com.ixsanex.util.Constants;
import com.ixsanex.util.screen.DensityUtils;
import com.ixsanex.util.screen.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class FinishActivity extends BaseActivity implements OptListener {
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
    @Bind(R.id.loadingView)
    LoadingView loadingView;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.refresh)
    SuperSwipeRefreshLayout refresh;
    @Bind(R.id.linear)
    LinearLayout linear;

    private ActivityFinishListAdapter activityFinishListAdapter;
    /**
     * Sends the activity list requests and answers through onSuccess and onFail.
     */
    private HomeLogic homeLogic;
    private LinearLayoutManager linearLayoutManager;
    /**
     * 时间戳
     */
    private String timestamp = "";
    /**
     * 上拉为上、下拉为下（翻页专用）
     */
    private String operatorTexT = "down";

    /**
     * 上拉加载更多
     */
    private ProgressBar footerProgressBar;
    /**
     * Footer widgets, set only in createFooterView and not changed anywhere else in this class.
     */
    private ImageView footerImageView;
    private TextView footerTextView;

    /**
     * Stays true until a down reply returns rows. Empty or failed loads therefore keep showing the
     * full-screen loader on later refreshes.
     */
    private boolean isFirstLoad = true;
    /**
     * The same list object the adapter holds, so clearing or appending here changes the rows
     * shown.
     */
    private List<ActivityBean> activityBeanList = new ArrayList<ActivityBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound views when the activity is destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_finish;
    }

    /**
     * Handles taps reported by the adapter's rows and by the buttons on the loading view.
     */
    @Override
    public void onOptClick(View view, Object object) {
        switch (view.getId()) {
            case R.id.ll_lay:
                // For a row tap, the object is the row position as a boxed int. It indexes
                // activityBeanList, which the adapter shows.
                int index = (int) object;
                String activityId = activityBeanList.get(index).getId();
                Intent intent = new Intent(this, ActivityDetailsActivity.class);
                // The detail screen receives the tapped activity's ID under the key "activityId".
                intent.putExtra("activityId",activityId);
                startActivity(intent);
                break;
            // The no-network, error and no-data pages all act as retry buttons: each shows the
            // loader and reloads from the top.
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

    @OnClick({R.id.linear_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
        }
    }

    @Override
    public void init() {

        // Binding must come first, because the next lines use loadingView.
        ButterKnife.bind(this);
        //设置加载弹出窗口的高度
        int tHeight = ScreenUtil.getInstance().getScreenHeight() - DensityUtils.getInstance().dpToPx(48.0F);
        // This cast requires loadingView's parent to be a LinearLayout, or it throws
        // ClassCastException.
        LinearLayout.LayoutParams mParams = (LinearLayout.LayoutParams) loadingView.getLayoutParams();
        mParams.height = tHeight;
        loadingView.setLayoutParams(mParams);
        //设置加载按钮点击事件
        loadingView.setOptListener(this);
        homeLogic = new HomeLogic(this);
        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("往期活动数据");
        // The activity acts as OptListener, so row taps come back to onOptClick with the row's
        // index.
        activityFinishListAdapter = new ActivityFinishListAdapter(this,activityBeanList,R.layout.create_market_activity_finish_item,this);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(activityFinishListAdapter);
        // The footer must be created before load-more can show it while paging.
        refresh.setFooterView(createFooterView());
        refresh.setTargetScrollWithLayout(true);
        refresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {

            @Override
            public void onPullEnable(boolean enable) {

            }

            @Override
            public void onPullDistance(int distance) {

            }

            // A pull goes through loadData, which resets the mode to down and clears the cursor.
            @Override
            public void onRefresh() {
                loadData();
            }

        });
        refresh.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The mode is set before sending, so the reply is appended rather than replacing
                // the list.
                operatorTexT = "up";
                // The cursor is the createDate of the last row shown. With no rows, timestamp
                // keeps its last value, which is empty after loadData.
                if (null != activityBeanList && activityBeanList.size() > 0) {
                    timestamp = activityBeanList.get(activityBeanList.size() - 1).getCreateDate();
                }
                homeLogic.getActivityList(
                        R.id.getActivityList,
                        AppDroid.getInstance().getShopID(),
                        "2",
                        timestamp,
                        operatorTexT,
                        Constants.PAGESIZE
                );
            }

            @Override
            public void onPushDistance(int distance) {

            }

            @Override
            public void onPushEnable(boolean enable) {

            }
        });

    }

    @Override
    public void loadData() {
        // The full-screen loader appears only until a first load has shown data. After that,
        // refreshes rely on the pull spinner alone.
        if (isFirstLoad) {
            loadingView.showLoading();
        }
        // Resets paging so the request fetches from the top, and so onSuccess treats the reply as
        // a replacement.
        operatorTexT = "down";
        timestamp = "";
        homeLogic.getActivityList(
                R.id.getActivityList,
                AppDroid.getInstance().getShopID(),
                "2",
                timestamp,
                operatorTexT,
                Constants.PAGESIZE
        );
    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getActivityList:
                ArrayList<ActivityBean> infos = (ArrayList<ActivityBean>) infoResult.getExtraObj();
                // The mode field, not the message, decides whether this reply replaces or extends
                // the list.
                if (operatorTexT.equals("down")) {
                    refresh.setRefreshing(false);

                    // Clears the old rows before adding the new page, so a refresh never shows
                    // duplicates.
                    if (activityBeanList != null && activityBeanList.size() > 0) {
                        activityBeanList.clear();
                    }
                    activityBeanList.addAll(infos);
                    activityFinishListAdapter.setDataSource(activityBeanList);
                    activityFinishListAdapter.notifyDataSetChanged();

                    // An empty first page shows the no-data view and leaves isFirstLoad true. Any
                    // rows hide the loader and clear the flag.
                    if (activityFinishListAdapter.getDataSource() == null || activityFinishListAdapter.getDataSource().size() == 0) {
                        loadingView.showNoData();
                    } else {
                        isFirstLoad = false;
                        loadingView.hide();
                    }

                } else {
                    // Ends the footer's loading state before the rows are added or the toast is
                    // shown.
                    refresh.setLoadMore(false);
                    // An empty or null page means the end of the list. The rows already shown are
                    // left untouched.
                    if (infos != null && infos.size() != 0) {
                        activityBeanList.addAll(infos);
                        activityFinishListAdapter.setDataSource(activityBeanList);
                        activityFinishListAdapter.notifyDataSetChanged();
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
                // After a down failure, an error page is shown only if no rows are on screen, so
                // existing data stays visible.
                if (operatorTexT.equals("down")) {
                    refresh.setRefreshing(false);

                    if (activityFinishListAdapter.getDataSource() == null || activityFinishListAdapter.getDataSource().size() == 0) {
                        // State "-5" shows the no-network page and "-1" the error page. Any other
                        // state leaves the loader as it is.
                        if (infoResult.getStateResult().equals("-5")) {
                            loadingView.showNoNet();
                        }
                        if (infoResult.getStateResult().equals("-1")) {
                            loadingView.showError();
                        }
                    }

                } else {
                    // A failed load-more only stops the footer. No message is shown and the rows
                    // stay as they were.
                    refresh.setLoadMore(false);
                }
                break;
        }
    }

    /**
     * 创建上拉加载更多的布局
     */
    private View createFooterView() {
        View footerView;
        // Inflated with a null parent, so the root layout parameters from the XML are not applied
        // here.
        footerView = LayoutInflater.from(refresh.getContext()).inflate(R.layout.umei_refresh_footerview_item, null);
        footerProgressBar = (ProgressBar) footerView.findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) footerView.findViewById(R.id.footer_image_view);
        footerTextView = (TextView) footerView.findViewById(R.id.footer_text_view);

        // The footer starts with the arrow and hint text showing and the progress bar hidden.
        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.drawable.down_arrow);
        footerTextView.setText("上拉加载更多...");

        return footerView;
    }
}
