/*
 * Lets the user pick projects from a chosen shop and copy them into the current shop. loadData
 * fetches the shop list into a horizontal tab strip, and the first shop's projects then load into
 * a vertical list. That list is paged by a createDate timestamp and a "down"/"up" direction held
 * in fields. Tapping a different tab reloads projects for that shop, pull-down refreshes the list
 * and push-up appends a page. Results arrive in onSuccess and onFail keyed by request id, and the
 * add button sends the selected ids as one comma-joined string, posts an event and closes.
 */
package com.ixsanex.ui.project;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.ixsanex.logic.project.logic.ProjectLogic;
import com.ixsanex.logic.project.model.ProjectBean;
import com.ixsanex.logic.user.logic.UserLogic;
import com.ixsanex.logic.user.model.ShopBean;
import com.ixsanex.logic.user.model.UserInfo;
import com.ixsanex.ui.project.adapter.ProjectAdapter3;
import com.ixsanex.ui.project.adapter.ShopTopAdapter;
import com.ixsanex.util.Constants;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class CopyProjectActivity extends BaseActivity implements OptListener {
    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    @Bind(R.id.recycler_view1)
    RecyclerView recyclerView1;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.refresh)
    SuperSwipeRefreshLayout refresh;
    @Bind(R.id.loadingView)
    LoadingView loadingView;
    @Bind(R.id.btn_add)
    Button btnAdd;
    private ShopTopAdapter shopTopAdapter;
    /**
     * This list starts empty and is shared with shopTopAdapter; onSuccess replaces the reference
     * with the server's list and hands the new list to the adapter.
     */
    private List<ShopBean> shopBeanList = new ArrayList<>();

    private RequestManager glideRequestManager;
    private UserInfo userInfo;
    private UserLogic userLogic;
    /**
     * Together with operatorTexT this defines a page request: "down" with an empty timestamp
     * fetches the first page, while "up" with the last item's createDate fetches the next.
     * onSuccess and onFail read operatorTexT to choose between replacing and appending, so it must
     * be set before each request.
     */
    private String timestamp = "";
    private String operatorTexT = "down";
    /**
     * Backing list for the project adapter: it is cleared and refilled in place for first pages
     * and appended to for later pages, and its items' select flags decide what gets copied.
     */
    private List<ProjectBean> projectBeanListInfos = new ArrayList<>();
    private ProjectAdapter3 projectAdapter3;
    private ProjectLogic projectLogic;
    /**
     * projectName and groupNo are never changed in this class and are passed as empty filters on
     * every project request.
     */
    private String personnelId = "";
    private String projectName = "";
    private String groupNo = "";
    /**
     * Id of the shop whose projects are shown; it is empty until the shop list arrives, and
     * onOptClick compares against it to skip reloading the same shop.
     */
    private String shopId = "";
    /**
     * Set once the shop list request succeeds; until then a pull-down refresh reloads the shops
     * instead of the projects.
     */
    boolean flag = false;

    private ImageView footerImageView;
    private TextView footerTextView;
    private ProgressBar footerProgressBar;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_copy_project;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        loadingView.setOptListener(this);
        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("添加项目");
        userInfo = AppDroid.getInstance().getUserInfo();
        userLogic = new UserLogic(this);
        projectLogic = new ProjectLogic(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Horizontal strip for the shop tabs; the adapter gets this activity as its OptListener,
        // so tab taps arrive in onOptClick.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView1.setLayoutManager(linearLayoutManager);
        shopTopAdapter = new ShopTopAdapter(this, shopBeanList, R.layout.activity_copy_project_top_item,this);
        recyclerView1.setAdapter(shopTopAdapter);
        //定义recycleview的布局
        LinearLayoutManager Manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(Manager);
        glideRequestManager = Glide.with(this);
        // The project adapter also gets this activity as its listener, plus a Glide request
        // manager bound to this activity's lifecycle.
        projectAdapter3 = new ProjectAdapter3(this, projectBeanListInfos, R.layout.fragment_project_item3, glideRequestManager,this);
        recyclerview.setAdapter(projectAdapter3);
        refresh.setFooterView(createFooterView());
        refresh.setTargetScrollWithLayout(true);
        refresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onPullEnable(boolean enable) {
            }

            @Override
            public void onRefresh() {
                // Before the shop list has loaded there is no shop to query, so the refresh starts
                // from the shop list; afterwards it resets paging and reloads the first page for
                // the current shop.
                if (flag) {
                    loadingView.showLoading();
                    operatorTexT = "down";
                    timestamp = "";
                    projectLogic.getProjectList(R.id.getProjectList, shopId, projectName, groupNo, timestamp, operatorTexT, Constants.PAGESIZE);
                } else {
                    loadData();
                }

            }

            @Override
            public void onPullDistance(int distance) {

            }
        });
        refresh.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                operatorTexT = "up";
                // The next page is keyed by the createDate of the last loaded project; if the list
                // is empty, the previous timestamp is sent unchanged.
                if (projectBeanListInfos != null && projectBeanListInfos.size() > 0) {
                    timestamp = projectBeanListInfos.get(projectBeanListInfos.size() - 1).getCreateDate();
                }
                projectLogic.getProjectList(R.id.getProjectList, shopId, projectName, groupNo, timestamp, operatorTexT, Constants.PAGESIZE);
            }

            @Override
            public void onPushDistance(int distance) {

            }

            @Override
            public void onPushEnable(boolean enable) {
            }
        });
    }

    @Override
    public void loadData() {
        // Asks for the logged-in user's shops; the answer arrives in onSuccess or onFail under
        // R.id.getShopList.
        userLogic.getShopList(R.id.getShopList, String.valueOf(userInfo.getId()), "");
    }

    @OnClick({R.id.linear_back, R.id.btn_add})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.btn_add:
                // Collects the ids of selected projects, each followed by a comma. For example,
                // selected ids 5 and 9 give "5,9,", which becomes "5,9" once the trailing comma is
                // cut.
                if (projectBeanListInfos != null && projectBeanListInfos.size() > 0) {
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < projectBeanListInfos.size(); i++) {
                        if (projectBeanListInfos.get(i).isSelect()) {
                            stringBuffer.append(String.valueOf(projectBeanListInfos.get(i).getId()));
                            stringBuffer.append(",");
                        }
                    }
                    String proId = stringBuffer.toString();
                    // An empty buffer means nothing was selected; the substring below needs at
                    // least one character to cut.
                    if (TextUtils.isEmpty(proId)) {
                        showToast("请选择项目");
                        return;
                    }
                    // 统计
                    MobclickAgent.onEvent(this, "copy_project1");
                    proId = proId.substring(0, proId.length() - 1);
                    showProgress("正在添加,请稍后...");
                    // The copy targets the shop held by AppDroid, not the shop whose tab is
                    // selected; the result arrives under R.id.copyProject.
                    projectLogic.copyProject(R.id.copyProject, String.valueOf(userInfo.getId()), AppDroid.getInstance().getShopID(), proId);
                    // 统计
                    MobclickAgent.onEvent(this, "copy_project2");
                } else {
                    showToast("无项目可供选择");
                }


                break;
        }

    }

    @Override
    public void onOptClick(View view, Object object) {
        switch (view.getId()) {
            case R.id.ll_lay:
                // For tab taps the object is the tapped position; the highlight moves even when
                // the same tab is tapped again.
                int index = (Integer) object;
                shopTopAdapter.setFlag(index);
                shopTopAdapter.notifyDataSetChanged();
                // Only a different shop triggers a reload: paging is reset and the shared list is
                // emptied before the request for that shop's first page.
                if (!shopId.equals(shopBeanList.get(index).getId())) {
                    shopId = shopBeanList.get(index).getId();
                    loadingView.show();
                    loadingView.showLoading();
                    operatorTexT = "down";
                    timestamp = "";
                    if (projectBeanListInfos != null && projectBeanListInfos.size() > 0) {
                        projectBeanListInfos.clear();
                    }
                    projectLogic.getProjectList(R.id.getProjectList, shopId, projectName, groupNo, timestamp, operatorTexT, Constants.PAGESIZE);

                }
                break;
            // Retry taps from the no-network, error and no-data states all restart from the shop
            // list.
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
        }
    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.copyProject:
                hideProgress();
                showToast(infoResult.getDesc());
                MsgBean msgBean = new MsgBean();
                // Other screens are told through the event bus before this one closes.
                msgBean.setFlag("23");
                getEventBus().post(msgBean);
                finish();
                break;
            case R.id.getProjectList:
                ArrayList<ProjectBean> infos = (ArrayList<ProjectBean>) infoResult.getExtraObj();
                // A first-page result replaces the list contents in place and shows the no-data
                // state if the list is empty; a later-page result is appended, and an empty one
                // only shows a toast.
                if (operatorTexT.equals("down")) {
                    refresh.setRefreshing(false);
                    if (projectBeanListInfos != null && projectBeanListInfos.size() > 0) {
                        projectBeanListInfos.clear();
                    }
                    if (infos != null) {
                        projectBeanListInfos.addAll(infos);
                    }

                    projectAdapter3.setDataSource(projectBeanListInfos);
                    projectAdapter3.notifyDataSetChanged();
                    if (projectAdapter3.getDataSource() == null || projectAdapter3.getDataSource().size() == 0) {
                        loadingView.showNoData();
                    } else {
                        loadingView.hide();
                    }
                } else {
                    refresh.setLoadMore(false);
                    if (infos == null || infos.size() == 0) {
                        showToast(getString(R.string.no_more_data));
                    } else {
                        projectBeanListInfos.addAll(infos);
                        projectAdapter3.setDataSource(projectBeanListInfos);
                        projectAdapter3.notifyDataSetChanged();

                    }
                }
                break;
            case R.id.getShopList:
                // The list reference is replaced, so the adapter is handed the new list
                // explicitly; when shops exist, the first one becomes current and its first page
                // of projects is requested.
                shopBeanList = (ArrayList<ShopBean>) infoResult.getExtraObj();
                if (shopBeanList != null && shopBeanList.size() > 0) {
                    shopTopAdapter.setDataSource(shopBeanList);
                    shopTopAdapter.notifyDataSetChanged();
                    if (shopBeanList != null && shopBeanList.size() > 0) {
                        shopId = shopBeanList.get(0).getId();
                    }
                    loadingView.showLoading();
                    operatorTexT = "down";
                    timestamp = "";
                    projectLogic.getProjectList(R.id.getProjectList, shopId, projectName, groupNo, timestamp, operatorTexT, Constants.PAGESIZE);

                } else {
                    refresh.setRefreshing(false);
                    loadingView.showNoData();
                }
                // This is set even when no shops came back, so later refreshes go straight to a
                // project request with shopId still empty.
                flag = true;
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.copyProject:
                hideProgress();
                showToast(infoResult.getDesc());
                break;
            case R.id.getProjectList:
                // For a first-page failure the empty-state view changes only when nothing is shown
                // yet: "-5" shows no network, "-1" shows the error view, and other codes leave it
                // as it is.
                if (operatorTexT.equals("down")) {
                    refresh.setRefreshing(false);
                    if (projectAdapter3.getDataSource() == null || projectAdapter3.getDataSource().size() == 0) {
                        if (infoResult.getStateResult().equals("-5")) {
                            loadingView.showNoNet();
                        }
                        if (infoResult.getStateResult().equals("-1")) {
                            loadingView.showError();
                        }
                    } else {
                        loadingView.hide();
                    }


                } else {
                    // A failed next-page load only stops the footer loading; items already loaded
                    // stay.
                    refresh.setLoadMore(false);
                }
                break;
            case R.id.getShopList:
                // The loading view is hidden first and then replaced by the no-network or error
                // state only when the project list is empty.
                loadingView.hide();
                refresh.setRefreshing(false);
                showToast(infoResult.getDesc());
                if (projectAdapter3.getDataSource() == null || projectAdapter3.getDataSource().size() == 0) {

                    if (infoResult.getStateResult().equals("-5")) {
                        loadingView.showNoNet();
                    }
                    if (infoResult.getStateResult().equals("-1")) {
                        loadingView.showError();
                    }
                }

                break;
        }
    }

    public void refreshData() {
        loadData();
    }

    /**
     * Inflates the load-more footer in its idle state, with the arrow shown and the spinner
     * hidden, and keeps references to its three child views.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
