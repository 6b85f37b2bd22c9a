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
import java.util.Arrays;

/**
 * A figures screen of tabs (activity_yeji_shuju): a title, the back button, and one fragment under
 * each tab title. The fragments load their own data.
 */
public abstract class TabsActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_yeji_shuju;
    }

    /** Shows the title and the tabs; titles pair with fragments by position, all kept alive. */
    protected void showTabs(String title, String[] titles, Fragment... fragments) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        View back = findViewById(R.id.linear_back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ViewPager viewpager = (ViewPager) findViewById(R.id.viewpager);
        viewpager.setAdapter(new PagerAdapter(getSupportFragmentManager(),
                new ArrayList<>(Arrays.asList(fragments)), titles));
        viewpager.setOffscreenPageLimit(fragments.length);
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
