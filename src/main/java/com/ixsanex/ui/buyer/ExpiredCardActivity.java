/*
 * Lists one customer's expired cards with pull-down refresh. init binds the views, sets the title,
 * reads customerId from the starting intent, and then initRecycleView wires the adapter, the
 * loading view and the refresh layout. loadData asks BuyerLogic for the card list with
 * approveStatus "0" and the dateTime value. onSuccess replaces the adapter's data. onFail stops
 * the active indicator and, when nothing is shown yet, puts up a no-network or error view. Retry
 * taps on those views come back through onOptClick, which reloads.
 */
package com.ixsanex.ui.buyer;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.frame.ui.view.refresh.SuperSwipeRefreshLayout;
import com.ixsanex.logic.buy.logic.BuyerLogic;
import com.ixsanex.logic.buy.model.CardBean;
import com.ixsanex.ui.buyer.adapter.ExpiredCardAdapter;

import java.util.ArrayList;
import java.util.List;

public class ExpiredCardActivity extends BaseActivity implements OptListener {
    @Bind(R.id.iv_back)
    ImageView ivBack;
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

    private String personnelId;//店员id
    private String shopId;//店铺id
    private BuyerLogic buyerLogic;
    private List<CardBean> cardBeanList;
    /**
     * Passed as the date argument of every request; it starts empty and nothing here assigns it
     * again.
     */
    private String dateTime = "";
    /**
     * Set to "down" by a pull refresh and to "up" when load-more is triggered; only onFail reads
     * it.
     */
    private String operatorTexT = "down";
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.refresh)
    SuperSwipeRefreshLayout refresh;
    private LinearLayoutManager linearLayoutManager;
    private ExpiredCardAdapter expiredCardAdapter;
    private ProgressBar footerProgressBar;
    private ImageView footerImageView;
    private TextView footerTextView;
    private String customerId;
    /**
     * Status filter sent with each request; init fixes it to "0".
     */
    private String approveStatus;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only defers to the base class; view binding happens in init, not here.
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_expired_card;
    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getCustomerCardList:
                // Any successful reply ends every loading state: the progress, the pull indicator
                // and the loading view's placeholder.
                hideProgress();
                refresh.setRefreshing(false);
                loadingView.hide();
                // The field is replaced by the reply's list; a null reply leaves the adapter on
                // its previous data while cardBeanList becomes null.
                cardBeanList = (List<CardBean>) infoResult.getExtraObj();
                if (cardBeanList != null) {

                    expiredCardAdapter.setDataSource(cardBeanList);
                    expiredCardAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getCustomerCardList:
                hideProgress();
                if (operatorTexT.equals("down")) {
                    refresh.setRefreshing(false);
                    // The placeholder is shown only when the list is empty; cards already on
                    // screen stay visible and only the pull indicator stops.
                    if (expiredCardAdapter.getDataSource() == null || expiredCardAdapter.getDataSource().size() == 0) {
                        // State "-5" shows the no-network view and "-1" the error view; any other
                        // code leaves the loading view as it was.
                        if (infoResult.getStateResult().equals("-5")) {
                            loadingView.showNoNet();
                        }
                        if (infoResult.getStateResult().equals("-1")) {
                            loadingView.showError();
                        }
                    }
                } else if (operatorTexT.equals("up")) {
                    refresh.setLoadMore(false);
                }
                break;
        }
    }

    @Override
    public void loadData() {
        // No page size or paging mode is passed, and onSuccess replaces the adapter's data with
        // each reply.
        buyerLogic.getCustomerCardList(R.id.getCustomerCardList, customerId , approveStatus, dateTime);
    }

    @Override
    public void init() {
        // Binds this activity's views; every step below uses the bound fields.
        ButterKnife.bind(this);
        buyerLogic = new BuyerLogic(this);
        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("失效卡");
        approveStatus = "0";
        // Extra supplied by the caller; getStringExtra gives null if it is absent, and that value
        // is sent with the request as is.
        customerId = super.getIntent().getStringExtra("customerId");
        // shopId is set only when user info exists, and stays null otherwise.
        if(AppDroid.getInstance().getUserInfo()!=null)
        {
            shopId = AppDroid.getInstance().getShopID();
        }
        personnelId = getIntent().getStringExtra("personnelId");
        initRecycleView();
    }

    private void initRecycleView() {
        loadingView.setOptListener(this);
        // The loading view stays up until a reply arrives: success hides it, and a failure with an
        // empty list swaps it for the no-network or error view.
        loadingView.show();
        linearLayoutManager = new LinearLayoutManager(this);
        // The adapter starts on this empty list; onSuccess later hands it the reply's list through
        // setDataSource.
        cardBeanList = new ArrayList<CardBean>();
        expiredCardAdapter = new ExpiredCardAdapter(this, cardBeanList, R.layout.activity_customer_expired_card_item, this);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(expiredCardAdapter);
        refresh.setFooterView(createFooterView());
        refresh.setTargetScrollWithLayout(true);
        refresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // Marks the pull as a refresh so that onFail stops the pull indicator and not the
                // load-more footer.
                operatorTexT = "down";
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
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onOptClick(View view, Object t) {
        // All three placeholder areas (no network, error and no data) retry the same request.
        switch (view.getId()) {
            case R.id.rl_no_net:
                loadData();
                break;
            case R.id.rl_error:
                loadData();
                break;
            case R.id.rl_no_data:
                loadData();
                break;
        }
    }

    @OnClick(R.id.linear_back)
    public void onClick() {
        // Closes the screen; the view binder wires this method to clicks on linear_back.
        finish();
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
