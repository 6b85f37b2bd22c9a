/*
 * Pages through this month's orders in two modes that share operationType and timestamp: loadData
 * resets to "down" with no timestamp, while a push sets "up" and the createDate of the last row.
 * onSuccess reads operationType, as the last request left it, to decide whether to replace the
 * list or append to it. The LoadingView shows the empty, no-network or error state only while the
 * list is empty. Its retry, like a pull, reloads from the top.
 */
package com.ixsanex.ui.home;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixsanex.AppDroid;
import com.ixsanex.R;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.frame.ui.view.loadingview.LoadingView;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.frame.ui.view.refresh.SuperSwipeRefreshLayout;
import com.ixsanex.logic.home.logic.HomeLogic;
import com.ixsanex.logic.home.model.MonthOrderBean;
import com.ixsanex.ui.home.adapter.MonthOrderAdapter;
import com.ixsanex.util.Constants;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 本月订单 (the home tile line_month): this month's orders of the shop, newest first, pulled to
 * refresh and pushed for older ones; a row opens OrderDetailsActivity with its orderNo.
 */
public class MonthOrderActivity extends BaseActivity implements OptListener {

    private SuperSwipeRefreshLayout refresh;
    private LoadingView loadingView;
    private HomeLogic homeLogic;
    private MonthOrderAdapter monthOrderAdapter;
    /**
     * Shared with the adapter, so it is changed in place and each change is followed by
     * notifyDataSetChanged.
     */
    private List<MonthOrderBean> orderList = new ArrayList<>();
    /** This month, "yyyy-MM". */
    private String monthTime;
    /** "down" replaces the list with the newest page, "up" appends the page after timestamp. */
    private String operationType = "down";
    /**
     * Empty asks for the newest page; otherwise it holds the createDate of the oldest row loaded.
     */
    private String timestamp = "";

    @Override
    public int getLayoutResId() {
        return R.layout.activity_month_order;
    }

    @Override
    public void init() {
        findViewById(R.id.linear_back).setVisibility(View.VISIBLE);
        findViewById(R.id.linear_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_title)).setText("本月订单");
        // Fixed when the screen opens; a screen left open past the month's end keeps asking for
        // the earlier month.
        monthTime = new SimpleDateFormat("yyyy-MM").format(new Date());
        homeLogic = new HomeLogic(this);
        loadingView = (LoadingView) findViewById(R.id.loadingView);
        loadingView.setOptListener(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        monthOrderAdapter = new MonthOrderAdapter(this, orderList, R.layout.activity_month_order_item, this);
        recyclerView.setAdapter(monthOrderAdapter);
        refresh = (SuperSwipeRefreshLayout) findViewById(R.id.refresh);
        refresh.setFooterView(getLayoutInflater().inflate(R.layout.umei_refresh_footerview_item, null));
        refresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull goes back to the first page through loadData.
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
                operationType = "up";
                if (orderList.size() > 0) {
                    // With no rows the timestamp stays as it was, which is "" after a reload.
                    timestamp = orderList.get(orderList.size() - 1).getCreateDate();
                }
                request();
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
        operationType = "down";
        timestamp = "";
        request();
    }

    private void request() {
        // Reads operationType and timestamp at call time, so every caller sets both first; the
        // page size goes as text.
        homeLogic.getMonthOrder(R.id.getMonthOrder, AppDroid.getInstance().getShopID(), "", monthTime, timestamp,
                operationType, Constants.PAGESIZE + "", "");
    }

    @Override
    public void onSuccess(Message msg) {
        if (msg.what != R.id.getMonthOrder) {
            return;
        }
        List<MonthOrderBean> page = (List<MonthOrderBean>) ((InfoResult) msg.obj).getExtraObj();
        // Replaces or appends according to operationType as the last request left it.
        if ("down".equals(operationType)) {
            refresh.setRefreshing(false);
            orderList.clear();
            orderList.addAll(page);
            monthOrderAdapter.notifyDataSetChanged();
            // An empty first page shows the no-data view; any rows hide the loading view.
            if (orderList.isEmpty()) {
                loadingView.showNoData();
            } else {
                loadingView.hide();
            }
        } else {
            // Stops the footer spinner first, so it ends even when nothing new came.
            refresh.setLoadMore(false);
            // A null or empty older page marks the end: the list is kept and a toast says there is
            // no more.
            if (page == null || page.isEmpty()) {
                showToast(getString(R.string.no_more_data));
                return;
            }
            orderList.addAll(page);
            monthOrderAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFail(Message msg) {
        if (msg.what != R.id.getMonthOrder) {
            return;
        }
        InfoResult infoResult = (InfoResult) msg.obj;
        refresh.setRefreshing(false);
        // Both spinners stop, since the failed request may have been either kind.
        refresh.setLoadMore(false);
        showToast(infoResult.getDesc());
        // With rows already shown a failure only toasts; with none, state "-5" shows the
        // no-network view and any other state the error view.
        if (orderList.isEmpty()) {
            if ("-5".equals(infoResult.getStateResult())) {
                loadingView.showNoNet();
            } else {
                loadingView.showError();
            }
        }
    }

    @Override
    public void onOptClick(View v, Object item) {
        // A row tap carries its MonthOrderBean as item; any other view sent here is taken as the
        // loading view's retry.
        if (v.getId() == R.id.ll_today_appointment) {
            Intent intent = new Intent(this, OrderDetailsActivity.class);
            intent.putExtra("orderNo", ((MonthOrderBean) item).getOrderNo());
            startActivity(intent);
        } else {
            // Shows the spinner, then reloads from the first page.
            loadingView.showLoading();
            loadData();
        }
    }
}
