package com.ixsanex.ui.home.shuju;

import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.ixsanex.R;
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.ui.home.shuju.adapter.PagerAdapter;

import java.util.ArrayList;

/**
 * 功能：项目数据
 * The current shop's projects in two tabs: ranked by performance for a month, and their
 * popularity among the shop's customers.
 */
public class ProjectShuJuActivity extends BaseActivity {
    private String[] titles = {"业绩排行", "普及率"};

    @Override
    public int getLayoutResId() {
        return R.layout.activity_yeji_shuju;
    }

    @Override
    public void init() {
        ((TextView) findViewById(R.id.tv_title)).setText("项目数据");
        View back = findViewById(R.id.linear_back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(ProjectShuJuYeJiPaiHangFragment.newInstance());
        fragments.add(ProjectShuJuPuJiLvFragment.newInstance());
        ViewPager viewpager = (ViewPager) findViewById(R.id.viewpager);
        viewpager.setAdapter(new PagerAdapter(getSupportFragmentManager(), fragments, titles));
        viewpager.setOffscreenPageLimit(2);
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewpager);
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onSuccess(Message msg) {
    }

    @Override
    public void onFail(Message msg) {
    }
}
