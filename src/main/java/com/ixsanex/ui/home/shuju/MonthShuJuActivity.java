package com.ixsanex.ui.home.shuju;

import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixsanex.R;
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.ui.home.shuju.adapter.PagerAdapter;

import java.util.ArrayList;

/**
 * 功能：月业绩
 * The shop's performance of the month in extra month ("yyyy-MM"), one tab per card type: time
 * card, count card and stored-value card, each listing that type's transactions and their total.
 */
public class MonthShuJuActivity extends BaseActivity {
    private String[] titles = {"时间卡", "次卡", "储值卡"};

    @Override
    public int getLayoutResId() {
        return R.layout.activity_yeji_shuju;
    }

    @Override
    public void init() {
        String month = getIntent().getStringExtra("month");
        TextView title = (TextView) findViewById(R.id.tv_title);
        String[] d = TextUtils.isEmpty(month) ? new String[0] : month.split("-");
        title.setText(d.length == 2 ? d[0] + "年" + d[1] + "月业绩" : "月业绩");
        View back = findViewById(R.id.linear_back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(TimeCardFragment.newInstance(month));
        fragments.add(CiCardFragment.newInstance(month));
        fragments.add(ChuZhiCardFragment.newInstance(month));
        ViewPager viewpager = (ViewPager) findViewById(R.id.viewpager);
        viewpager.setAdapter(new PagerAdapter(getSupportFragmentManager(), fragments, titles));
        viewpager.setOffscreenPageLimit(3);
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
