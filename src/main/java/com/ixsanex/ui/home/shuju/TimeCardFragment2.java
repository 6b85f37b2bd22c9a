/*
 * Shows the shop's surplus card list as a paged list with a card count above it, loaded by pulling
 * down to refresh and pushing up for more. Unlike TimeCardFragment it takes no arguments and sends
 * no month. init builds the layout manager, adapter and refresh listeners; loadData asks HomeLogic
 * for the page the adapter currently reports, and onSuccess and onFail use that page index to
 * decide which indicator to stop. Every successful reply is passed to the adapter, whatever page
 * it is.
 */
package com.ixsanex.ui.home.shuju;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.ixsanex.AppDroid;
import com.ixsanex.R;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.ui.fragment.BaseFragment;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.frame.ui.view.refresh.SuperSwipeRefreshLayout;
import com.ixsanex.logic.home.logic.HomeLogic;
import com.ixsanex.logic.home.model.Rows;
import com.ixsanex.logic.home.model.ShopSurplusCardList;
import com.ixsanex.ui.home.shuju.adapter.TimeCardAdapter2;
import com.ixsanex.util.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * 时间卡
 */
public class TimeCardFragment2 extends BaseFragment implements OptListener {

    private TimeCardAdapter2 mTimeCardAdapter;
    private HomeLogic mHomeLogic;
    private LinearLayoutManager linearLayoutManager;
    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @Bind(R.id.refresh)
    SuperSwipeRefreshLayout mRefresh;
    private RequestManager glideRequestManager;
    private ProgressBar footerProgressBar;
    private ImageView footerImageView;
    private TextView footerTextView;
    /**
     * Starts as the empty list given to the adapter; each successful reply reassigns it to that
     * reply's rows.
     */
    private List<Rows> infos = new ArrayList<>();
    @Bind(R.id.tv1)
    TextView mTv1;
    private String totalMoney = "";

    /**
     * No arguments are set, so every instance requests the same list.
     */
    public static TimeCardFragment2 newInstance() {
        TimeCardFragment2 fragment = new TimeCardFragment2();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_time_card2, null);
        // Binding fills mRecyclerview, mRefresh and mTv1 until onDestroy unbinds them.
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void init() {
        mHomeLogic = new HomeLogic(this);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerview.setLayoutManager(linearLayoutManager);
        glideRequestManager = Glide.with(this);
        // The adapter must exist before loadData runs, since loadData reads its page index for
        // each request.
        mTimeCardAdapter = new TimeCardAdapter2(getActivity(), infos, R.layout.month_shuju_item2);
        mRecyclerview.setAdapter(mTimeCardAdapter);

        mRefresh.setFooterView(createFooterView());
        mRefresh.setTargetScrollWithLayout(true);
        mRefresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull restarts from page 1, so the reply counts as the first page and ends the
                // refresh spinner.
                mTimeCardAdapter.setCurrPageIndex(1);
                loadData();
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {

            }
        });
        mRefresh.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load more sends the adapter's current page index unchanged; this fragment does
                // not advance it.
                loadData();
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
        // Sends the shop id, the fixed "3", the page index and Constants.PAGESIZE as strings; the
        // request id is the one onSuccess and onFail switch on.
        mHomeLogic.getShopSurplusCardList(R.id.getShopSurplusCardList, AppDroid.getInstance().getShopID()
                        , "3", String.valueOf(mTimeCardAdapter.getCurrPageIndex())
                , String.valueOf(Constants.PAGESIZE));
    }

    @Override
    public void onOptClick(View view, Object object) {
    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        ShopSurplusCardList shopSurplusCardList;
        switch (msg.what) {
            case R.id.getShopSurplusCardList:
                shopSurplusCardList = (ShopSurplusCardList) infoResult.getExtraObj();
                infos = shopSurplusCardList.getRows();
                // The count is replaced on every reply; a total number of 5 shows as "5张".
                mTv1.setText(shopSurplusCardList.getTotalNum() + "张");

                // Page 1 means a pull refresh, so only the refresh spinner is stopped here.
                if (mTimeCardAdapter.getCurrPageIndex() == 1) {
                    mRefresh.setRefreshing(false);
                } else {
                    // A later page ends the load-more indicator; an empty one also tells the user
                    // there is no more data.
                    mRefresh.setLoadMore(false);
                    if (infos == null || infos.size() == 0) {
                        showToast(getString(R.string.no_more_data));
                    }
                }
                // Runs for every page, so an empty or null later page that has already raised the
                // toast is still handed to the adapter.
                mTimeCardAdapter.addDataSource(infos);
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult obj = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getShopSurplusCardList:
                // A failure only ends whichever indicator is active, chosen by the same page-index
                // test as onSuccess.
                if (mTimeCardAdapter.getCurrPageIndex() == 1) {
                    mRefresh.setRefreshing(false);
                } else {
                    mRefresh.setLoadMore(false);
                }
                break;
        }
    }

    private View createFooterView() {
        // Builds the load-more footer in its idle state: spinner hidden, down arrow shown and the
        // pull-up hint text set.
        View footerView = LayoutInflater.from(
                mRefresh.getContext()).inflate(R.layout.umei_refresh_footerview_item, null);
        footerProgressBar = ((ProgressBar) footerView.findViewById(R.id.footer_pb_view));
        footerImageView = ((ImageView) footerView.findViewById(R.id.footer_image_view));
        footerTextView = ((TextView) footerView.findViewById(R.id.footer_text_view));
        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.drawable.down_arrow);
        footerTextView.setText("上拉加载更多...");
        return footerView;
    }
}
