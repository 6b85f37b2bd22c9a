/*
 * Shows two IntroductionFragment pages in a ViewPager, titled referred customers and referral
 * sources. Both pages are built from the same month, date range and employee id, read from the
 * launching intent. The SimpleViewPagerIndicator and the pager follow each other: swiping moves
 * the indicator, and tapping an indicator tab changes the page. The activity sends no requests
 * itself, so its onSuccess, onFail, loadData and onOptClick bodies are empty.
 */
package com.ixsanex.ui.staff.datastatistics;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixsanex.R;
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.ui.buyer.view.SimpleViewPagerIndicator;
import com.ixsanex.ui.project.adapter.IntroductionFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class IntroductionCusActivity extends BaseActivity implements OptListener {

    @Bind(R.id.view_pager)
    ViewPager viewPager;
    //线性布局的返回键
    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    //返回箭头
    @Bind(R.id.iv_back)
    ImageView ivBack;
    //头部标题
    @Bind(R.id.tv_title)
    TextView tvTitle;
    //右边文字
    @Bind(R.id.tv_right)
    TextView tvRight;
    //右边线性布局
    @Bind(R.id.linear_right)
    LinearLayout linearRight;

    /**
     * The list order sets the page index: introductionF is page 0 and introductionSF is page 1,
     * matching the indicator titles.
     */
    private List<Fragment> fragmentList;
    private IntroductionFragment introductionF;
    private IntroductionFragment introductionSF;
    //viewpager适配器
    private IntroductionFragmentAdapter introductionFragmentAdapter;
    @Bind(R.id.id_main_indicator)
    SimpleViewPagerIndicator idMainIndicator;
    //设置当前月
    private String monthTime = "";
    //起始日期
    private String startDayTime = "";
    //结束日期
    private String endDayTime = "";
    //员工ID
    private String personnelId = "";


    @Override
    public int getLayoutResId() {
        return R.layout.activity_introduction_cus;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("转介绍顾客");
        fragmentList = new ArrayList<>();
        //获取外部传递过来的参数
        monthTime = getIntent().getStringExtra("monthTime");
        startDayTime = getIntent().getStringExtra("startDayTime");
        endDayTime = getIntent().getStringExtra("endDayTime");
        personnelId = getIntent().getStringExtra("personnelId");

        // The two pages differ only in their type argument, the TYPE_INTRODUCTION constant versus
        // the literal "introductionSource".
        introductionF = IntroductionFragment.newInstance(monthTime, startDayTime, endDayTime, IntroductionFragment.TYPE_INTRODUCTION, personnelId);
        introductionSF = IntroductionFragment.newInstance(monthTime, startDayTime, endDayTime, "introductionSource", personnelId);
        fragmentList.add(introductionF);
        fragmentList.add(introductionSF);
        introductionFragmentAdapter = new IntroductionFragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(introductionFragmentAdapter);
        viewPager.setCurrentItem(0);
        // Keeps the indicator in step with the pager as it is dragged and when a page settles.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                // Moves the indicator partway between tabs; halfway from page 0 to page 1 gives
                // position 0 and offset 0.5.
                idMainIndicator.scroll(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                // Once a page is selected, the indicator's current index and its tab text colours
                // are updated to match.
                idMainIndicator.setCurrentIndex(position);
                idMainIndicator.setTextColor();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The titles must stay in the same order as fragmentList, or the tabs would name the wrong
        // pages.
        idMainIndicator.setTitles(new String[]{"转介绍顾客", "转介绍来源"});
        idMainIndicator.setOnItemClickListener(new SimpleViewPagerIndicator.OnItemClickListener() {

            @Override
            public void onItemClick(int index) {
                // Tab 0 and tab 1 select the matching page; any other index is ignored.
                switch (index) {
                    case 0:
                        viewPager.setCurrentItem(0);
                        break;
                    case 1:
                        viewPager.setCurrentItem(1);
                        break;
                }
            }
        });
    }

    /**
     * Left empty because this activity starts no requests whose replies would come back here.
     */
    @Override
    public void onSuccess(Message msg) {

    }

    @Override
    public void onFail(Message msg) {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void onOptClick(View view, Object data) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields through the generated ViewBinder when the activity is
        // destroyed.
        ButterKnife.unbind(this);
    }

    /**
     * Tapping the back row closes this screen and returns to the one that launched it.
     */
    @OnClick(R.id.linear_back)
    public void onClick() {
        finish();
    }
}
