package com.ixsanex.ui.project.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The pages of a ViewPager, one fragment each, in list order. Serves every tabbed screen that
 * hands it a ready list of fragments (projects, a staff member's customers by rank, referrals,
 * comments).
 */
public class IntroductionFragmentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragmentList;

    public IntroductionFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
