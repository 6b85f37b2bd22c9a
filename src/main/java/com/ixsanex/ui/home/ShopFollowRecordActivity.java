/*
 * Shows a shop's follow-up records as a list with pull-to-refresh and push-to-load-more, or only
 * one staff member's records when a personnelId is passed. init wires the views, the adapter and
 * both gesture listeners. Requests go through BuyerLogic.followRecord and come back to onSuccess
 * or onFail under R.id.followRecord. The fields operationType and timestamp carry the paging
 * state: a refresh sends "down" with an empty timestamp and replaces the list, while a load-more
 * sends "up" with the last record's creation date and appends. Item taps arrive through
 * onOptClick.
 */
package com.ixsanex.ui.home;

import android.content.Intent;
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
import com.ixsanex.ui.buyer.CustomerDetailFollowRecordActivity;
import com.ixsanex.ui.buyer.ViewBigPicActivity;
import com.ixsanex.ui.home.adapter.ShopFollowRecordAdapter;
import com.ixsanex.util.Constants;
import com.ixsanex.util.screen.DensityUtils;
import com.ixsanex.util.screen.ScreenUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShopFollowRecordActivity extends BaseActivity implements
        OptListener {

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
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.refresh)
    SuperSwipeRefreshLayout refresh;

    private ShopFollowRecordAdapter followRecordAdapter;
    private BuyerLogic buyerLogic;
    private String shopId;
    /**
     * Never reassigned here, so every request sends an empty customer id.
     */
    private String customerId = "";
    private String personnelId = "";
    /**
     * Paging cursor: empty for a refresh, otherwise the createDate of the last loaded record.
     */
    private String timestamp = "";
    /**
     * Either "down" (replace the list) or "up" (append). onSuccess reads it to choose a branch, so
     * it reflects whichever request was issued last.
     */
    private String operationType = "down";
    private String pageSize = Constants.PAGESIZE + "";
    /**
     * Backing list handed to the adapter; the iv_pic tap indexes it by a picture's main position.
     */
    List<FollowRecordBean> recordBeanList;
    private LinearLayoutManager linearLayoutManager;

    private ProgressBar footerProgressBar;

    private ImageView footerImageView;

    private TextView footerTextView;
    private RequestManager glideRequestManager;
    /**
     * recordType and dateTime come from the intent and go unchanged with every request; they are
     * null when those extras are absent.
     */
    private String recordType = "";
    private String dateTime = "";

    @Override
    public int getLayoutResId() {

        return R.layout.activity_shop_follow_record;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        tvTitle.setText("全店跟进记录");
        linearBack.setVisibility(View.VISIBLE);
        loadingView.showLoading();
        loadingView.setOptListener(this);

        buyerLogic = new BuyerLogic(this);
        if (AppDroid.getInstance().getUserInfo() != null) {
            shopId = AppDroid.getInstance().getShopID();
        }
        Intent intent = getIntent();
        personnelId = intent.getStringExtra("personnelId");
        dateTime = intent.getStringExtra("dateTime");
        recordType = intent.getStringExtra("recordType");
        // With a staff id, the title becomes that person's name plus a fixed suffix. Without one,
        // the id is set to an empty string so requests never carry null for it.
        if (!TextUtils.isEmpty(personnelId)) {
            tvTitle.setText(getIntent().getStringExtra("personnelName")
                    + "跟进记录");
        } else {
            personnelId = "";
        }
        glideRequestManager = Glide.with(this);
        // Per-image width for the adapter is screen width minus 83dp and 75px, halved. Example: on
        // a 1080px screen where 83dp is 249px, (1080 - 249 - 75) / 2 = 378px.
        int imageWidth = (ScreenUtil.getInstance().getScreenWidth()
                - DensityUtils.getInstance().dpToPx(83) - 75) / 2;

        recordBeanList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(this);

        followRecordAdapter = new ShopFollowRecordAdapter(this,
                recordBeanList, R.layout.follow_record_shop_item, this,
                glideRequestManager, imageWidth);
        recyclerView.setAdapter(followRecordAdapter);
        recyclerView.setLayoutManager(linearLayoutManager);

        refresh.setFooterView(createFooterView());

        refresh.setTargetScrollWithLayout(true);

        refresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-down reruns loadData, which resets paging to the newest records.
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
                // Set before the request so that onSuccess appends the response instead of
                // replacing the list.
                operationType = "up";
                // next page starts after the last loaded record
                if (recordBeanList != null && recordBeanList.size() > 0) {
                    timestamp = recordBeanList.get(recordBeanList.size() - 1)
                            .getCreateDate();
                }
                // With an empty list, the timestamp keeps its previous value, which is empty after
                // loadData.
                buyerLogic.followRecord(R.id.followRecord, shopId, customerId,
                        personnelId, timestamp, operationType, pageSize,
                        recordType, dateTime);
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
        // Also reached from the pull-down gesture and from the retry taps in onOptClick. Clearing
        // timestamp makes the request start from the newest records.
        operationType = "down";
        timestamp = "";
        buyerLogic.followRecord(R.id.followRecord, shopId, customerId,
                personnelId, timestamp, operationType, pageSize, recordType,
                dateTime);
    }

    @Override
    public void onSuccess(Message msg) {
        // msg.obj must be an InfoResult, and its extra object must hold the page as a
        // List<FollowRecordBean>.
        InfoResult infoResult = (InfoResult) msg.obj;

        switch (msg.what) {
            case R.id.followRecord:

                // The loading overlay is hidden on every success, including an empty page.
                loadingView.hide();
                List<FollowRecordBean> beanList = (List<FollowRecordBean>) infoResult
                        .getExtraObj();
                // Refresh branch: recordBeanList is cleared and refilled in place, handed back to
                // the adapter, and the refresh spinner is stopped.
                if ("down".equals(operationType)) {
                    if (recordBeanList != null) {
                        if (recordBeanList.size() > 0) {
                            recordBeanList.clear();
                        }
                        recordBeanList.addAll(beanList);

                        followRecordAdapter.setDataSource(recordBeanList);
                        followRecordAdapter.notifyDataSetChanged();
                    }
                    refresh.setRefreshing(false);

                } else {
                    // Load-more branch: a non-empty page is appended to the adapter's list. An
                    // empty or null page only ends loading and shows a no-more-data toast.
                    // setLoadMore(false) runs in both cases.
                    if (beanList != null && beanList.size() > 0) {
                        refresh.setLoadMore(false);
                        followRecordAdapter.getDataSource().addAll(beanList);
                        followRecordAdapter.notifyDataSetChanged();
                        refresh.setLoadMore(false);
                    } else {
                        refresh.setLoadMore(false);
                        showToast("没有更多数据");
                    }
                }
                break;
        }
    }

    @Override
    public void onFail(Message msg) {

        // Both the refresh and the load-more indicators are stopped before the server's
        // description is shown.
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.followRecord:
                hideProgress();
                refresh.setRefreshing(false);
                refresh.setLoadMore(false);
                showToast(infoResult.getDesc());

                // "-5" switches loadingView to its no-network state and "-1" to its error state;
                // any other code leaves the list and overlay as they are.
                if (infoResult.getStateResult().equals("-5")) {
                    loadingView.showNoNet();
                }

                if (infoResult.getStateResult().equals("-1")) {
                    loadingView.showError();
                }
                break;
        }
    }

    @OnClick({R.id.linear_back})
    public void onClick(View view) {
        // Reached through the debounced listener set in the binder.
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;

        }
    }

    @Override
    public void onOptClick(View view, Object object) {

        // The type of object depends on the tapped view: a FollowRecordBean for avatar and
        // customer taps, a PicBean for pictures, and unused for the loadingView retry views.
        switch (view.getId()) {
            case R.id.simpleDraweeView:
                FollowRecordBean personnelRecordBean = (FollowRecordBean) object;
                // Opens another instance of this screen filtered to the tapped staff member. Only
                // personnelId and personnelName are passed, so that instance gets no dateTime or
                // recordType.
                Intent intentPersonFollow = new Intent(ShopFollowRecordActivity.this, ShopFollowRecordActivity.class);
                intentPersonFollow.putExtra("personnelId", personnelRecordBean.getPersonnelId());
                intentPersonFollow.putExtra("personnelName", personnelRecordBean.getPersonnelName());
                startActivity(intentPersonFollow);
                break;
            case R.id.accreditPersonnel:
            case R.id.simpleDraweeViewCustomer:

                // Staff-name and customer-avatar taps both open the customer's follow-up page,
                // passing the customer id and a CustomerDetailsBean filled from the record's
                // customer fields.
                FollowRecordBean followRecordBean = (FollowRecordBean) object;
                Intent intentFollow = new Intent(this, CustomerDetailFollowRecordActivity.class);
                intentFollow.putExtra("customerId", followRecordBean.getShopCustomerId());
                CustomerDetailsBean customerDetailsBean = new CustomerDetailsBean();
                customerDetailsBean.setCustomerName(followRecordBean.getShopCustomerName());
                customerDetailsBean.setRankName(followRecordBean.getRankName());
                customerDetailsBean.setCustomerPhone(followRecordBean.getShopCustomerPhone());
                customerDetailsBean.setCustomerBirthday(followRecordBean.getShopCustomerBirthday());
                customerDetailsBean.setCustomerHeader(followRecordBean.getShopCustomerHeader());
                intentFollow.putExtra("customerDetailsBean", customerDetailsBean);
                startActivity(intentFollow);
                break;
            case R.id.iv_pic:
                FollowRecordBean.PicBean bean = (FollowRecordBean.PicBean) object;
                Intent intent = new Intent(this, ViewBigPicActivity.class);
                // mainPosition picks the record in recordBeanList whose files are shown, and
                // detailPosition is the picture opened first. The tapped view is the shared
                // element of the transition named by transition_follow_img.
                intent.putExtra("picPathList", (Serializable) recordBeanList.get(bean.getMainPosition()).getTailRecordFiles());
                intent.putExtra("position", bean.getDetailPosition());
                ActivityOptionsCompat options =
                        ActivityOptionsCompat.makeSceneTransitionAnimation(
                                this, view, getString(R.string.transition_follow_img));
                ActivityCompat.startActivity(this, intent, options.toBundle());
                break;
            // The no-network, error and no-data views all retry by reloading from the first page.
            case R.id.rl_no_net:
                loadData();
                break;
            case R.id.rl_error:
                loadData();
                break;
            case R.id.rl_no_data:
                loadData();
                break;
            default:
                break;
        }
    }

    /**
     * Inflated with the refresh layout's context and no parent. The footer starts in its idle
     * look: progress bar hidden, down arrow and pull-up hint shown. The three footer views are
     * kept in fields.
     */
    private View createFooterView() {
        View view = LayoutInflater.from(refresh.getContext()).inflate(
                R.layout.umei_refresh_footerview_item, null);
        footerProgressBar = (ProgressBar) view
                .findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) view.findViewById(R.id.footer_image_view);
        footerTextView = (TextView) view.findViewById(R.id.footer_text_view);
        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.drawable.down_arrow);
        footerTextView.setText("上拉加载更多...");
        return view;
    }


}
