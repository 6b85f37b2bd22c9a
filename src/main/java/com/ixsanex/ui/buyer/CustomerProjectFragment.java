/*
 * Shows one customer's project records in a list that reloads on pull-down and appends further
 * pages on push-up. loadData asks BuyerLogic for the first page with operation "down" and an empty
 * timestamp. The load-more listener asks with "up" and uses the last item's createDate as the
 * cursor. operatorTexT records which of the two was sent last, and onSuccess and onFail read it to
 * decide whether to replace or extend infos and which indicator to stop. init must run before
 * loadData, since it creates buyerLogic.
 */
package com.ixsanex.ui.buyer;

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
import com.ixsanex.frame.ui.view.recyclerview.divider.SpaceItemDecoration;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.frame.ui.view.refresh.SuperSwipeRefreshLayout;
import com.ixsanex.logic.buy.logic.BuyerLogic;
import com.ixsanex.logic.buy.model.CustomerProjectBean;
import com.ixsanex.logic.user.model.UserInfo;
import com.ixsanex.ui.buyer.adapter.CustomerProjectAdapter;
import com.ixsanex.util.Constants;

import java.util.ArrayList;
import java.util.List;

public class CustomerProjectFragment extends BaseFragment implements OptListener {
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.refresh)
    SuperSwipeRefreshLayout refresh;
    private BuyerLogic buyerLogic;
    private LinearLayoutManager linearLayoutManager;
    private ProgressBar footerProgressBar;
    private ImageView footerImageView;
    private TextView footerTextView;
    private CustomerProjectAdapter customerProjectAdapter;

    private RequestManager glideRequestManager;


    private UserInfo userInfo;
    /**
     * The single list handed to the adapter; it is cleared and refilled rather than replaced, so
     * the adapter keeps seeing the same object.
     */
    private List<CustomerProjectBean> infos = new ArrayList<>();
    private String timestamp = "";
    /**
     * Either "down" for a full reload or "up" for loading more; shared by both request paths and
     * by the response handlers.
     */
    private String operatorTexT = "down";

    /**
     * Static, so it holds the last newInstance(String) id, and newInstance() reuses whatever was
     * set before. Each instance copies it when created.
     */
    private static String customerId = "";
    private final String instanceCustomerId = customerId;


    public static CustomerProjectFragment newInstance() {
        CustomerProjectFragment fragment = new CustomerProjectFragment();
        return fragment;
    }

    public static CustomerProjectFragment newInstance(String customerIdParam) {
        customerId = customerIdParam;
        CustomerProjectFragment fragment = new CustomerProjectFragment();
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without a parent and bound to this fragment, so the @Bind fields
        // point into the returned view.
        View view = inflater.inflate(R.layout.fragment_customer_project, null);
        ButterKnife.bind(this, view);
        return view;
    }


    // 界面销毁
    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void init() {
        buyerLogic = new BuyerLogic(this);
        // Glide requests made through this manager follow this fragment's lifecycle; the adapter
        // receives it below.
        glideRequestManager = Glide.with(this);

        userInfo = AppDroid.getInstance().getUserInfo();
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        // Row spacing comes from the item_height_one dimension, converted to pixels.
        int spaceInPixels = getResources().getDimensionPixelSize(R.dimen.item_height_one);
        recyclerview.addItemDecoration(new SpaceItemDecoration(spaceInPixels));
        customerProjectAdapter = new CustomerProjectAdapter(getActivity(), infos,
                R.layout.fragment_customer_project_item, glideRequestManager, this);
        recyclerview.setAdapter(customerProjectAdapter);
        refresh.setFooterView(createFooterView());
        refresh.setTargetScrollWithLayout(true);
        refresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-down reloads from the start through loadData.
                CustomerProjectFragment.this.loadData();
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
                operatorTexT = "up";
                // If the list is empty, the previous timestamp is kept, which after loadData is
                // the empty string; with three items loaded, the third item's createDate is sent.
                if (infos != null && infos.size() > 0) {
                    timestamp = infos.get(infos.size() - 1).getCreateDate();
                }
                buyerLogic.getCustomerProjectList(R.id.getCustomerProjectList, instanceCustomerId, AppDroid.getInstance().getShopID(), timestamp, operatorTexT, Constants.PAGESIZE);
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
        operatorTexT = "down";
        // Resetting both fields makes the request start from the first page and makes onSuccess
        // replace infos rather than append.
        timestamp = "";
        buyerLogic.getCustomerProjectList(R.id.getCustomerProjectList, instanceCustomerId, AppDroid.getInstance().getShopID(), timestamp, operatorTexT, Constants.PAGESIZE);
    }


    @Override
    public void onOptClick(View view, Object object) {
        // No view id has a case, so every adapter click falls to default and does nothing.
        switch (view.getId()) {


            default:
                break;
        }
    }


    @Override
    public void onSuccess(Message msg) {
        InfoResult result = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getCustomerProjectList:
                ArrayList<CustomerProjectBean> datas = (ArrayList<CustomerProjectBean>) result.getExtraObj();
                // The "down" branch replaces the list, with nothing when the page is null. The
                // "up" branch checks for a null or empty page.
                if (operatorTexT.equals("down")) {
                    refresh.setRefreshing(false);
                    if (infos != null && infos.size() > 0) {
                        infos.clear();
                    }
                    if (datas != null) {
                        infos.addAll(datas);
                    }
                    customerProjectAdapter.setDataSource(infos);
                    customerProjectAdapter.notifyDataSetChanged();
                } else {
                    refresh.setLoadMore(false);
                    if (datas == null || datas.size() == 0) {
                        showToast(getString(R.string.no_more_data));
                    } else {
                        // A reload returning 10 items leaves 10 in infos, a load more returning 5
                        // makes 15, and an empty load more only shows the no-more-data toast.
                        infos.addAll(datas);
                        customerProjectAdapter.setDataSource(infos);
                        customerProjectAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult result = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getCustomerProjectList:
                // On failure only the indicator matching the last request is stopped; infos and
                // the cursor are left as they were.
                if (operatorTexT.equals("down")) {
                    refresh.setRefreshing(false);
                } else {
                    refresh.setLoadMore(false);
                }
                break;
        }
    }


    /**
     * The footer starts in its idle state, with the progress bar hidden, the down arrow shown and
     * the pull-up hint text set. Its three views are kept in fields.
     */
    private View createFooterView() {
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
