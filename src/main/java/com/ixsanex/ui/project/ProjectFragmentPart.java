/*
 * Shows one tab's project list in a RecyclerView with pull-to-refresh and push-to-load-more. The
 * tab's group number comes from the fragment arguments. loadData and onLoadMore both call
 * ProjectLogic.getProjectList, differing only in operatorTexT and timestamp. onSuccess and onFail
 * read operatorTexT to decide whether to replace or append the list and which refresh indicator to
 * stop. The item list is one instance shared with the adapter and with the parent fragment through
 * getProjectBeanListInfos, so it is changed in place rather than replaced.
 */
package com.ixsanex.ui.project;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.ixsanex.AppDroid;
import com.ixsanex.R;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.model.MsgBean;
import com.ixsanex.frame.ui.fragment.BaseFragment;
import com.ixsanex.frame.ui.view.loadingview.LoadingView;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.frame.ui.view.refresh.SuperSwipeRefreshLayout;
import com.ixsanex.logic.project.logic.ProjectLogic;
import com.ixsanex.logic.project.model.ProjectBean;
import com.ixsanex.logic.user.model.UserInfo;
import com.ixsanex.ui.project.adapter.ProjectAdapter2;
import com.ixsanex.util.Constants;

import java.util.ArrayList;
import java.util.List;

public class ProjectFragmentPart extends BaseFragment implements OptListener{
    @Bind(R.id.loadingView)
    LoadingView loadingView;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.refresh)
    SuperSwipeRefreshLayout refresh;
    @Bind(R.id.linear)
    LinearLayout linear;

    private ProjectLogic projectLogic;
    /**
     * Created once and never reassigned; the adapter and callers of the getter see every clear and
     * append made to it.
     */
    private List<ProjectBean> projectBeanListInfos = new ArrayList<>();//项目集合
    /**
     * The empty string requests the first page; for load-more it holds the createDate of the last
     * item held.
     */
    private String timestamp = "";//查询时间
    /**
     * Set by the request that was started last, so a reply is read according to the most recent
     * request type, not the one that produced it.
     */
    private String operatorTexT = "down";//刷新动作   down：下拉加载数据 up：上拉加载数据
    private LinearLayoutManager linearLayoutManager;
    private RequestManager glideRequestManager;
    private ProjectAdapter2 projectAdapter2;
    private UserInfo userInfo;
    /**
     * Empty string when the tab was created without a number, which is the case for the
     * all-projects tab.
     */
    private String groupNo = "";//项目类型
    private ImageView footerImageView;
    private TextView footerTextView;
    private ProgressBar footerProgressBar;
    /**
     * Stays true until a first-page reply is non-empty, so the full-screen spinner returns on
     * reloads until data has been shown once.
     */
    private boolean isFirstLoad = true;//第一次加载时显示loadingView
    private String projectName = "";

    public ProjectAdapter2 getProjectAdapter2() {
        return projectAdapter2;
    }

    public List<ProjectBean> getProjectBeanListInfos() {
        return projectBeanListInfos;
    }

    /**
     * Stores groupNo in the arguments Bundle, which Android keeps when it recreates the fragment;
     * init reads it back under the same key.
     */
    public static ProjectFragmentPart newInstance(String groupNo) {
        ProjectFragmentPart fragment = new ProjectFragmentPart();
        Bundle bundle = new Bundle();
        bundle.putString("groupNo", groupNo);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound here; init relies on these fields being set.
        View view = inflater.inflate(R.layout.fragment_project_part, null);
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
        loadingView.setOptListener(this);

        // A missing argument becomes "", so groupNo is never null when sent to getProjectList.
        groupNo = getArguments().getString("groupNo");
        if (groupNo == null) {
            groupNo = "";
        }

        userInfo = AppDroid.getInstance().getUserInfo();

        projectLogic = new ProjectLogic(this);
        projectLogic.getCategory(R.id.categoryList);

        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);

        // Glide requests made through this manager follow this fragment's lifecycle.
        glideRequestManager = Glide.with(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        // The adapter is built with the same list as projectBeanListInfos and with this fragment
        // as listener, so item taps arrive in onOptClick as R.id.ll_lay with the position as the
        // object.
        projectAdapter2 = new ProjectAdapter2(
                getActivity(),
                projectBeanListInfos, R.layout.fragment_project_item,
                glideRequestManager,
                this);
        recyclerview.setAdapter(projectAdapter2);

        //-----------------------------------------刷新组件跳转-------------------------------------------
        refresh.setFooterView(createFooterView());
        refresh.setTargetScrollWithLayout(true);
        refresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-down reloads from the first page through loadData.
                loadData();
            }

            @Override
            public void onPullEnable(boolean enable) {
            }

            @Override
            public void onPullDistance(int distance) {
            }
        });
        refresh.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Continues after the last item held: with items whose last createDate is T, the
                // request asks for the page after T. With an empty list, timestamp keeps its
                // previous value, which loadData sets to "".
                operatorTexT = "up";//上拉获取更多
                if (projectBeanListInfos != null && projectBeanListInfos.size() > 0) {
                    timestamp = projectBeanListInfos.get(projectBeanListInfos.size() - 1).getCreateDate();
                }
                projectLogic.getProjectList(R.id.getProjectList, AppDroid.getInstance()
                                .getShopID(),
                        projectName,
                        groupNo,
                        timestamp, operatorTexT,
                        Constants.PAGESIZE);
            }

            @Override
            public void onPushEnable(boolean enable) {
            }

            @Override
            public void onPushDistance(int distance) {
            }
        });
    }

    //具体处理任务消息
    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        String tag = msgBean.getFlag();
        // Flags "27", "25", "23" and "21" (a new project) all trigger a full reload from the first page.
        if (tag.equals("27")){//刷新数据
            loadData();
        } else if (tag.equals("25")){//刷新数据
            loadData();
        } else if (tag.equals("23") || tag.equals("21")){//刷新数据
            loadData();
        }
    }

    @Override
    public void loadData() {
        if (isFirstLoad){//第一次加载是显示loadingView
            loadingView.showLoading();
        }

        operatorTexT = "down";
        timestamp = "";
        projectLogic.getProjectList(R.id.getProjectList, AppDroid.getInstance().getShopID(),
                projectName,
                groupNo,
                timestamp, operatorTexT,
                Constants.
                        PAGESIZE);
    }



    @Override
    public void onOptClick(View view, Object object) {
        switch (view.getId()){
            case R.id.ll_lay://项目详情预览
                int position = (int) object;
                Intent intent = new Intent(getActivity(), ProjectDetailsActivity.class);
                intent.putExtra("projectId",String.valueOf(projectBeanListInfos.get(position).getId()));
                intent.putExtra("position",position);
                startActivity(intent);
                break;
            case R.id.rl_no_net://网络加载异常，重新加载
                loadingView.showLoading();
                loadData();
                break;
            case R.id.rl_error://加载错误，重新加载
                loadingView.showLoading();
                loadData();
                break;
            case R.id.rl_no_data://加载无数据，重新加载
                loadingView.showLoading();
                loadData();
                break;
        }
    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getProjectList://获取全部项目信息列表
                ArrayList<ProjectBean> projectInfos = (ArrayList<ProjectBean>) infoResult.getExtraObj();
                if (operatorTexT.equals("down")) {//下拉刷新
                    refresh.setRefreshing(false);
                    if (projectBeanListInfos!=null && projectBeanListInfos.size()>0){
                        projectBeanListInfos.clear();
                    }
                    projectBeanListInfos.addAll(projectInfos);
                    projectAdapter2.setDataSource(projectBeanListInfos);
                    projectAdapter2.notifyDataSetChanged();
                    if (projectAdapter2.getDataSource() == null || projectAdapter2.getDataSource().size() == 0) {
                        loadingView.showNoData();
                        return;
                    }
                    isFirstLoad = false;
                    loadingView.hide();
                } else {//上拉加载
                    refresh.setLoadMore(false);
                    if (projectInfos == null || projectInfos.size() == 0) {
                        showToast(getString(R.string.no_more_data));
                        return;
                    } else {
                        projectBeanListInfos.addAll(projectInfos);
                        projectAdapter2.setDataSource(projectBeanListInfos);
                        projectAdapter2.notifyDataSetChanged();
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
                if (operatorTexT.equals("down")) {
                    refresh.setRefreshing(false);
                    if (projectAdapter2.getDataSource() == null || projectAdapter2.getDataSource().size() == 0) {
                        if (infoResult.getStateResult().equals("-5")) {//网络加载异常
                            loadingView.showNoNet();
                        }
                        if (infoResult.getStateResult().equals("-1")) {//加载错误
                            loadingView.showError();
                        }
                    }
                } else {
                    refresh.setLoadMore(false);
                }
                break;
        }
    }


    /**
     * 创建底部刷新提示组件
     */
    private View createFooterView() {
        View footerView = LayoutInflater.from(refresh.getContext()).inflate(
                R.layout.umei_refresh_footerview_item, null);
        footerProgressBar = (ProgressBar) footerView
                .findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) footerView
                .findViewById(R.id.footer_image_view);
        footerTextView = (TextView) footerView
                .findViewById(R.id.footer_text_view);

        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.drawable.down_arrow);
        footerTextView.setText("上拉加载更多...");
        return footerView;
    }
}
