/*
 * Shows a project list split into category tabs: a title bar with an add button, a loading view,
 * and a ViewPager whose pages are ProjectFragmentPart instances. loadData asks ProjectLogic for
 * categories, and the reply arrives in onSuccess or onFail keyed by R.id.categoryList. On a
 * non-empty reply, initPagerIndicator prepends an all-projects tab and builds one page per
 * category. The indicator and the pager are linked both ways, so a swipe moves the indicator and a
 * title tap moves the pager. init must run before loadData, because loadData uses projectLogic and
 * the loading view set up there.
 */
package com.ixsanex.ui.project;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixsanex.AppDroid;
import com.ixsanex.R;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.model.MsgBean;
import com.ixsanex.frame.ui.fragment.BaseFragment;
import com.ixsanex.frame.ui.view.loadingview.LoadingView;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.project.logic.ProjectLogic;
import com.ixsanex.logic.project.model.CategoryBean;
import com.ixsanex.logic.project.model.ProjectBean;
import com.ixsanex.logic.user.model.UserInfo;
import com.ixsanex.ui.buyer.view.SimpleViewPagerIndicator;
import com.ixsanex.ui.project.adapter.IntroductionFragmentAdapter;
import com.ixsanex.ui.project.adapter.ProjectAdapter2;
import com.ixsanex.util.screen.DensityUtils;
import com.ixsanex.util.screen.ScreenUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the loading view's OptListener, so its retry areas call back into onOptClick.
 */
public class ProjectFragment extends BaseFragment implements OptListener{
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ll_title)
    LinearLayout llTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    @Bind(R.id.loadingView)
    LoadingView loadingView;
    @Bind(R.id.linear)
    LinearLayout linear;
    @Bind(R.id.id_main_indicator)
    SimpleViewPagerIndicator idMainIndicator;
    @Bind(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Read from AppDroid in init; not used elsewhere in this class.
     */
    private UserInfo userInfo;
    private ProjectLogic projectLogic;
    /**
     * Holds the list from the last non-empty category reply; initPagerIndicator inserts the
     * all-projects entry into this same list, so onFail treats any non-empty value as pages
     * already shown.
     */
    private List<CategoryBean> categoryBeanListInfos;
    private IntroductionFragmentAdapter introductionFragmentAdapter;
    /**
     * One ProjectFragmentPart per tab in tab order; clearData casts every element back to
     * ProjectFragmentPart.
     */
    private List<Fragment> fragmentList;

    public static ProjectFragment newInstance() {
        ProjectFragment fragment = new ProjectFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root layout_* attributes of fragment_project are
        // not applied; ButterKnife then binds the fields from this view.
        View view = inflater.inflate(R.layout.fragment_project, null);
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
        int height = ScreenUtil.getInstance()
                .getScreenHeight() - DensityUtils.getInstance().dpToPx(48);
        // This cast requires loadingView's parent to be a LinearLayout; any other parent type
        // throws ClassCastException here.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) loadingView.getLayoutParams();
        linearParams.height = height;
        loadingView.setLayoutParams(linearParams);

        //使加载组件,填充满指定组件
        loadingView.setOptListener(this);
        tvTitle.setText("项目管理");
        tvRight.setText("添加");
        // INVISIBLE, unlike GONE, keeps the back button's space in the title bar, so the title
        // stays in place.
        linearBack.setVisibility(View.INVISIBLE);
        linearRight.setVisibility(View.VISIBLE);
        userInfo = AppDroid.getInstance().getUserInfo();

        // ProjectLogic receives this fragment; each request id passed to it is matched against
        // msg.what in onSuccess and onFail.
        projectLogic = new ProjectLogic(this);

    }

    /**
     * IndicatorViewPager
     * @param categoryBeanListInfos
     */
    private void initPagerIndicator(List<CategoryBean> categoryBeanListInfos) {
        fragmentList=new ArrayList<Fragment>();
        CategoryBean bean = new CategoryBean();
        bean.setName("全部");
        bean.setNo("");
        categoryBeanListInfos.add(0,bean);
        String [] titleBar =new String[categoryBeanListInfos.size()];
        for(int i=0;i<titleBar.length;i++){
            titleBar[i]=categoryBeanListInfos.get(i).getName();
            fragmentList.add(ProjectFragmentPart.newInstance(categoryBeanListInfos.get(i).getNo()));
        }
        introductionFragmentAdapter= new IntroductionFragmentAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(introductionFragmentAdapter);
        // Keeps up to three pages on each side of the current one alive, so switching between
        // nearby tabs does not recreate their fragments.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Feeds the swipe fraction to the indicator so its underline follows the finger
                // between titles.
                idMainIndicator.scroll(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                idMainIndicator.setCurrentIndex(position);
                idMainIndicator.setTextColor();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        idMainIndicator.setTextSize(14);
        idMainIndicator.setTitles(titleBar);
        idMainIndicator.setmLineWidth(50);
        // Title taps drive the pager; the resulting onPageSelected call then updates the
        // indicator's index and colours, so tap and swipe end in the same state.
        idMainIndicator.setOnItemClickListener(new SimpleViewPagerIndicator.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Every title moves the pager to its own page.
                switch (position){
                    case 0:
                        viewPager.setCurrentItem(0);
                        break;
                    case 1:
                        viewPager.setCurrentItem(1);
                        break;
                    case 2:
                        viewPager.setCurrentItem(2);
                        break;
                    case 3:
                        viewPager.setCurrentItem(3);
                        break;
                    case 4:
                        viewPager.setCurrentItem(4);
                        break;
                    case 5:
                        viewPager.setCurrentItem(5);
                        break;
                    case 6:
                        viewPager.setCurrentItem(6);
                        break;
                    case 7:
                        viewPager.setCurrentItem(7);
                        break;
                   case 8:
                        viewPager.setCurrentItem(8);
                        break;
                    case 9:
                        viewPager.setCurrentItem(9);
                        break;
                    case 10:
                        viewPager.setCurrentItem(10);
                        break;
                    case 11:
                        viewPager.setCurrentItem(11);
                        break;
                    // Positions past 11 fall through here and are handled the same way as the
                    // listed cases.
                    default:
                        viewPager.setCurrentItem(position);
                        break;
                }
            }
        });
    }

    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        msgBean.getFlag();
    }

    @Override
    public void loadData() {
        loadingView.showLoading();
        projectLogic.getCategory(R.id.categoryList);
    }

    public void refreshData() {
        loadData();
    }

    /**
     * Empties each page's project list in place and pushes it to that page's adapter, so the tabs
     * show no items without being recreated. Pages whose lists are already empty are not cleared
     * but are still refreshed.
     */
    public void clearData(){

        if (fragmentList!=null&&fragmentList.size()>0){
            for (Fragment fragment: fragmentList) {
                ProjectFragmentPart projectFragmentPart = (ProjectFragmentPart) fragment;
                List<ProjectBean> projectBeanList = projectFragmentPart.getProjectBeanListInfos();
                if (projectBeanList!=null&&projectBeanList.size()>0){
                    projectBeanList.clear();
                }
                ProjectAdapter2 projectAdapter2 = projectFragmentPart.getProjectAdapter2();
                if (projectAdapter2!=null){
                    projectAdapter2.setDataSource(projectBeanList);
                    projectAdapter2.notifyDataSetChanged();
                }
            }
        }
    }
    @OnClick({R.id.linear_back, R.id.linear_right})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.linear_right:
                switchTo(getActivity(),AddProjectActivity.class);
                // Records the "add_project" event with Umeng analytics after opening the add
                // screen.
                MobclickAgent.onEvent(getActivity(), "add_project");//添加项目埋点
                break;
        }
    }

    @Override
    public void onOptClick(View view, Object object) {
        // All three retry areas of the loading view behave the same way: show the spinner and
        // request the categories again.
        switch (view.getId()){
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
            case R.id.categoryList:
                categoryBeanListInfos= (List<CategoryBean>) infoResult.getExtraObj();
                if (categoryBeanListInfos==null||categoryBeanListInfos.size()==0){
                    loadingView.showNoData();
                    return ;
                }
                loadingView.hide();
                // Passing the field itself means the inserted all-projects entry also ends up in
                // categoryBeanListInfos.
                initPagerIndicator(categoryBeanListInfos);
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.categoryList:
                // The error page is shown only if no categories have been kept yet. Otherwise the
                // loading view is hidden and the kept pages stay in view.
                if (categoryBeanListInfos==null||categoryBeanListInfos.size()==0){
                    // State "-5" selects the no-network view; every other state selects the
                    // generic error view.
                    if (infoResult.getStateResult().equals("-5")) {//网络加载异常
                        loadingView.showNoNet();
                    }
                    else {//加载错误
                        loadingView.showError();
                    }
                } else {
                    loadingView.hide();
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
