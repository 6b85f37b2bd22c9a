/*
 * Shows a paged list of personnel for one activity, whose id arrives in the intent extra
 * "activityId". init binds the views, sizes the loading overlay, builds the adapter and attaches
 * the pull-down and push-up listeners. loadData and a pull-down request the first page, a push-up
 * requests the page after the last loaded item, and onSuccess or onFail receive the reply. The
 * fields operatorTexT and timestamp link the request side to the reply side: the mode set by the
 * most recent request decides whether a reply replaces the list or is appended to it. init must
 * run before loadData, because the request goes through homeLogic, which init creates.
 */
package com.ixsanex.ui.home;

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

import com.ixsanex.R;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.frame.ui.view.loadingview.LoadingView;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.frame.ui.view.refresh.SuperSwipeRefreshLayout;
import com.ixsanex.logic.home.logic.HomeLogic;
import com.ixsanex.logic.home.model.ActivityPersonnelListBean;
import com.ixsanex.ui.home.adapter.ActivityPersonnelListAdapter;
import com.ixsanex.util.Constants;
import com.ixsanex.util.screen.DensityUtils;
import com.ixsanex.util.screen.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class ActivityPersonnelListActivity extends BaseActivity implements OptListener{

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
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    private LinearLayoutManager linearLayoutManager;
    @Bind(R.id.refresh)
    SuperSwipeRefreshLayout refresh;
    @Bind(R.id.linear)
    LinearLayout linear;
    /**
     * Paging cursor: an empty string asks for the first page, and otherwise it holds the
     * createDate of the last loaded item.
     */
    private String timestamp="";  //时间戳
    /**
     * Only "down" and "up" are ever assigned, and the reply handlers treat any value other than
     * "down" as load-more.
     */
    private String operatorTexT="down"; //down：下啦刷新  up：上啦加載更多
    private ProgressBar footerProgressBar;
    private ImageView footerImageView;
    private TextView footerTextView;
    @Bind(R.id.loadingView)
    LoadingView loadingView;

    //数据源
    private boolean isFirstLoad = true; //是否第一次加载，显示 loadingView
    /**
     * A single list instance shared with the adapter. It is cleared and refilled in place, never
     * replaced, so the adapter and this field refer to the same items.
     */
    private List<ActivityPersonnelListBean> activityPersonnelListBeen=new ArrayList<>();
    private ActivityPersonnelListAdapter activityPersonnelListAdapter;
    private HomeLogic homeLogic;
    private String activityId="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown; the bound view fields are null from here on.
        ButterKnife.unbind(this);
    }



    @Override
    public int getLayoutResId() {
        return R.layout.activity_finish;
    }

    /**
     * Retry handler for the loading overlay: tapping its no-network, error or no-data panel shows
     * the spinner again and repeats the first-page load. Clicks from any other id are ignored.
     */
    @Override
    public void onOptClick(View v, Object data) {
        switch (v.getId()) {
            case R.id.rl_no_net://没有网络
                loadingView.showLoading();
                loadData();
                break;
            case R.id.rl_error://请求失败
                loadingView.showLoading();
                loadData();
                break;
            case R.id.rl_no_data://请求无数据
                loadingView.showLoading();
                loadData();
                break;
            default:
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
        ButterKnife.bind(this);
        activityId = super.getIntent().getStringExtra("activityId");

        //初始化LoadingView
        int LoadingViewHeight = ScreenUtil.getInstance().getScreenHeight() - DensityUtils.getInstance().dpToPx(48);
        // The cast requires the overlay's parent to be a LinearLayout; any other parent throws a
        // ClassCastException here. For example, on a 1920px screen at 3x density, 48dp is 144px,
        // so the overlay becomes 1776px tall.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) loadingView.getLayoutParams(); //取loadingView当前的布局参数
        linearParams.height = LoadingViewHeight;// 高度设为屏幕高度减去48dp
        loadingView.setLayoutParams(linearParams); //使设置好的布局参数应用到loadingView
        loadingView.setOptListener(this);



        homeLogic=new HomeLogic(this);

        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("数据详情");

        activityPersonnelListAdapter=new ActivityPersonnelListAdapter(this,activityPersonnelListBeen,R.layout.activity_finish_item,this);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(activityPersonnelListAdapter);

        refresh.setFooterView(createFooterView());
        refresh.setTargetScrollWithLayout(true);
        //下拉刷新
        refresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-down simply reuses loadData, which resets the mode to "down" and the
                // cursor to empty, so a refresh always starts again from the first page.
                loadData();
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {

            }
        });
        //上啦加載更多
        refresh.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The mode is set before the request so that the reply goes to the append branch.
                // With 20 items loaded, the 20th item's createDate becomes the cursor. With an
                // empty list the previous timestamp is kept, which after loadData is the empty
                // string.
                operatorTexT="up";
                if (activityPersonnelListBeen!=null&&activityPersonnelListBeen.size()>0){
                    timestamp=activityPersonnelListBeen.get(activityPersonnelListBeen.size()-1).getCreateDate();
                }
                homeLogic.getActivityPersonnelList(R.id.getActivityPersonnelList,activityId,timestamp,operatorTexT,Constants.PAGESIZE);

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
        // The full-screen spinner shows only until a non-empty page arrives. isFirstLoad stays
        // true after an empty reply, so later refreshes show the spinner again.
        if (isFirstLoad){
            loadingView.showLoading();
        }
        operatorTexT="down";
        timestamp="";
        homeLogic.getActivityPersonnelList(R.id.getActivityPersonnelList,activityId,timestamp,operatorTexT,Constants.PAGESIZE);
    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what){
            case R.id.getActivityPersonnelList:
                ArrayList<ActivityPersonnelListBean> data = (ArrayList<ActivityPersonnelListBean>) infoResult.getExtraObj();
                // In refresh mode the pull spinner stops, the old items are dropped and the new
                // page becomes the whole list. The overlay then shows the no-data panel if the
                // list is empty, and otherwise hides and stops appearing on later loads.
                if (operatorTexT.equals("down")){
                    refresh.setRefreshing(false);
                    if (activityPersonnelListBeen!=null&&activityPersonnelListBeen.size()>0){
                        activityPersonnelListBeen.clear();
                    }
                    activityPersonnelListBeen.addAll(data);
                    activityPersonnelListAdapter.setDataSource(activityPersonnelListBeen);
                    activityPersonnelListAdapter.notifyDataSetChanged();


                    if (activityPersonnelListAdapter.getDataSource() == null || activityPersonnelListAdapter.getDataSource().size() == 0) {
                        loadingView.showNoData();
                    } else {
                        //显示/隐藏 加载loading
                        isFirstLoad = false;
                        loadingView.hide();
                    }

                }
                else {
                    // In load-more mode the footer stops. An empty page only shows the
                    // no-more-data toast and leaves the list unchanged, while a non-empty page is
                    // appended after the existing items.
                    refresh.setLoadMore(false);
                    if (data==null||data.size()==0){
                        showToast(getString(R.string.no_more_data));
                    }
                    else {
                        activityPersonnelListBeen.addAll(data);
                        activityPersonnelListAdapter.setDataSource(activityPersonnelListBeen);
                        activityPersonnelListAdapter.notifyDataSetChanged();
                    }
                }
                break;
            default:break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what){
            case R.id.getActivityPersonnelList:
                // A failed refresh shows an error panel only when nothing is displayed yet; items
                // already shown stay and no panel appears. State "-5" selects the no-network panel
                // and "-1" the error panel, and any other state leaves the overlay as it was.
                if (operatorTexT.equals("down")){
                    refresh.setRefreshing(false);
                    if (activityPersonnelListAdapter.getDataSource() == null || activityPersonnelListAdapter.getDataSource().size() == 0) {
                        //没有网络
                        if (infoResult.getStateResult().equals("-5")) {
                            loadingView.showNoNet();
                        }
                        //请求失败
                        if (infoResult.getStateResult().equals("-1")) {
                            loadingView.showError();
                        }
                    }
                }else {
                    // A failed load-more only stops the footer; the list is left untouched, and
                    // the next push computes its cursor from the last item again.
                    refresh.setLoadMore(false);
                }
                break;
            default:break;
        }
    }
    /* 创建底部刷新的view*/
    private View createFooterView() {
        // The footer starts in its idle state, with the progress bar hidden and the down arrow and
        // pull-up hint shown. Its three child views are kept in fields.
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
