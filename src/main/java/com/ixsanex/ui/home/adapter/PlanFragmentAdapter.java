package com.ixsanex.ui.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.ixsanex.ui.project.adapter.IntroductionFragmentAdapter;

import java.util.List;

/**
 * The pages of the staff log screen (PlanDetailsActivity): the given fragments, in order.
 */
public class PlanFragmentAdapter extends IntroductionFragmentAdapter {

    public PlanFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
