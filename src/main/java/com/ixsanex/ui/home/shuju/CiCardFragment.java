/*
 * Shows one month's shop performance list for query code "4" as a paged, pull-to-refresh
 * RecyclerView, with the reported total price in the header. newInstance puts the month in the
 * arguments, and onCreateView reads it once into the month field before binding the views. init
 * builds HomeLogic, the adapter and the refresh listeners on the bound views, and loadData
 * requests the adapter's current page. onSuccess and onFail, keyed by R.id.getShopPerformanceList,
 * use that same page index to pick which indicator to stop and whether to add rows.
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

public class CiCardFragment extends BaseFragment implements OptListener {

    /**
     * The month this instance queries, read from the arguments set by newInstance.
     */
    private String month = "";

    private HomeLogic mHomeLogic;
    private List<Row2> infos = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    private RequestManager glideRequestManager;
    private TimeCardAdapter mTimeCardAdapter;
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
     * The key is the literal "month", which onCreateView must read with the same literal.
     */
    public static CiCardFragment newInstance(String date) {
        CiCardFragment fragment = new CiCardFragment();
        Bundle args = new Bundle();
        args.putString("month", date);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates fragment_ci_card, which has to provide tv1, recyclerview and refresh for the
        // binder.
        View view = inflater.inflate(R.layout.fragment_ci_card, null);
        // month is read only here; missing arguments or a missing key leave it empty, and loadData
        // then sends the empty string.
        if (getArguments() != null) {
            month = getArguments().getString("month", "");
        }
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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
        //--------------------Adapter--------------------
        mTimeCardAdapter = new TimeCardAdapter(getActivity(), infos, R.layout.month_shuju_item, glideRequestManager, this);
        mRecyclerview.setAdapter(mTimeCardAdapter);
        //----------------Refresh刷新相关---------------------------
        mRefresh.setFooterView(createFooterView());
        mRefresh.setTargetScrollWithLayout(true);
        mRefresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // Page 1 routes the response to the refresh branch of onSuccess and onFail.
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
                // Requests the adapter's current page without changing the index here.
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
        // The same request as ChuZhiCardFragment's except for query code "4"; month is the value
        // captured in onCreateView.
        mHomeLogic.getShopPerformanceList(R.id.getShopPerformanceList, AppDroid.getInstance().getShopID(), "4", month, String.valueOf(mTimeCardAdapter.getCurrPageIndex()), String.valueOf(Constants.PAGESIZE));
    }

    @Override
    public void onOptClick(View view, Object data) {
    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getShopPerformanceList:
                ShopPerformanceList shopPerformanceList = (ShopPerformanceList) (infoResult.getExtraObj());
                // infos is replaced by this page's rows, not merged.
                infos = shopPerformanceList.getRows();
                // The total gets the yuan sign appended, e.g. 560 becomes "560元", and is rewritten
                // on every page.
                mTv1.setText(shopPerformanceList.getTotalPrice() + "元");
                // Page 1 stops the spinner and adds the rows even if empty; a later page stops the
                // footer and adds only non-empty rows, otherwise it shows the no-more-data toast.
                if (mTimeCardAdapter.getCurrPageIndex() == 1) {
                    mRefresh.setRefreshing(false);
                    mTimeCardAdapter.addDataSource(infos);
                } else {
                    mRefresh.setLoadMore(false);
                    if (infos != null && infos.size() != 0) {
                        mTimeCardAdapter.addDataSource(infos);
                    } else {
                        showToast(getString(R.string.no_more_data));
                    }
                }
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        // On failure only the indicator for the current page stops; no rows change.
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getShopPerformanceList:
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
        // Builds the footer in its idle state, with the progress bar hidden, the down arrow shown
        // and a pull-up prompt; the widgets stay in fields.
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
