/*
 * Shows one customer's header (avatar, phone, birthday, name, rank) above a paged list of
 * follow-up records. The header comes from a serialized intent extra, or else from a
 * getCustomerDetails request through BuyerLogic. The list comes from followRecord requests, and
 * the responses arrive in onSuccess and onFail keyed by msg.what. The operationType and timestamp
 * fields are shared between sending a request and handling its reply: "down" replaces the list and
 * "up" appends a page, based on whichever kind of request was issued last.
 */
package com.ixsanex.ui.buyer;

import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ixsanex.AppDroid;
import com.ixsanex.R;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.frame.ui.view.loadingview.LoadingView;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.frame.ui.view.refresh.SuperSwipeRefreshLayout;
import com.ixsanex.logic.buy.logic.BuyerLogic;
import com.ixsanex.logic.buy.model.CustomerDetailsBean;
import com.ixsanex.logic.buy.model.FollowRecordBean;
import com.ixsanex.ui.buyer.adapter.FollowRecordAdapter;
import com.ixsanex.util.Constants;
import com.ixsanex.util.screen.DensityUtils;
import com.ixsanex.util.screen.ScreenUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 跟进记录
 */
public class CustomerDetailFollowRecordActivity extends BaseActivity implements OptListener {


    /**
     * These view fields are filled by ButterKnife.bind in init; they stay package-private so the
     * binder can assign them.
     */
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_left)
    TextView tvLeft;
    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    @Bind(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @Bind(R.id.linear_bg)
    LinearLayout linearBg;
    @Bind(R.id.loadingView)
    LoadingView loadingView;
    @Bind(R.id.simpleDraweeView)
    SimpleDraweeView simpleDraweeView;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_rank)
    TextView tvRank;
    @Bind(R.id.tv_telephone)
    TextView tvTelephone;
    @Bind(R.id.tv_birthday)
    TextView tvBirthday;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.refresh)
    SuperSwipeRefreshLayout refresh;

    /**
     * The footer widgets are built in createFooterView; it sets them to an arrow and a hint text.
     */
    private ProgressBar footerProgressBar;
    private ImageView footerImageView;
    private TextView footerTextView;

    /**
     * Null means the header data is not known yet; init and loadData both request customer details
     * while this is null.
     */
    private CustomerDetailsBean customerDetailsBean;
    private FollowRecordAdapter followRecordAdapter;
    private LinearLayoutManager linearLayoutManager;

    private BuyerLogic buyerLogic;

    private String customerId;
    /**
     * shopId is only set when user info exists; otherwise followRecord receives null.
     */
    private String shopId;
    private String personnelId = "";
    /**
     * timestamp is the paging cursor, left empty to ask for the first page.
     */
    private String timestamp = "";
    /**
     * "down" means a full reload and "up" means the next page; onSuccess and onFail branch on this
     * value.
     */
    private String operationType = "down";
    private String pageSize = Constants.PAGESIZE + "";

    private RequestManager glideRequestManager;
    /**
     * This list is handed to the adapter and is indexed by position when a picture is tapped.
     */
    List<FollowRecordBean> recordBeanList;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_customer_detail_follow_record;
    }

    @Override
    public void init() {
        // Binding must come first, because every step below uses the bound views.
        ButterKnife.bind(this);
        tvTitle.setText("跟进记录");
        linearBack.setVisibility(View.VISIBLE);
        // The loading page stays up until a response hides it or replaces it with a no-net or
        // error page; its retry taps reach onOptClick.
        loadingView.showLoading();
        loadingView.setOptListener(this);

        buyerLogic = new BuyerLogic(CustomerDetailFollowRecordActivity.this);


        customerId = super.getIntent().getStringExtra("customerId");

        // Passing the bean as an extra fills the header at once and skips the details request.
        customerDetailsBean = (CustomerDetailsBean) getIntent().getSerializableExtra("customerDetailsBean");
        if (customerDetailsBean != null) {
            String path = customerDetailsBean.getCustomerHeader();
            if (!TextUtils.isEmpty(path)) {
                Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + path);
                simpleDraweeView.setImageURI(uri);
            }

            tvTelephone.setText(customerDetailsBean.getCustomerPhone());
            tvBirthday.setText(customerDetailsBean.getCustomerBirthday());
            tvName.setText(customerDetailsBean.getCustomerName());
            tvRank.setText(customerDetailsBean.getRankName());
        } else {
            buyerLogic.getCustomerDetails(R.id.getCustomerDetails, customerId);
        }

        if (AppDroid.getInstance().getUserInfo() != null) {
            shopId = AppDroid.getInstance().getShopID();
        }
        glideRequestManager = Glide.with(CustomerDetailFollowRecordActivity.this);

        // This is the side length for the record pictures, two per row. For example, a screen 1080
        // px wide at density 3 gives (1080 - 249 - 75) / 2 = 378 px.
        int picSize = (ScreenUtil.getInstance().getScreenWidth() - DensityUtils.getInstance().dpToPx(83) - 75) / 2;
        recordBeanList = new ArrayList<>();

        linearLayoutManager = new LinearLayoutManager(this);
        followRecordAdapter = new FollowRecordAdapter(this, recordBeanList, R.layout.follow_record_item, this, glideRequestManager, picSize);

        recyclerView.setAdapter(followRecordAdapter);
        recyclerView.setLayoutManager(linearLayoutManager);

        refresh.setFooterView(createFooterView());
        refresh.setTargetScrollWithLayout(true);

        // Pulling down restarts from the first page through loadData.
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
                // The cursor is the createDate of the last loaded record. With an empty list it
                // keeps its previous value, which is empty after loadData.
                operationType = "up";
                if (recordBeanList != null && recordBeanList.size() > 0) {
                    timestamp = recordBeanList.get(recordBeanList.size() - 1).getCreateDate();
                }
                buyerLogic.followRecord(R.id.followRecord, shopId, customerId, personnelId, timestamp, operationType, pageSize, "", "");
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
        // Resetting mode and cursor makes the reply replace the whole list, not append to it.
        operationType = "down";
        timestamp = "";
        buyerLogic.followRecord(R.id.followRecord, shopId, customerId, personnelId, timestamp, operationType, pageSize, "", "");

        // Refetching details here means a retry after a failed details request also restores the
        // header.
        if (customerDetailsBean == null) {
            buyerLogic.getCustomerDetails(R.id.getCustomerDetails, customerId);
        }

    }

    @Override
    public void onSuccess(Message msg) {

        InfoResult infoResult = (InfoResult) msg.obj;

        // msg.what is the request ID that was passed to buyerLogic, so each reply is routed by the
        // request type.
        switch (msg.what) {
            case R.id.followRecord:
                loadingView.hide();
                List<FollowRecordBean> list = (List<FollowRecordBean>) infoResult.getExtraObj();
                // In "down" mode the list is cleared and refilled in place, so the adapter and the
                // activity keep the same list object.
                if ("down".equals(operationType)) {
                    if (recordBeanList != null) {
                        if (recordBeanList.size() > 0) {
                            recordBeanList.clear();
                        }
                        recordBeanList.addAll(list);
                        followRecordAdapter.setDataSource(recordBeanList);
                        followRecordAdapter.notifyDataSetChanged();
                    }
                    refresh.setRefreshing(false);
                } else if (list != null && list.size() > 0) {
                    refresh.setLoadMore(false);
                    followRecordAdapter.getDataSource().addAll(list);
                    followRecordAdapter.notifyDataSetChanged();
                } else {
                    refresh.setLoadMore(false);
                    showToast("没有更多数据");
                }

                break;
            case R.id.getCustomerDetails:
                loadingView.hide();
                // Details loaded here fill the header and also stop loadData from requesting them
                // again.
                customerDetailsBean = (CustomerDetailsBean) infoResult.getExtraObj();
                if (customerDetailsBean != null) {
                    String path = customerDetailsBean.getCustomerHeader();
                    if (!TextUtils.isEmpty(path)) {
                        Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + path);
                        simpleDraweeView.setImageURI(uri);
                    }

                    tvTelephone.setText(customerDetailsBean.getCustomerPhone());
                    tvBirthday.setText(customerDetailsBean.getCustomerBirthday());
                    tvName.setText(customerDetailsBean.getCustomerName());
                    tvRank.setText(customerDetailsBean.getRankName());
                }
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        // A failed list request stops the refresh or load-more indicator that matches
        // operationType. Then, like a failed details request, it shows the description: "-5" shows
        // the no-net page, "-1" shows the error page, and any other code only shows the toast.
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.followRecord:
                hideProgress();
                if ("down".equals(operationType)) {
                    refresh.setRefreshing(false);
                } else {
                    refresh.setLoadMore(false);
                }
                showToast(infoResult.getDesc());
                if (infoResult.getStateResult().equals("-5")) {
                    loadingView.showNoNet();
                }
                if (infoResult.getStateResult().equals("-1")) {
                    loadingView.showError();
                }
                break;
            case R.id.getCustomerDetails:
                hideProgress();
                showToast(infoResult.getDesc());
                if (infoResult.getStateResult().equals("-5")) {
                    loadingView.showNoNet();
                }
                if (infoResult.getStateResult().equals("-1")) {
                    loadingView.showError();
                }
                break;
        }
    }

    /**
     * Both bound views arrive here; the back area closes the screen.
     */
    @OnClick({R.id.linear_back, R.id.tv_telephone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
        }
    }

    @Override
    public void onOptClick(View view, Object object) {
        // The no-net, error and empty pages all retry with a full reload.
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
            case R.id.iv_pic:
                // PicBean carries the record's index in recordBeanList and the picture's index
                // within that record. The viewer receives that record's whole file list plus the
                // start position.
                FollowRecordBean.PicBean picBean = (FollowRecordBean.PicBean) object;
                Intent intent = new Intent(this, ViewBigPicActivity.class);
                intent.putExtra("picPathList", (Serializable) recordBeanList.get(picBean.getMainPosition()).getTailRecordFiles());
                intent.putExtra("position", picBean.getDetailPosition());
                // Apply activity transition
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, view, getString(R.string.transition_follow_img));
                ActivityCompat.startActivity(this, intent, options.toBundle());

                break;
        }
    }


    /**
     * The footer is inflated with no parent so the refresh layout can attach it. It starts with
     * the progress bar hidden and shows the arrow and the "pull up to load more" text.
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
