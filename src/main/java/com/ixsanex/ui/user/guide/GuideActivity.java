/*
 * A full-screen, three-page intro. init binds the views, builds the three fragments into a pager
 * adapter, and attaches a page listener. On each page change the listener shows the current page's
 * indicator icon and turns the other two gray. onDestroy unbinds the views; the data and message
 * callbacks do nothing here.
 */
package com.ixsanex.ui.user.guide;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixsanex.R;
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.ui.user.adapter.GuideFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {
    @Bind(R.id.pager)
    ViewPager pager;
    @Bind(R.id.iv_one)
    ImageView ivOne;
    @Bind(R.id.iv_two)
    ImageView ivTwo;
    @Bind(R.id.iv_three)
    ImageView ivThree;
    private GuideFragmentAdapter guideFragmentAdapter;
    private GuideOneFragment guideOneFragment;
    private GuideTwoFragment guideTwoFragment;
    private GuideThreeFragment guideThreeFragment;
    /**
     * The order of the adds sets the page order: index 0, 1 and 2 match ivOne, ivTwo and ivThree
     * in the page listener.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_guide;
    }

    @Override
    public void init() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Binding must come before any use of pager or the indicator images, because those fields
        // stay null until this call.
        ButterKnife.bind(this);
        guideOneFragment = GuideOneFragment.newInstance();
        guideTwoFragment = GuideTwoFragment.newInstance();
        guideThreeFragment = GuideThreeFragment.newInstance();
        fragmentList.add(guideOneFragment);
        fragmentList.add(guideTwoFragment);
        fragmentList.add(guideThreeFragment);
        guideFragmentAdapter = new GuideFragmentAdapter(getSupportFragmentManager(), fragmentList);
        pager.setAdapter(guideFragmentAdapter);
        // A limit of 3 with only three pages keeps every fragment alive, so swiping back never
        // recreates one.
        pager.setOffscreenPageLimit(3);
        pager.setCurrentItem(0);

        // The listener is attached after setCurrentItem(0), so no callback fires for the first
        // page; the first indicator state comes from the layout.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each branch also resets the other two images. For example, moving from page 2 to
                // page 1 sets ivTwo to its icon and ivOne and ivThree to gray; positions above 2
                // change nothing.
                if (position == 0) {
                    ivOne.setBackgroundResource(R.drawable.one_icon);
                    ivTwo.setBackgroundResource(R.drawable.gry);
                    ivThree.setBackgroundResource(R.drawable.gry);
                } else if (position == 1) {
                    ivTwo.setBackgroundResource(R.drawable.two_icon);
                    ivThree.setBackgroundResource(R.drawable.gry);
                    ivOne.setBackgroundResource(R.drawable.gry);

                } else if (position == 2) {
                    ivThree.setBackgroundResource(R.drawable.three_icon);
                    ivOne.setBackgroundResource(R.drawable.gry);
                    ivTwo.setBackgroundResource(R.drawable.gry);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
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
