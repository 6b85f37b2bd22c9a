/*
 * Shows one month's shop performance as a paged list with a money total above it, refreshed by
 * pulling down and extended by pushing up. The month comes from the arguments set in newInstance
 * and is read in onCreateView, while init builds the layout manager, adapter and refresh
 * listeners. Each pull or push calls loadData, which asks HomeLogic for the page the adapter
 * currently reports; onSuccess and onFail handle replies under the same request id. The adapter's
 * page index is the shared state that decides whether a reply ends the refresh spinner or the
 * load-more indicator.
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
import com.ixsanex.logic.home.model.Row2;
import com.ixsanex.logic.home.model.ShopPerformanceList;
import com.ixsanex.ui.home.shuju.adapter.TimeCardAdapter;
import com.ixsanex.util.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * 时间卡
 */
public class TimeCardFragment extends BaseFragment implements OptListener {

    private TimeCardAdapter mTimeCardAdapter;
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
     * Starts as the empty list handed to the adapter in init; each successful reply reassigns it
     * to that reply's rows.
     */
    private List<Row2> infos = new ArrayList<>();
    @Bind(R.id.tv1)
    TextView mTv1;
    private String totalMoney = "";
    /**
     * Stays empty if the fragment has no arguments, and an empty month is then sent with every
     * request.
     */
    private String month = "";

    /**
     * The month is kept in the arguments, so each TimeCardFragment keeps its own. loadData reads
     * it when each request is sent.
     */
    public static TimeCardFragment newInstance(String s) {
        TimeCardFragment fragment = new TimeCardFragment();
        Bundle args = new Bundle();
        args.putString("month", s);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_time_card, null);
        if (getArguments() != null) {
            // The default of "" covers a bundle that lacks the month key.
            month = getArguments().getString("month", "");
        }
        // Binding fills mRecyclerview, mRefresh and mTv1; they stay set until onDestroy unbinds
        // them.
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
        // HomeLogic is given this fragment and is created here, before any loadData call can use
        // it.
        mHomeLogic = new HomeLogic(this);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerview.setLayoutManager(linearLayoutManager);
        glideRequestManager = Glide.with(this);
        // The adapter must exist before loadData runs, because loadData reads its page index for
        // every request.
        mTimeCardAdapter = new TimeCardAdapter(getActivity(), infos, R.layout.month_shuju_item, glideRequestManager, this);
        mRecyclerview.setAdapter(mTimeCardAdapter);

        mRefresh.setFooterView(createFooterView());
        mRefresh.setTargetScrollWithLayout(true);
        mRefresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull restarts from page 1, so the reply is treated as the first page and ends
                // the refresh spinner.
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
                // Load more sends the adapter's current page index unchanged; this fragment never
                // advances it itself.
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
        // The first argument is the id onSuccess and onFail switch on; for a page index of 2 the
        // call sends the shop id, the fixed "3", the month, "2" and Constants.PAGESIZE as a
        // string.
        mHomeLogic.getShopPerformanceList(R.id.getShopPerformanceList, AppDroid.getInstance().getShopID()
                        , "3", month, String.valueOf(mTimeCardAdapter.getCurrPageIndex())
                , String.valueOf(Constants.PAGESIZE));

    }

    @Override
    public void onOptClick(View view, Object object) {
    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        ShopPerformanceList shopPerformanceList;
        switch (msg.what) {
            case R.id.getShopPerformanceList:
                shopPerformanceList = (ShopPerformanceList) infoResult.getExtraObj();
                infos = shopPerformanceList.getRows();
                // The header is replaced on every reply, first page or not; a total price of 1280
                // shows as "1280元".
                mTv1.setText(shopPerformanceList.getTotalPrice() + "元");

                // Page 1 means a pull refresh, so the spinner stops and the rows go to the adapter
                // even when empty or null.
                if (mTimeCardAdapter.getCurrPageIndex() == 1) {
                    mRefresh.setRefreshing(false);
                    mTimeCardAdapter.addDataSource(infos);
                } else {
                    mRefresh.setLoadMore(false);
                    // On a later page an empty or null result only shows the no-more-data toast
                    // and adds nothing; otherwise the rows go to the adapter.
                    if (infos == null || infos.size() == 0) {
                        showToast(getString(R.string.no_more_data));
                    } else {
                        mTimeCardAdapter.addDataSource(infos);
                    }
                }

                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult obj = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getShopPerformanceList:
                // A failure only ends whichever indicator is active, chosen by the same page-index
                // test as onSuccess, and leaves the list as it was.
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
