/*
 * Shows a pull-to-refresh, pageable list of the current shop's projects, filtered by a category
 * group, and lets the user tick projects and post the ticked ones on the event bus before closing.
 * init wires views, adapter and refresh listeners. loadData sends a fresh request and the
 * load-more listener sends a next-page request, both under the one request id, through HomeLogic.
 * onSuccess and onFail read the shared operatorTexT field to decide whether a reply replaces
 * projectBeanListInfos or is appended to it. isLoadingMore and reloadAfterMore hold back a fresh
 * load while a load-more is pending, so a reply is not read in the wrong mode.
 */
package com.ixsanex.ui.project;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.ixsanex.AppDroid;
import com.ixsanex.R;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.model.MsgBean;
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.frame.ui.view.loadingview.LoadingView;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.frame.ui.view.refresh.SuperSwipeRefreshLayout;
import com.ixsanex.logic.home.logic.HomeLogic;
import com.ixsanex.logic.project.logic.ProjectLogic;
import com.ixsanex.logic.project.model.CategoryBean;
import com.ixsanex.logic.project.model.ProjectBean;
import com.ixsanex.logic.user.model.UserInfo;
import com.ixsanex.ui.project.adapter.SelectProjectAdapter;
import com.ixsanex.util.Constants;
import com.ixsanex.util.screen.DensityUtils;
import com.ixsanex.util.screen.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectProActivity extends BaseActivity implements OptListener {

    /**
     * The same list instance is handed to the adapter and is later cleared and refilled in place,
     * so the adapter and this activity always see the same items.
     */
    private List<ProjectBean> projectBeanListInfos = new ArrayList<ProjectBean>();
    private ProjectLogic projectLogic;
    private SelectProjectAdapter projectAdapter;
    private RequestManager glideRequestManager;
    private UserInfo userInfo;
    private String customerId = "";
    /**
     * Paging cursor: empty for a fresh load, and the createDate of the last loaded project for the
     * next page.
     */
    private String timestamp = "";
    /**
     * Either "down" (fresh list) or "up" (next page). It is set just before each request and read
     * when the reply arrives, so it must describe the last request sent.
     */
    private String operatorTexT = "down";
    /** True while a load-more request is waiting for its response. */
    private boolean isLoadingMore = false;
    /** A fresh load was asked for while a load-more was pending; it is sent when that one returns. */
    private boolean reloadAfterMore = false;
    /**
     * Category group sent with every request. It stays empty until a category arrives in
     * handlerMeg.
     */
    private String groupNo = "";
    private LinearLayoutManager linearLayoutManager;
    /**
     * Keeps the full-screen loading overlay shown on each loadData call until a fresh load returns
     * a non-empty list.
     */
    private boolean isFirstLoad = true;
    private String personnelId = "";
    private String projectName = "";
    private HomeLogic homeLogic;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_select_pro;
    }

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
    @Bind(R.id.linear_bg)
    LinearLayout linearBg;
    @Bind(R.id.loadingView)
    LoadingView loadingView;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.refresh)
    SuperSwipeRefreshLayout refresh;
    @Bind(R.id.linear)
    LinearLayout linear;
    @Bind(R.id.btn_tianjia)
    Button btnTianjia;
    @Bind(R.id.activity_main)
    LinearLayout activityMain;

    @Override
    public void init() {
        ButterKnife.bind(this);

        // The overlay's height is the screen height minus 48dp. For example, a 1920 px screen
        // where dpToPx(48f) returns 144 gives 1776 px.
        int screnHeight = ScreenUtil.getInstance().getScreenHeight() - DensityUtils.getInstance().dpToPx(48f);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) loadingView.getLayoutParams();
        layoutParams.height = screnHeight;
        loadingView.setLayoutParams(layoutParams);
        loadingView.setOptListener(this);
        tvTitle.setText("选择项目(全部)");
        linearBack.setVisibility(View.VISIBLE);
        linearRight.setVisibility(View.VISIBLE);
        tvRight.setBackgroundResource(R.drawable.manager_project_icon);
        userInfo = AppDroid.getInstance().getUserInfo();
        projectLogic = new ProjectLogic(SelectProActivity.this);
        homeLogic = new HomeLogic(SelectProActivity.this);
        glideRequestManager = Glide.with(this);
        linearLayoutManager = new LinearLayoutManager(SelectProActivity.this);
        recyclerview.setLayoutManager(linearLayoutManager);


        ivBack.setBackgroundResource(R.drawable.back);
        linearRight.setVisibility(View.VISIBLE);
        // The adapter gets this activity as its listener as well as the shared list.
        projectAdapter = new SelectProjectAdapter(SelectProActivity.this, projectBeanListInfos, R.layout.activity_select_project_item, glideRequestManager, this);
        recyclerview.setAdapter(projectAdapter);
        // A pull-down runs a full reload through loadData, so it follows the same deferral rule as
        // any other fresh load.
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
                // The mode is set to "up" before sending, so the reply is appended instead of
                // replacing the list.
                operatorTexT = "up";
                // Page from the creation date of the last loaded project
                if (projectBeanListInfos != null && projectBeanListInfos.size() > 0) {
                    ProjectBean projectBean = projectBeanListInfos.get(projectBeanListInfos.size() - 1);
                    timestamp = projectBean.getCreateDate();

                }
                // Set before the request goes out, so any loadData call made while it is pending
                // is deferred.
                isLoadingMore = true;
                homeLogic.getActivityChooseProjectList(R.id.getProjectList, AppDroid.getInstance().getShopID(), groupNo, timestamp, operatorTexT, Constants.PAGESIZE);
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
        // A category was picked: filter the projects by its group
        if (msgBean.getFlag().equals("28")) {
            // A flag "28" message must carry a CategoryBean.ListEntity. Its number becomes
            // groupNo, and its name goes into the title.
            CategoryBean.ListEntity listEntity = (CategoryBean.ListEntity) msgBean.getObject();
            groupNo = listEntity.getNo();
            tvTitle.setText("选择项目(" + listEntity.getName() + ")");
            loadData();
        }
    }

    @Override
    public void loadData() {
        // The overlay is shown even when the load is deferred just below, so the user sees loading
        // until the deferred request is answered.
        if (isFirstLoad) {
            loadingView.showLoading();
        }
        // Both requests share one id, so a fresh load waits until a pending load-more returns.
        if (isLoadingMore) {
            reloadAfterMore = true;
            return;
        }
        // Resetting mode and cursor makes the reply replace the list, starting from the first
        // page.
        operatorTexT = "down";
        timestamp = "";
        homeLogic.getActivityChooseProjectList(R.id.getProjectList, AppDroid.getInstance().getShopID(), groupNo, timestamp, operatorTexT, Constants.PAGESIZE);
    }

    @OnClick({R.id.linear_back, R.id.linear_right, R.id.btn_tianjia})
    public void OnClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.linear_right:
                // Opens SelectCategoryActivity with the int extra "flag" set to 2.
                intent = new Intent(this, SelectCategoryActivity.class);
                intent.putExtra("flag", 2);
                startActivity(intent);
                break;
            case R.id.btn_tianjia:
                // The first loop only checks whether any project is ticked; the second collects
                // them. For example, with three projects and the second and third ticked, two
                // beans are posted under flag "29" and the activity closes. With none ticked, or
                // an empty list, a toast is shown and the screen stays open.
                if (projectBeanListInfos != null && projectBeanListInfos.size() > 0) {
                    int k = 0;
                    for (int i = 0; i < projectBeanListInfos.size(); i++) {
                        if (projectBeanListInfos.get(i).isSelect()) {
                            k = 1;
                            break;
                        }
                    }
                    if (k == 1) {

                        List<ProjectBean> SelectPros = new ArrayList<ProjectBean>();
                        StringBuffer stringBuffer = new StringBuffer();
                        for (int i = 0; i < projectBeanListInfos.size(); i++) {
                            if (projectBeanListInfos.get(i).isSelect()) {
                                SelectPros.add(projectBeanListInfos.get(i));

                            }
                        }
                        // Send the selected projects back through the event bus
                        MsgBean msgBean = new MsgBean();
                        msgBean.setFlag("29");
                        msgBean.setObject(SelectPros);
                        getEventBus().post(msgBean);
                        SelectProActivity.this.finish();
                    } else {
                        showToast("请选择项目");
                    }
                } else {
                    showToast("无任何项目");
                }
                break;

        }
    }

    @Override
    public void onOptClick(View view, Object bean) {
        switch (view.getId()) {
        }

    }

    @Override
    public void onSuccess(Message msg) {
        // msg.obj is cast to InfoResult, and for this id its extra object is cast to the list of
        // ProjectBean returned by the request.
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getProjectList:
                ArrayList<ProjectBean> listInfos = (ArrayList<ProjectBean>) infoResult.getExtraObj();

                // The mode of the last request sent, not anything in the reply, decides whether
                // the reply replaces or extends the list.
                if (operatorTexT.equals("down")) {
                    refresh.setRefreshing(false);
                    // The list is cleared in place instead of being replaced, so the adapter's
                    // reference stays valid.
                    if (projectBeanListInfos != null && projectBeanListInfos.size() > 0) {
                        projectBeanListInfos.clear();
                    }
                    projectBeanListInfos.addAll(listInfos);
                    projectAdapter.setDataSource(projectBeanListInfos);
                    projectAdapter.notifyDataSetChanged();
                    // An empty fresh result switches the overlay to its no-data state and leaves
                    // isFirstLoad true. A non-empty one hides the overlay and stops later loads
                    // from showing it again.
                    if (projectAdapter.getDataSource() == null || projectAdapter.getDataSource().size() == 0) {
                        loadingView.showNoData();
                    } else {

                        isFirstLoad = false;
                        loadingView.hide();
                    }

                } else {
                    // The pending flag is cleared before the deferred reload below runs, otherwise
                    // loadData would defer itself again.
                    refresh.setLoadMore(false);
                    isLoadingMore = false;
                    if (listInfos == null || listInfos.size() == 0) {
                        // An empty next page leaves the list unchanged and only shows a toast.
                        showToast(getString(R.string.no_more_data));
                    } else {
                        projectBeanListInfos.addAll(listInfos);
                        projectAdapter.setDataSource(projectBeanListInfos);
                        projectAdapter.notifyDataSetChanged();
                    }
                    // A fresh load asked for during this load-more is sent now. loadData switches
                    // the mode back to "down", so its reply replaces the list.
                    if (reloadAfterMore) {
                        reloadAfterMore = false;
                        loadData();
                    }
                }

                break;
        }

    }

    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getProjectList:
                // A failed fresh load only changes the overlay when nothing is displayed: state
                // "-5" shows the no-network view, "-1" the error view, and any other state leaves
                // the overlay as it is.
                if (operatorTexT.equals("down")) {
                    refresh.setRefreshing(false);
                    if (projectAdapter.getDataSource() == null || projectAdapter.getDataSource().size() == 0) {

                        if (infoResult.getStateResult().equals("-5")) {
                            loadingView.showNoNet();
                        }
                        if (infoResult.getStateResult().equals("-1")) {
                            loadingView.showError();
                        }
                    }
                } else {
                    // A failed next page stops the load-more indicator. The list is kept.
                    refresh.setLoadMore(false);
                    // Cleared before the deferred loadData call below, so that call sends its
                    // request instead of deferring again.
                    isLoadingMore = false;
                    if (reloadAfterMore) {
                        reloadAfterMore = false;
                        loadData();
                    }
                }
                break;
        }
    }
}
