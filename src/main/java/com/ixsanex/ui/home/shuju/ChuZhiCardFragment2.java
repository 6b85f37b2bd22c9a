/*
 * Shows the shop's surplus card list for query code "2" as a paged, pull-to-refresh RecyclerView,
 * with the reported total count in the header. It takes no arguments, so every request is for the
 * same list and only the adapter's page index varies. onCreateView binds the views, init wires
 * HomeLogic, the adapter and the refresh listeners onto them, and loadData sends the request.
 * onSuccess and onFail, keyed by R.id.getShopSurplusCardList, choose which indicator to stop from
 * the page index.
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
import com.ixsanex.ui.home.shuju.adapter.ChuZhiCardAdapter2;
import com.ixsanex.util.Constants;

import java.util.ArrayList;
import java.util.List;

public class ChuZhiCardFragment2 extends BaseFragment implements OptListener {

    private HomeLogic mHomeLogic;
    private List<Rows> infos = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    private RequestManager glideRequestManager;
    private ChuZhiCardAdapter2 mTimeCardAdapter;
    private String totalMoney = "";
    // ------------------------------Refresh
    private ImageView footerImageView;
    private ProgressBar footerProgressBar;
    private TextView footerTextView;
    @Bind(R.id.tv1)
    TextView mTv1;
    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @Bind(R.id.refresh)
    SuperSwipeRefreshLayout mRefresh;


    /**
     * No arguments are set, so the instance carries no state before its views are created.
     */
    public static ChuZhiCardFragment2 newInstance() {
        ChuZhiCardFragment2 fragment = new ChuZhiCardFragment2();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the fragment_chuzhi_card layout; binding fills the three view fields that init
        // and the callbacks need.
        View view = inflater.inflate(R.layout.fragment_chuzhi_card, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound view fields, so callbacks cannot use them after this.
        ButterKnife.unbind(this);
    }

    @Override
    public void init() {
        //--------------------业务逻辑处理--------------------
        mHomeLogic = new HomeLogic(this);
        //--------------------布局管理器--------------------
        linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerview.setLayoutManager(linearLayoutManager);
        //--------------------Glide加载图片--------------------
        glideRequestManager = Glide.with(this);
        // The adapter takes the empty infos list and the month_shuju_item3 row layout, with no
        // Glide manager or listener passed.
        mTimeCardAdapter = new ChuZhiCardAdapter2(getActivity(), infos, R.layout.month_shuju_item3);
        mRecyclerview.setAdapter(mTimeCardAdapter);
        //----------------Refresh刷新相关---------------------------
        mRefresh.setFooterView(createFooterView());
        mRefresh.setTargetScrollWithLayout(true);
        mRefresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // Page 1 sends the later response down the refresh branch of onSuccess and onFail.
                mTimeCardAdapter.setCurrPageIndex(1);
                // 开始刷新，设置当前为刷新状态
                loadData();
            }

            @Override
            public void onPullDistance(int distance) {
                // 滑动改变的距离
            }

            @Override
            public void onPullEnable(boolean enable) {
                // 是否可完成
            }
        });

        //加载更多Item
        mRefresh.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests whatever page the adapter currently reports; the index is not changed
                // here.
                loadData();
            }

            @Override
            public void onPushEnable(boolean enable) {
            }

            @Override
            public void onPushDistance(int distance) {
                // 上拉Item变化距离
            }
        });
    }

    @Override
    public void loadData() {
        // Sends the shop id, query code "2", the adapter's page index and Constants.PAGESIZE as
        // strings; there is no month parameter.
        mHomeLogic.getShopSurplusCardList(R.id.getShopSurplusCardList, AppDroid.getInstance().getShopID(), "2", String.valueOf(mTimeCardAdapter.getCurrPageIndex()), String.valueOf(Constants.PAGESIZE));
    }

    @Override
    public void onOptClick(View view, Object data) {
    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getShopSurplusCardList:
                ShopSurplusCardList shopSurplusCardList = (ShopSurplusCardList) (infoResult.getExtraObj());
                // infos is replaced by this page's rows rather than merged.
                infos = shopSurplusCardList.getRows();
                // The header shows the total card count with "张" appended, e.g. a count of 35
                // becomes "35张", rewritten on every page.
                mTv1.setText(shopSurplusCardList.getTotalNum() + "张");
                // The branches differ only in which indicator stops: page 1 stops the refresh
                // spinner, later pages stop the load-more footer and also toast when the page is
                // empty.
                if (mTimeCardAdapter.getCurrPageIndex() == 1) {
                    mRefresh.setRefreshing(false);
                } else {
                    mRefresh.setLoadMore(false);
                    if (infos == null || infos.size() == 0) {
                        showToast(getString(R.string.no_more_data));
                    }
                }
                // The rows go to the adapter on every success, including an empty later page.
                mTimeCardAdapter.addDataSource(infos);
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        // On failure nothing is added; only the indicator matching the current page is stopped.
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getShopSurplusCardList:
                if (mTimeCardAdapter.getCurrPageIndex() == 1) {
                    mRefresh.setRefreshing(false);
                } else {
                    mRefresh.setLoadMore(false);
                }
                break;
        }
    }

    /**
     * 创建上拉Item
     */
    private View createFooterView() {
        // Builds the footer in its idle state, with the progress bar hidden, the down arrow
        // visible and a pull-up prompt; the three widgets are kept in fields.
        View footerView = LayoutInflater.from(mRefresh.getContext())
                .inflate(R.layout.umei_refresh_footerview_item, null);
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
