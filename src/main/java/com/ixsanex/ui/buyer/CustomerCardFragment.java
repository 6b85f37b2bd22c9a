/*
 * Lists one customer's cards in pages: pull-to-refresh reloads page one and push-to-load appends
 * the next page. init resolves the customer id, sets up the adapter over the infos list and
 * registers the refresh listeners. loadData and onLoadMore both call BuyerLogic.getCustomerCards,
 * whose answer comes back to onSuccess or onFail under R.id.getCustomerCardsList. The pager value
 * decides whether a result replaces the list or is appended to it. Tapping a card's details opens
 * ViewDetialActivity, and tapping a greyed card only shows an expired toast.
 */
package com.ixsanex.ui.buyer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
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

import com.bumptech.glide.RequestManager;
import com.ixsanex.AppDroid;
import com.ixsanex.R;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.model.MsgBean;
import com.ixsanex.frame.ui.fragment.BaseFragment;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.frame.ui.view.refresh.SuperSwipeRefreshLayout;
import com.ixsanex.logic.buy.logic.BuyerLogic;
import com.ixsanex.logic.buy.model.CustomerCardBean;
import com.ixsanex.logic.user.model.UserInfo;
import com.ixsanex.ui.buyer.adapter.CardAdapter;
import com.ixsanex.util.Constants;

import java.util.ArrayList;
import java.util.List;

public class CustomerCardFragment extends BaseFragment implements OptListener{
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    private LinearLayoutManager linearLayoutManager;
    private BuyerLogic buyerLogic;
    private List<CustomerCardBean> infos = new ArrayList<>();
    private CardAdapter cardAdapter;
    /**
     * This field is static and shared by every instance. The constructor and newInstance(String)
     * overwrite it, so an instance without the id in its arguments requests the id set most
     * recently.
     */
    private static String customerId = "";
    private static final String ARG_CUSTOMER_ID = "customerId";
    /**
     * Customer id actually sent with each request. init fixes it from the arguments or, when they
     * lack it, from the static customerId.
     */
    private String cardCustomerId = "";

    @Bind(R.id.refresh)
    SuperSwipeRefreshLayout refresh;
    private ProgressBar footerProgressBar;
    private ImageView footerImageView;
    private TextView footerTextView;
    private RequestManager glideRequestManager;

    // 当前页码
    private int pager = 1;
    private UserInfo userInfo;

    /**
     * Android re-creates fragments through the public no-argument constructor and restores their
     * arguments. The id set by newInstance(String) therefore survives recreation through the
     * arguments bundle.
     */
    public CustomerCardFragment() {

    }

    /**
     * Sets only the static id and no arguments, so init falls back to that shared value.
     */
    public CustomerCardFragment(String customer_id) {
        customerId = customer_id;
    }

    public static CustomerCardFragment newInstance() {
        CustomerCardFragment customerCardFragment = new CustomerCardFragment();
        return customerCardFragment;
    }

    /**
     * The id goes into the static field and into the fragment arguments bundle.
     */
    public static CustomerCardFragment newInstance(String customer_id) {
        CustomerCardFragment customerCardFragment = new CustomerCardFragment();
        customerId = customer_id;
        Bundle args = new Bundle();
        args.putString(ARG_CUSTOMER_ID, customer_id);
        customerCardFragment.setArguments(args);
        return customerCardFragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding here fills recyclerview and refresh, which init and the result handlers then
        // use.
        View view = inflater.inflate(R.layout.fragment_customer_project, null, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views when the view is torn down, while the fragment object itself may
        // live on.
        ButterKnife.unbind(this);
    }

    @Override
    public void onOptClick(View view, Object object) {
        switch (view.getId()) {
            case R.id.tv_view_details:
                Intent intent = new Intent(getActivity(), ViewDetialActivity.class);
                String str = (String) object;
                // The adapter passes a string of the form type-id. For "Gold-42", the type name is
                // "Gold" and the card id is "42".
                String[] strings=str.split("-");
                intent.putExtra("cardTypeName",strings[0]);
                intent.putExtra("cardId",strings[1]);
                startActivity(intent);
                break;
            case R.id.tv_grey:
                showToast("卡已过期");
                break;

            default:
                break;
        }
    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getCustomerCardsList:
                ArrayList<CustomerCardBean> customerCardBeens = (ArrayList<CustomerCardBean>) infoResult.getExtraObj();
                // Page one replaces the list: it is cleared, the refresh spinner stops, and a null
                // result leaves it empty.
                if (pager == 1) {
                    if(infos!=null&&infos.size()>0){
                        infos.clear();
                    }
                    refresh.setRefreshing(false);
                    if (customerCardBeens != null) {
                        infos.addAll(customerCardBeens);
                    }
                    cardAdapter.notifyDataSetChanged();
                } else {
                    refresh.setLoadMore(false);
                    if (customerCardBeens == null || customerCardBeens.size() == 0) {
                        showToast(getString(R.string.no_more_data));
                    } else {
                        infos.addAll(customerCardBeens);
                        cardAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getCustomerCardsList:
                // Both branches stop whichever indicator the request started, page one or a later
                // page, and show the result's description.
                if (pager == 1) {
                    refresh.setRefreshing(false);
                    showToast(infoResult.getDesc());
                } else {
                    refresh.setLoadMore(false);
                    showToast(infoResult.getDesc());
                }
                break;
        }
    }

    @Override
    public void loadData() {
        // Resetting pager to 1 makes onSuccess treat the answer as a replacement, so a refresh
        // after several loaded pages starts over from the first page.
        pager=1;
        buyerLogic.getCustomerCards(R.id.getCustomerCardsList, AppDroid.getInstance().getShopID(), cardCustomerId, String.valueOf(pager), String.valueOf(Constants.PAGESIZE));
    }

    @Override
    public void init() {
        buyerLogic = new BuyerLogic(this);
        Bundle args = getArguments();
        // Arguments win over the static field, so an instance made by newInstance(String) keeps
        // its own id even if another instance later overwrote customerId.
        cardCustomerId = (args != null && args.containsKey(ARG_CUSTOMER_ID)) ? args.getString(ARG_CUSTOMER_ID) : customerId;
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        cardAdapter = new CardAdapter(getActivity(), infos, R.layout.fragment_cards_record_item, this,getActivity(),getResources());
        // The adapter is built once here and is later updated only through notifyDataSetChanged in
        // onSuccess.
        cardAdapter.setDataSource(infos);
        recyclerview.setAdapter(cardAdapter);
        userInfo = AppDroid.getInstance().getUserInfo();
        refresh.setFooterView(createFooterView());
        refresh.setTargetScrollWithLayout(true);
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
                // pager is raised before the request, so onSuccess and onFail see a value above 1
                // and take the append branch.
                pager++;
                buyerLogic.getCustomerCards(R.id.getCustomerCardsList, AppDroid.getInstance().getShopID(), cardCustomerId, String.valueOf(pager), String.valueOf(Constants.PAGESIZE));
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
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
    }

    /**
     * Builds the footer in its idle look: progress bar hidden, down arrow and pull-up hint shown.
     * The fields keep references to these three parts of the footer.
     */
    private View createFooterView() {
        View view = LayoutInflater.from(refresh.getContext()).inflate(R.layout.umei_refresh_footerview_item, null);
        footerProgressBar = (ProgressBar) view.findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) view.findViewById(R.id.footer_image_view);
        footerTextView = (TextView) view.findViewById(R.id.footer_text_view);
        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.drawable.down_arrow);
        footerTextView.setText("上拉加载更多...");
        return view;
    }
}
