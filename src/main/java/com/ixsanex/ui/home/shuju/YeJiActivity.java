/*
 * Shows a screen titled "未消耗完的卡项" with three tabbed pages, one fragment for each entry in titles.
 * init binds the views, sets up the toolbar and then builds the pager and tabs. The activity loads
 * nothing itself; loadData, onSuccess and onFail are empty, so each fragment fetches its own data.
 * Tapping the back area finishes the screen.
 */
package com.ixsanex.ui.home.shuju;

import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixsanex.R;
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.ui.home.shuju.adapter.PagerAdapter;

import java.util.ArrayList;

/**
 * 功能：业绩
 * 未消耗完的卡项功能
 * --时间卡，次卡，储值卡
 */

public class YeJiActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.linear_back)
    LinearLayout mLinearBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.linear_right)
    LinearLayout mLinearRight;
    @Bind(R.id.rl_toolbar)
    RelativeLayout mRlToolbar;
    @Bind(R.id.linear_bg)
    LinearLayout mLinearBg;
    @Bind(R.id.tabs)
    TabLayout mTabs;
    @Bind(R.id.viewpager)
    ViewPager mViewpager;
    /**
     * Tab titles, in the same order as the fragments added in initContentFragment, so index 0 goes
     * with TimeCardFragment2.
     */
    private String[] titles = {"时间卡", "次卡", "储值卡"};
    private TimeCardFragment2 mTimeCardFragment;
    private CiCardFragment2 mCiCardFragment;
    private ChuZhiCardFragment2 mChuZhiCardFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_yeji_shuju;
    }

    @Override
    public void init() {
        // Views must be bound before the toolbar and pager are touched, since every field used
        // below is filled by this call.
        ButterKnife.bind(this);
        mLinearBack.setVisibility(View.VISIBLE);
        mTvTitle.setText("未消耗完的卡项");

        initContentFragment();
    }

    private void initContentFragment() {
        ArrayList<Fragment> mFragmentList = new ArrayList<>();
        mTimeCardFragment = TimeCardFragment2.newInstance();
        mCiCardFragment = CiCardFragment2.newInstance();
        mChuZhiCardFragment = ChuZhiCardFragment2.newInstance();

        mFragmentList.add(mTimeCardFragment);
        mFragmentList.add(mCiCardFragment);
        mFragmentList.add(mChuZhiCardFragment);

        // The fragment list and titles are passed together; both hold three entries in the same
        // order.
        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(), mFragmentList,titles);
        mViewpager.setAdapter(adapter);
        mViewpager.addOnPageChangeListener(this);
        // Page 0, the time-card tab, is shown first.
        mViewpager.setCurrentItem(0);
        // A limit of 3 exceeds the two neighbours any page can have, so all three fragments are
        // kept rather than destroyed when the user switches tabs.
        mViewpager.setOffscreenPageLimit(3);
        // Called after the adapter is set, because TabLayout builds its tabs from the pager's
        // adapter.
        mTabs.setupWithViewPager(mViewpager);
    }

    @Override
    public void loadData() {

    }

    @OnClick(R.id.linear_back)
    public void OnClick(View view) {
        // Only linear_back is handled, and it closes this screen.
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(Message msg) {

    }

    @Override
    public void onFail(Message msg) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * The activity registers itself as page listener, but page changes need no action here.
     */
    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
