/*
 * Runs the staff management screen: a title bar with an add button that opens the invite screen, a
 * full-screen loading view for the first-load, empty, error and no-network states, and a paged
 * staff list. Refresh and load-more both call StaffLogic.getStaffList2 tagged R.id.getStaffList,
 * and operatorTexT marks which kind the next reply belongs to. A refresh asked for during a
 * load-more is deferred through isRefreshPending and replayed by the load-more reply handlers.
 * Taps on list items and retry taps in the loading view come back through onOptClick.
 */
package com.ixsanex.ui.staff;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.ixsanex.frame.ui.fragment.BaseFragment;
import com.ixsanex.frame.ui.view.loadingview.LoadingView;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.frame.ui.view.refresh.SuperSwipeRefreshLayout;
import com.ixsanex.logic.staff.logic.StaffLogic;
import com.ixsanex.logic.staff.model.StaffBean;
import com.ixsanex.logic.user.model.UserInfo;
import com.ixsanex.ui.staff.adapter.StaffAdapter2;
import com.ixsanex.ui.user.StaffDetailsActivity2;
import com.ixsanex.util.Constants;
import com.ixsanex.util.screen.DensityUtils;
import com.ixsanex.util.screen.ScreenUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class StaffFragment extends BaseFragment implements OptListener {



    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    @Bind(R.id.loadingView)
    LoadingView loadingView;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.refresh)
    SuperSwipeRefreshLayout refresh;
    @Bind(R.id.linear)
    LinearLayout linear;

    private LinearLayoutManager linearLayoutManager;
    private StaffAdapter2 staffAdapter;
    private StaffLogic staffLogic;
    /**
     * Shared with the adapter and changed in place: refresh replies replace its contents and
     * load-more replies append to it.
     */
    private List<StaffBean> stafInfos = new ArrayList<>();
    /**
     * Paging cursor: empty for a refresh, otherwise the createDate of the last loaded staff row.
     */
    private String timestamp = "";
    // "down" refreshes from the start, "up" loads the next page
    private String operatorTexT = "down";
    private String customerId = "";

    private ProgressBar footerProgressBar;
    private ImageView footerImageView;
    private TextView footerTextView;

    private UserInfo userInfo;
    /**
     * Stays true until a refresh returns a non-empty list; while it is true, each refresh also
     * shows the full-screen loading view.
     */
    private boolean isFirstLoad = true;
    /**
     * True from a load-more request until its reply or failure arrives.
     */
    private boolean isLoadingMore = false;
    /**
     * Set when a refresh is requested during a load-more; the load-more reply handlers consume it.
     */
    private boolean isRefreshPending = false;

    public static StaffFragment newInstance() {
        StaffFragment stafFragment = new StaffFragment();
        return stafFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_staff, null);

        ButterKnife.bind(this, view);


        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause so the analytics library times this page.
        MobclickAgent.onPageStart("StaffFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("StaffFragment");
    }

    @Override
    public void init() {

        // The loading view is sized to cover the screen below the 48 dp title bar; for example, on
        // a 1920 px screen at density 3, 48 dp is 144 px and the view gets 1776 px.
        int screenHeight = ScreenUtil.getInstance().getScreenHeight();
        int titleBarHeight = DensityUtils.getInstance().dpToPx(48.0F);
        int height = screenHeight - titleBarHeight;
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) loadingView.getLayoutParams();
        linearParams.height = height;
        loadingView.setLayoutParams(linearParams);
        // Retry taps on the loading view's states arrive in onOptClick.
        loadingView.setOptListener(this);

        userInfo = AppDroid.getInstance().getUserInfo();

        tvTitle.setText(getString(R.string.staff_management));
        staffLogic = new StaffLogic(this);

        userInfo = AppDroid.getInstance().getUserInfo();

        linearRight.setVisibility(View.VISIBLE);
        tvRight.setText("添加");


        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);

        // The fragment is passed as the listener, so taps on item views reach onOptClick.
        staffAdapter = new StaffAdapter2(getActivity(), stafInfos, R.layout.fragment_staff_item2, getEventBus(), this);
        recyclerview.setAdapter(staffAdapter);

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

                // Marks the next reply as a page to append rather than a replacement.
                operatorTexT = "up";

                if (stafInfos != null && stafInfos.size() > 0) {
                    // The next page starts after the last row; for example, a last createDate of
                    // 1500 gives timestamp "1500". With no rows the cursor keeps its old value.
                    timestamp = String.valueOf(stafInfos.get(stafInfos.size() - 1).getCreateDate());
                }

                isLoadingMore = true;
                staffLogic.getStaffList2(R.id.getStaffList, AppDroid.getInstance().getShopID(), customerId, timestamp, operatorTexT, Constants.PAGESIZE);

            }

            @Override
            public void onPushEnable(boolean enable) {

            }

            @Override
            public void onPushDistance(int distance) {

            }
        });
    }

    /**
     * Public entry for callers outside the fragment; it behaves the same as a pull-down refresh.
     */
    public void refreshData() {
        loadData();
    }

    @Override
    public void loadData() {

        // Deferring instead of sending keeps operatorTexT at "up" until the load-more reply is
        // handled; the refresh spinner stays shown until the deferred request completes.
        if (isLoadingMore) {
            isRefreshPending = true;
            return;
        }

        // Only the first load covers the screen; later refreshes rely on the pull spinner.
        if (isFirstLoad) {
            loadingView.showLoading();
        }

        // Rows are not cleared here, so the old list stays visible until the reply replaces it.
        operatorTexT = "down";
        timestamp = "";

        staffLogic.getStaffList2(R.id.getStaffList, AppDroid.getInstance().getShopID(), customerId, timestamp, operatorTexT, Constants.PAGESIZE);

    }

    @OnClick(R.id.linear_right)
    public void OnClick(View view) {

        switch (view.getId()) {
            case R.id.linear_right:

                // Without a selected shop there is nothing to invite staff to, so the user gets a
                // toast ("No shop selected, cannot invite staff.") instead.
                if (TextUtils.isEmpty(AppDroid.getInstance().getShopID())) {
                    showToast("暂无店铺选择,无法邀请员工。");
                } else {
                    Intent intent = new Intent(getActivity(), InviteStaffActivity.class);
                    intent.putExtra("shopId", AppDroid.getInstance().getShopID());
                    // The extras tell the invite screen which shop to use and which screen opened
                    // it.
                    intent.putExtra("from", "StaffFragment");
                    startActivity(intent);
                    MobclickAgent.onEvent(getActivity(), "invite_employees2");
                }

                break;
            default:
                break;
        }
    }


    @Override
    public void onOptClick(View v, Object obj) {

        switch (v.getId()) {
            case R.id.ll_staff_details:

                // The tapped row's bean is passed whole as a Serializable extra under "staff".
                StaffBean bean = (StaffBean) obj;
                Intent intent1 = new Intent(getActivity(), StaffDetailsActivity2.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("staff",bean);
                intent1.putExtras(bundle);
                startActivity(intent1);

                break;
            // The no-network, error and empty states all retry the same way: show the spinner and
            // start a refresh.
            case R.id.rl_no_net:
                loadingView.showLoading();
                loadData();
                break;
            case R.id.rl_error:
                loadingView.showLoading();
                loadData();
                break;
            case R.id.rl_no_data:
                loadingView.showLoading();
                loadData();
                break;
            default:
                break;

        }

    }

    @Override
    public void onSuccess(Message msg) {

        InfoResult ir = (InfoResult) msg.obj;

        switch (msg.what) {
            case R.id.getStaffList:

                ArrayList<StaffBean> infos = ((ArrayList<StaffBean>) ir.getExtraObj());

                // operatorTexT holds the mode of the latest request. A refresh asked for while a
                // load-more is pending is sent once that reply is in, so the load-more reply is
                // not handled as a refresh.
                if (operatorTexT.equals("down")) {

                    refresh.setRefreshing(false);

                    if (stafInfos != null && stafInfos.size() > 0) {
                        stafInfos.clear();
                    }
                    stafInfos.addAll(infos);
                    staffAdapter.setDataSource(stafInfos);
                    staffAdapter.notifyDataSetChanged();


                    // An empty first page shows the no-data state; a non-empty one ends the
                    // first-load phase and hides the loading view.
                    if (staffAdapter.getDataSource() == null || staffAdapter.getDataSource().size() == 0) {
                        loadingView.showNoData();
                    } else {
                        isFirstLoad = false;
                        loadingView.hide();
                    }

                } else {

                    refresh.setLoadMore(false);
                    isLoadingMore = false;

                    // An empty page means the end was reached; the list stays as it was.
                    if (infos == null || infos.size() == 0) {
                        showToast(getString(R.string.no_more_data));
                    } else {
                        stafInfos.addAll(infos);
                        staffAdapter.setDataSource(stafInfos);
                        staffAdapter.notifyDataSetChanged();
                    }
                    // Runs the refresh deferred in loadData, now that operatorTexT is free to
                    // switch back to "down".
                    if (isRefreshPending) {
                        isRefreshPending = false;
                        loadData();
                    }

                }

                break;
            default:
                break;
        }

    }


    @Override
    public void onFail(Message msg) {

        InfoResult ir = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getStaffList:

                if (operatorTexT.equals("down")) {
                    refresh.setRefreshing(false);

                    // With rows already on screen, a failed refresh keeps them. Only an empty list
                    // switches the loading view: "-5" to the no-network state and "-1" to the
                    // error state, while any other code leaves it as it was.
                    if (staffAdapter.getDataSource() == null || staffAdapter.getDataSource().size() == 0) {


                        if (ir.getStateResult().equals("-5")) {
                            loadingView.showNoNet();
                        }

                        if (ir.getStateResult().equals("-1")) {
                            loadingView.showError();
                        }
                    }

                } else {
                    refresh.setLoadMore(false);
                    isLoadingMore = false;
                    // A failed load-more still releases a deferred refresh.
                    if (isRefreshPending) {
                        isRefreshPending = false;
                        loadData();
                    }


                }


                break;
            default:
                break;
        }
    }


    /**
     * Builds the static footer: progress bar hidden, down arrow shown, and text reading "Pull up
     * to load more...".
     */
    private View createFooterView() {
        View footerView = LayoutInflater.from(refresh.getContext())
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


    /**
     * Empties the list and the adapter without touching the paging cursor or the loading view.
     */
    public void clearData() {

        if (stafInfos != null && stafInfos.size() > 0) {
            stafInfos.clear();
        }

        staffAdapter.setDataSource(stafInfos);
        staffAdapter.notifyDataSetChanged();

    }


}
