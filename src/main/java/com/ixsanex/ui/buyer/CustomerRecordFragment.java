/*
 * Shows one customer's records as a list with pull-down refresh and push-up load-more. init wires
 * the list, the adapter and the refresh layout, and picks the customer id. loadData and the
 * load-more listener both call BuyerLogic.getCustomerRecordList with the same request id. They
 * differ only in the operatorTexT mode and the timestamp cursor. Replies come back through
 * onSuccess and onFail, which read the shared operatorTexT to choose between replacing the list
 * and appending to it, and to pick which refresh indicator to stop.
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
import com.ixsanex.logic.buy.model.CustomerRecordBean;
import com.ixsanex.logic.user.model.UserInfo;
import com.ixsanex.ui.buyer.adapter.CustomerRecordAdapter;
import com.ixsanex.util.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes itself to the adapter as its OptListener.
 */
public class CustomerRecordFragment extends BaseFragment implements OptListener {

    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.refresh)
    SuperSwipeRefreshLayout refresh;
    private LinearLayoutManager linearLayoutManager;
    /**
     * The one list backing the adapter: a refresh clears and refills it and load-more appends to
     * it, so the fragment and the adapter share the same entries.
     */
    private List<CustomerRecordBean> infos = new ArrayList<>();
    private CustomerRecordAdapter customerRecordAdapter;
    private BuyerLogic buyerLogic;

    private ProgressBar footerProgressBar;
    private ImageView footerImageView;
    private TextView footerTextView;
    /**
     * This is static, so every instance shares it. The last newInstance(customerIdParam) call decides which
     * customer an instance made by newInstance() requests, as it keeps whatever was set before.
     */
    private static String customerId = "";
    private static final String ARG_CUSTOMER_ID = "customerId";
    /**
     * Customer id sent with every request, fixed in init from the arguments or, when there are
     * none, from the static customerId.
     */
    private String recordCustomerId = "";

    private RequestManager glideRequestManager;
    /**
     * Paging cursor: empty for a refresh, otherwise the createDate of the last record currently in
     * infos.
     */
    private String timestamp = "";//时间戳
    /**
     * onSuccess and onFail read this field when a reply arrives, rather than any value carried in
     * the message.
     */
    private String operatorTexT = "down";//下拉刷新down，上拉加载up
    private UserInfo userInfo;

    /**
     * No arguments are set, so init falls back to the static customerId.
     */
    public static CustomerRecordFragment newInstance() {
        CustomerRecordFragment fragment = new CustomerRecordFragment();
        return fragment;
    }

    public static CustomerRecordFragment newInstance(String customerIdParam) {
        CustomerRecordFragment fragment = new CustomerRecordFragment();
        customerId = customerIdParam;
        // The id also travels in the arguments bundle, which init prefers over the static field.
        Bundle args = new Bundle();
        args.putString(ARG_CUSTOMER_ID, customerIdParam);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so layout params declared on the layout's root view are not
        // applied.
        View view = inflater.inflate(R.layout.fragment_customer_record, null);
        // Fills recyclerview and refresh; init dereferences both, so it depends on this bind
        // having run first.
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
        buyerLogic = new BuyerLogic(this);
        Bundle args = getArguments();
        // Example: newInstance("42") stores {customerId: "42"}, so "42" is used; newInstance()
        // leaves the arguments null, so the static value is used, which is "" if no id was ever
        // set.
        recordCustomerId = (args != null && args.containsKey(ARG_CUSTOMER_ID)) ? args.getString(ARG_CUSTOMER_ID) : customerId;
        // Glide request manager tied to this fragment's lifecycle and handed to the adapter.
        glideRequestManager = Glide.with(this);
        userInfo = AppDroid.getInstance().getUserInfo();
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        // Row spacing, applied as an item decoration between entries.
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.item_height_one);//行与行间距
        recyclerview.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
        customerRecordAdapter = new CustomerRecordAdapter(getActivity(), infos, R.layout.fragment_customer_record_item, glideRequestManager, this);
        recyclerview.setAdapter(customerRecordAdapter);
        // Footer shown while the user pushes up to load more.
        refresh.setFooterView(createFooterView());
        refresh.setTargetScrollWithLayout(true);
        refresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // loadData resets the mode to "down" and the cursor to "", so a pull always asks
                // for the first page again.
                loadData();//调用数据请求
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
                // With an empty list the cursor keeps its previous value, which is "" after a
                // refresh.
                if (infos != null && infos.size() > 0)
                {
                    // Example: if the last loaded record has createDate T, the request is anchored
                    // at T and asks for Constants.PAGESIZE entries.
                    timestamp = infos.get(infos.size() - 1).getCreateDate();
                }
                // Uses the same request id as a refresh, so onSuccess tells the two apart only by
                // operatorTexT.
                buyerLogic.getCustomerRecordList(R.id.getCustomerRecordList, recordCustomerId, AppDroid.getInstance().getShopID(), timestamp, operatorTexT, Constants.PAGESIZE);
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
        // Refresh mode: no cursor, and a page of Constants.PAGESIZE records.
        operatorTexT = "down";
        timestamp = "";
        buyerLogic.getCustomerRecordList(R.id.getCustomerRecordList, recordCustomerId, AppDroid.getInstance().getShopID(), timestamp, operatorTexT, Constants.PAGESIZE);
    }

    @Override
    public void onOptClick(View view, Object object) {

    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getCustomerRecordList:
                // The extra object may be null; both branches below check for that before using
                // it.
                ArrayList<CustomerRecordBean> customerBeens = (ArrayList<CustomerRecordBean>) infoResult.getExtraObj();
                if (operatorTexT.equals("down")) {
                    refresh.setRefreshing(false);
                    // On refresh the old entries are dropped first, so a null or empty reply
                    // leaves the list empty.
                    if (infos != null && infos.size() > 0) {
                        infos.clear();
                    }
                    if (customerBeens != null) {
                        infos.addAll(customerBeens);
                    }
                    // The adapter gets the same shared list back, and notifyDataSetChanged redraws
                    // every row.
                    customerRecordAdapter.setDataSource(infos);
                    customerRecordAdapter.notifyDataSetChanged();
                } else if (operatorTexT.equals("up")) {
                    refresh.setLoadMore(false);
                    // An empty page means nothing more arrived: the list stays as it is and a
                    // toast reports that there is no more data.
                    if (customerBeens == null || customerBeens.size() == 0) {
                        showToast(getString(R.string.no_more_data));
                    } else {
                        infos.addAll(customerBeens);
                        customerRecordAdapter.setDataSource(infos);
                        customerRecordAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult obj = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getCustomerRecordList:
                // On failure only the matching indicator is stopped; the list keeps what it
                // already showed.
                if (operatorTexT.equals("down")) {
                    refresh.setRefreshing(false);
                } else if (operatorTexT.equals("up")) {
                    refresh.setLoadMore(false);
                }
                break;

        }
    }

    /**
     * Builds the load-more footer in its idle look: arrow visible, spinner hidden, and a hint
     * asking the user to pull up to load more.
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
