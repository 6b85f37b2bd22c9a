/*
 * Shows a paged list of card records for the current shop, with a total count above it. One
 * SuperSwipeRefreshLayout handles both pull-down refresh and push-up load more. onCreateView
 * inflates and binds the views, init builds the list and the listeners, and both gestures end in
 * loadData, which asks HomeLogic for the page the adapter holds as current. The answer arrives in
 * onSuccess or onFail, keyed by the request id. Each callback stops whichever indicator is active,
 * judging by whether the current page is 1.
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
import com.ixsanex.ui.home.shuju.adapter.CiCardAdapter2;
import com.ixsanex.util.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * 次卡
 */

public class CiCardFragment2 extends BaseFragment implements OptListener {

    @Bind(R.id.tv1)
    TextView mTv1;
    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @Bind(R.id.refresh)
    SuperSwipeRefreshLayout mRefresh;

    private LinearLayoutManager linearLayoutManager;
    private ProgressBar footerProgressBar;
    private ImageView footerImageView;
    private TextView footerTextView;
    private RequestManager glideRequestManager;
    private HomeLogic mHomeLogic;
    /**
     * Holds the current page index as well as the rows; loadData and both callbacks read the index
     * from it.
     */
    private CiCardAdapter2 mTimeCardAdapter;
    /**
     * Starts as the empty list handed to the adapter; each successful response reassigns this
     * field to that response's rows.
     */
    private List<Rows> infos = new ArrayList<>();
    private String totalMoney = "";

    public CiCardFragment2() {
        // Required empty public constructor
    }

    public static CiCardFragment2 newInstance() {
        CiCardFragment2 fragment = new CiCardFragment2();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent. ButterKnife then fills the bound fields that init relies on,
        // so init must run after this.
        View view = inflater.inflate(R.layout.fragment_ci_card, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the three bound view fields, so they are null from here on.
        ButterKnife.unbind(this);
    }

    @Override
    public void init() {
        // Built with this fragment, whose onSuccess and onFail handle the request id used in
        // loadData.
        mHomeLogic = new HomeLogic(this);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerview.setLayoutManager(linearLayoutManager);
        glideRequestManager = Glide.with(this);

        // The adapter is built on infos as it stands now, which is the empty initial list.
        mTimeCardAdapter = new CiCardAdapter2(getActivity(), infos, R.layout.month_shuju_item2);
        mRecyclerview.setAdapter(mTimeCardAdapter);

        // The footer is installed once, here; createFooterView sets how it first looks.
        mRefresh.setFooterView(createFooterView());
        mRefresh.setTargetScrollWithLayout(true);
        mRefresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down always restarts from page 1, which also makes onSuccess and onFail
                // treat the answer as a refresh. For example, after page 3 has loaded, a pull sets
                // the index to 1 and requests page "1".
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
                // Load more requests whatever page index the adapter currently holds; this
                // listener does not change it.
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
        // Sends the request id, the shop id, a fixed "4", the page index and the page size, the
        // last two as strings. The same request id selects the branch taken in onSuccess and
        // onFail.
        mHomeLogic.getShopSurplusCardList(R.id.getShopSurplusCardList, AppDroid.getInstance().getShopID(), "4", String.valueOf(mTimeCardAdapter.getCurrPageIndex()), String.valueOf(Constants.PAGESIZE));
    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getShopSurplusCardList:
                ShopSurplusCardList shopSurplusCardList = (ShopSurplusCardList) infoResult.getExtraObj();
                // getRows may give null; only pages after the first test for that below, before
                // showing the no-more message.
                infos = shopSurplusCardList.getRows();
                // The count comes from the response's total, not from the rows received, and is
                // followed by a unit character; a total of 12 shows as "12张".
                mTv1.setText(shopSurplusCardList.getTotalNum() + "张");

                // Page 1 means the request came from a refresh, so the header spinner is stopped;
                // any other page came from load more.
                if (mTimeCardAdapter.getCurrPageIndex() == 1) {
                    mRefresh.setRefreshing(false);
                } else {
                    // A later page ends loading more; a null or empty one also tells the user
                    // there is no more data.
                    mRefresh.setLoadMore(false);
                    if (infos == null || infos.size() == 0) {
                        showToast(getString(R.string.no_more_data));
                    }
                }
                // The rows are passed to the adapter after the indicator is stopped, whatever the
                // page.
                mTimeCardAdapter.addDataSource(infos);
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getShopSurplusCardList:
                // A failure only stops the matching indicator; no message is shown and the list
                // stays as it was.
                if (mTimeCardAdapter.getCurrPageIndex() == 1) {
                    mRefresh.setRefreshing(false);
                } else {
                    mRefresh.setLoadMore(false);
                }
                break;
        }
    }

    @Override
    public void onOptClick(View view, Object obj) {
    }

    /**
     * 创建上拉加载更多View
     *
     * @return 加载更多View
     */
    private View createFooterView() {
        // Inflated with the refresh layout's context and no parent; init installs the returned
        // view as the footer.
        View footerView = LayoutInflater.from(mRefresh.getContext()).inflate(R.layout.umei_refresh_footerview_item, null);
        footerProgressBar = (ProgressBar) footerView.findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) footerView.findViewById(R.id.footer_image_view);
        footerTextView = (TextView) footerView.findViewById(R.id.footer_text_view);

        // Starting state: progress hidden, with the down arrow and the prompt text shown.
        // References to all three parts are kept in fields.
        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.drawable.down_arrow);
        footerTextView.setText("上拉加载更多...");
        return footerView;
    }
}
