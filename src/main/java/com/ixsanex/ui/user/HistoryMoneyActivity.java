/*
 * Shows the signed-in user's paged list of account money records and opens a detail screen when a
 * row is tapped. init binds the views and sets up two listeners. Pull-down reloads from the start
 * through loadData, and push-up fetches the page after the last loaded record. Both send the same
 * getAccountRecordList request through UserLogic. Replies arrive in onSuccess or onFail, which
 * read the shared operatorTexT field to choose between replacing the rows, appending to them, or
 * switching the loading view's empty or error state.
 */
package com.ixsanex.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.ixsanex.frame.ui.view.recyclerview.divider.SpaceItemDecoration;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.frame.ui.view.refresh.SuperSwipeRefreshLayout;
import com.ixsanex.logic.user.logic.UserLogic;
import com.ixsanex.logic.user.model.AccountRecordMoneyBean;
import com.ixsanex.logic.user.model.UserInfo;
import com.ixsanex.ui.user.adapter.AccountHistoryMoneyAdapter;
import com.ixsanex.util.Constants;
import com.ixsanex.util.screen.DensityUtils;
import com.ixsanex.util.screen.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易明细
 */
public class HistoryMoneyActivity extends BaseActivity implements OptListener {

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
    //footview,上拉加载更多
    private ProgressBar footerProgressBar;
    private ImageView footerImageView;
    private TextView footerTextView;
    private LinearLayoutManager linearLayoutManager;
    private AccountHistoryMoneyAdapter accountHistoryMoneyAdapter;
    private UserInfo userInfo;
    /**
     * Paging cursor sent with each request: empty for a reload, otherwise the createDate of the
     * last record already shown.
     */
    private String timestamp = "";
    /**
     * Request mode shared between the listeners and the reply handlers. "down" reloads from the
     * start and replaces the rows, and "up" appends the next page. It is read when the reply
     * arrives, so it reflects whichever request was sent last.
     */
    private String operatorTexT = "down";
    private UserLogic userLogic;
    /**
     * Backing list for the adapter. It is cleared and refilled on reload and extended on load
     * more, but the field is never reassigned, and the adapter is handed this same list each time.
     */
    private List<AccountRecordMoneyBean> accountRecordMoneyBeenInfos = new ArrayList<>();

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
        return R.layout.activity_history_money;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        // Makes the loading view as tall as the screen minus a 48dp strip, so its loading, empty
        // and error states fill the rest of the screen.
        int height = ScreenUtil.getInstance().getScreenHeight() - DensityUtils.getInstance().dpToPx(48);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) loadingView.getLayoutParams();
        linearParams.height = height;
        loadingView.setLayoutParams(linearParams);
        // This activity is the OptListener for both the loading view and the adapter, so row taps
        // and retry taps all land in onOptClick.
        loadingView.setOptListener(this);
        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("交易明细");
        // userInfo supplies the user id sent with every list request, so it has to be set before
        // either refresh listener can fire.
        userInfo = AppDroid.getInstance().getUserInfo();
        userLogic = new UserLogic(this);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.item_height_one);
        recyclerview.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
        accountHistoryMoneyAdapter = new AccountHistoryMoneyAdapter(this, accountRecordMoneyBeenInfos, R.layout.activity_account_history_money_item, this);
        recyclerview.setAdapter(accountHistoryMoneyAdapter);
        //设置footview
        refresh.setFooterView(createFooterView());
        //设置子view否跟随滑动
        refresh.setTargetScrollWithLayout(true);
        // Pull-down restarts from the start through loadData; the distance and enable callbacks
        // are left empty.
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
                // Marks the request as an append before sending, so onSuccess adds the reply
                // instead of replacing the rows.
                operatorTexT = "up";
                // The cursor is the createDate of the last loaded record; for example, with
                // records A, B and C shown, C's createDate is sent. With an empty list the cursor
                // is left unchanged, which is the empty string set by loadData or by the field
                // default.
                if (accountRecordMoneyBeenInfos != null && accountRecordMoneyBeenInfos.size() > 0) {
                    timestamp = accountRecordMoneyBeenInfos.get(accountRecordMoneyBeenInfos.size() - 1).getCreateDate();
                }
                userLogic.getAccountRecordList(R.id.getAccountRecordList, String.valueOf(userInfo.getId()), timestamp, operatorTexT, Constants.PAGESIZE);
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
        // Resets both mode and cursor before requesting, so a pull-down or a retry always restarts
        // the list, even after several load-more pages.
        operatorTexT = "down";
        timestamp = "";
        userLogic.getAccountRecordList(R.id.getAccountRecordList, String.valueOf(userInfo.getId()), timestamp, operatorTexT, Constants.PAGESIZE);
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
    public void onOptClick(View view, Object object) {
        switch (view.getId()) {
            case R.id.ll_record_details:
                AccountRecordMoneyBean bean = (AccountRecordMoneyBean) object;
                String operation = bean.getOperation();//0收入 1提现
                // An empty operation code is ignored, and codes other than 0 or 1 open nothing.
                // The record id is passed under the key "id", which IncomeDetailsActivity reads
                // back in its init.
                if (!TextUtils.isEmpty(operation)) {
                    int i = Integer.valueOf(operation);
                    if (i == 0) {
                        Intent intent = new Intent(HistoryMoneyActivity.this, IncomeDetailsActivity.class);//收入详情
                        intent.putExtra("id", bean.getId());
                        startActivity(intent);
                    } else if (i == 1) {
                        Intent intent = new Intent(HistoryMoneyActivity.this, RecordDetailsActivity.class);//提现详情
                        intent.putExtra("id", bean.getId());
                        startActivity(intent);
                    }
                }
                break;
            // The no-network, error and no-data states all retry the same way: show the spinner,
            // then reload from the start.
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
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getAccountRecordList:
                // The reply list comes from the result's extra object, and the mode field decides
                // whether it replaces the current rows or is appended to them.
                ArrayList<AccountRecordMoneyBean> infos = (ArrayList<AccountRecordMoneyBean>) infoResult.getExtraObj();
                if (operatorTexT.equals("down")) {
                    // Reload path: stop the refresh spinner, swap the rows in place, then show the
                    // no-data view if nothing came back, or hide the loading view otherwise. For
                    // example, a reload returning 0 records after 20 were shown leaves an empty
                    // list and the no-data view.
                    refresh.setRefreshing(false);
                    if (accountRecordMoneyBeenInfos != null && accountRecordMoneyBeenInfos.size() > 0) {
                        accountRecordMoneyBeenInfos.clear();
                    }
                    accountRecordMoneyBeenInfos.addAll(infos);
                    accountHistoryMoneyAdapter.setDataSource(accountRecordMoneyBeenInfos);
                    accountHistoryMoneyAdapter.notifyDataSetChanged();
                    if (accountHistoryMoneyAdapter.getDataSource() == null || accountHistoryMoneyAdapter.getDataSource().size() == 0) {
                        loadingView.showNoData();
                    } else {
                        loadingView.hide();
                    }
                } else {
                    // Load-more path: stop the footer spinner. An empty page only shows the
                    // no-more-data toast and leaves the rows untouched.
                    refresh.setLoadMore(false);
                    if (infos == null || infos.size() == 0) {
                        showToast(getString(R.string.no_more_data));
                    } else {
                        accountRecordMoneyBeenInfos.addAll(infos);
                        accountHistoryMoneyAdapter.setDataSource(accountRecordMoneyBeenInfos);
                        accountHistoryMoneyAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getAccountRecordList:
                // A failed reload changes the loading view only while no rows are shown, so
                // existing data stays visible on a later failure. State "-5" shows the no-network
                // view and "-1" the error view; any other state leaves the view as it was.
                if (operatorTexT.equals("down")) {
                    refresh.setRefreshing(false);
                    if (accountHistoryMoneyAdapter.getDataSource() == null || accountHistoryMoneyAdapter.getDataSource().size() == 0) {
                        if (infoResult.getStateResult().equals("-5")) {
                            loadingView.showNoNet();
                        }
                        //出现异常
                        if (infoResult.getStateResult().equals("-1")) {
                            loadingView.showError();
                        }
                    }
                } else {
                    // A failed load-more only stops the footer spinner and keeps the rows already
                    // shown.
                    refresh.setLoadMore(false);
                }
                break;
        }
    }

    //添加footerView
    private View createFooterView() {
        // Inflates the footer shown during push-up loading and keeps its three child views in
        // fields. It starts idle, with the arrow and prompt visible and the progress bar hidden,
        // and nothing else in this class changes them afterwards.
        View footerView = LayoutInflater.from(refresh.getContext()).inflate(R.layout.umei_refresh_footerview_item, null);
        footerProgressBar = (ProgressBar) footerView.findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) footerView.findViewById(R.id.footer_image_view);
        footerTextView = (TextView) footerView.findViewById(R.id.footer_text_view);
        //默认状态
        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.drawable.down_arrow);
        footerTextView.setText("上拉加载更多...");
        return footerView;
    }
}
