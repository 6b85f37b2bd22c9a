/*
 * Shows customers split into tabs, one per rank returned by StaffLogic, with a tab strip over a
 * ViewPager and an alphabet side bar for jumping within a list. loadData and reloadData both
 * request the rank list. onSuccess stores the result in rankBeanListInfos and calls initViewPager,
 * which builds one CustomerFragmentTypeOrder per rank and then builds the tab strip from the same
 * field. The side bar reads selectedPostion and fragmentList, which initViewPager and its page
 * listener keep current. Retry taps and flag-45 messages lead back to a new request.
 */
package com.ixsanex.ui.staff.datastatistics;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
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
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.frame.ui.view.loadingview.LoadingView;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.buy.model.RankBean;
import com.ixsanex.logic.staff.logic.StaffLogic;
import com.ixsanex.logic.user.model.UserInfo;
import com.ixsanex.ui.buyer.view.SideBar;
import com.ixsanex.ui.project.adapter.IntroductionFragmentAdapter;
import com.ixsanex.ui.staff.datastatistics.view.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class CustomerActivity extends BaseActivity implements OptListener {


    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.linear_left)
    LinearLayout linearLeft;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ll_select)
    LinearLayout llSelect;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    @Bind(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    @Bind(R.id.dialog)
    TextView mDialog;
    @Bind(R.id.sidrbar)
    SideBar mSidrbar;
    @Bind(R.id.linear)
    LinearLayout linear;
    @Bind(R.id.loadingView)
    LoadingView mLoadingView;


    /**
     * Staff id from the launching intent, passed to every tab fragment.
     */
    private String personnelId = "";//全局

    private StaffLogic staffLogic;

    private UserInfo userInfo;


    /**
     * Index of the page shown; reset to 0 whenever the pager is rebuilt and updated by the page
     * listener.
     */
    private int selectedPostion = 0;

    private List<Fragment> fragmentList;

    private IntroductionFragmentAdapter introductionFragmentAdapter;

    /**
     * Kept so that a rebuild can remove the previous listener before adding a new one.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Rank list from the last successful request; the tab strip's adapter reads this field
     * directly.
     */
    private List<RankBean> rankBeanListInfos;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_customer;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    public void reloadData() {
        // userInfo.getId() is concatenated into a string, so an id of 7 is sent as "7"; userInfo
        // must already have been set by init.
        staffLogic.getrRankList(R.id.getrRankList, AppDroid.getInstance().getShopID(), userInfo.getId() + "");
    }

    @Override
    public void loadData() {
        staffLogic.getrRankList(R.id.getrRankList, AppDroid.getInstance().getShopID(), userInfo.getId() + "");
    }

    @Override
    public void init() {
        ButterKnife.bind(this);

        mLoadingView.setOptListener(this);

        staffLogic = new StaffLogic(this);

        userInfo = AppDroid.getInstance().getUserInfo();

        linearLeft.setVisibility(View.VISIBLE);

        // getStringExtra returns null when the extra is absent, replacing the empty default.
        personnelId = getIntent().getStringExtra("personnelId");

        // Only the side bar is set up here; the pager and tabs wait for the rank list.
        initSideBar();
    }

    /**
     * 加载ViewPager和指示器
     */
    private void initViewPager(List<RankBean> rankBeanListInfos) {
        // Fragments are built in rank order, so page m shows the customers of the m-th rank, and
        // initMagicIndicator uses the same index to pick the tab title.
        fragmentList = new ArrayList<>();
        for (int m = 0; m < rankBeanListInfos.size(); m++) {
            fragmentList.add(CustomerFragmentTypeOrder.newInstance(personnelId, rankBeanListInfos.get(m).getId()));
        }
        introductionFragmentAdapter = new IntroductionFragmentAdapter(getSupportFragmentManager(), fragmentList);
        mViewPager.setAdapter(introductionFragmentAdapter);

        // Up to four pages on each side of the current one stay alive, so switching among nearby
        // tabs keeps their fragments instead of rebuilding them.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setCurrentItem(0);
        selectedPostion = 0;
        // Without removing the old listener, each reload would add another listener to the pager.
        if (pageChangeListener != null) {
            mViewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectedPostion = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        mViewPager.addOnPageChangeListener(pageChangeListener);

        initMagicIndicator();
    }

    /**
     * 初始化指示器
     */

    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Count and titles come from the field, so the tab strip matches the list passed
                // to initViewPager only because onSuccess assigns that field first.
                return rankBeanListInfos == null ? 0 : rankBeanListInfos.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(rankBeanListInfos.get(index).getRank());
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(getColor(context, R.color.gray_word));
                simplePagerTitleView.setSelectedColor(getColor(context, R.color.black_word));
                // Tapping a title selects the matching page; ViewPagerHelper.bind below carries
                // page swipes back to the strip.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY fixes the underline at the 10dp width set below instead of sizing
                // it to the title. The accelerate and decelerate interpolators move its two ends
                // at different rates during a swipe.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 10));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setYOffset(UIUtil.dip2px(context, 5));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getColor(context, R.color.black_word));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    private void initSideBar() {

        mSidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {

                // Letters act only on the first page; on other pages, or before any pager exists,
                // the touch is ignored.
                if (selectedPostion == 0 && fragmentList != null) {

                    CustomerFragmentTypeOrder customerFragmentType = (CustomerFragmentTypeOrder) fragmentList.get(selectedPostion);

                    if (null != customerFragmentType) {

                        //该字母首次出现的位置
                        int position = customerFragmentType.getmCustomerListAdapter2().getPositionForSection(s.charAt(0));
                        // getPositionForSection uses only the first character of the touched
                        // letter string, so s must be non-empty. A result of -1 means no entry
                        // starts with that letter, and the list stays where it is.
                        if (position != -1) {
                            customerFragmentType.moveToPosition(position);
                        }
                    }
                }

            }
        });

        // The side bar is given the dialog TextView that was bound from the layout.
        mSidrbar.setTextView(mDialog);

    }

    @OnClick({R.id.linear_right, R.id.linear_left})
    public void OnClick(View view) {

        // Only linear_left is handled here; a tap on linear_right reaches this method and leaves
        // without effect.
        switch (view.getId()) {

            case R.id.linear_left:
                finish();
                break;

        }
    }


    @Override
    public void onOptClick(View view, Object obj) {

        switch (view.getId()) {

            case R.id.rl_no_net:
                mLoadingView.showLoading();
                reloadData();
                break;

            case R.id.rl_error:
                mLoadingView.showLoading();
                reloadData();
                break;

            case R.id.rl_no_data:
                mLoadingView.showLoading();
                reloadData();
                break;

        }
    }

    @Override
    public void onSuccess(Message msg) {

        InfoResult infoResult = (InfoResult) msg.obj;

        switch (msg.what) {

            case R.id.getrRankList:

                // The previous list object is emptied before the field points at the new result. A
                // null or empty result shows the no-data view and leaves the existing pager as it
                // was.
                if ((rankBeanListInfos != null) && (rankBeanListInfos.size() > 0)) {
                    rankBeanListInfos.clear();

                }
                rankBeanListInfos = (List<RankBean>) infoResult.getExtraObj();

                if ((rankBeanListInfos != null) && (rankBeanListInfos.size() > 0)) {
                    mLoadingView.hide();
                    initViewPager(rankBeanListInfos);
                } else {
                    mLoadingView.showNoData();
                }

                break;


        }

    }

    @Override
    public void onFail(Message msg) {

        InfoResult infoResult = (InfoResult) msg.obj;

        switch (msg.what) {

            case R.id.getrRankList:

                // The loading view changes only when no ranks are held: a state of -5 shows the
                // no-network view and -1 the error view. The toast with the result's description
                // appears on every failure of this request.
                if ((rankBeanListInfos == null) || (rankBeanListInfos.size() == 0)) {

                    if (infoResult.getStateResult().equals("-5")) {

                        mLoadingView.showNoNet();
                    }

                    if (infoResult.getStateResult().equals("-1")) {

                        mLoadingView.showError();
                    }
                }

                showToast(infoResult.getDesc());

                break;

        }
    }

    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);

        // A message with flag 45 triggers a new rank request; every message still passes through
        // the base handler first.
        if (msgBean.getFlag().equals("45")) {
            loadData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


}
