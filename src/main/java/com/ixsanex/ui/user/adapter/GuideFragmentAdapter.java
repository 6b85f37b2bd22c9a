package com.ixsanex.ui.user.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.ixsanex.ui.project.adapter.IntroductionFragmentAdapter;

import java.util.List;

/** The guide's pages, one fragment each, in list order. */
public class GuideFragmentAdapter extends IntroductionFragmentAdapter {

    public GuideFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
