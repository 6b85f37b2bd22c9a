/*
 * Connects YeJiActivity's toolbar, background, tab and pager views to its fields, and routes
 * clicks on the back area to its OnClick method. Every id is looked up as a required view, so the
 * activity layout must contain all nine or binding fails. unbind only nulls the fields; the click
 * listener stays on the view.
 */
package com.ixsanex.ui.home.shuju;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsanex.R;

public class YeJiActivity$$ViewBinder<T extends YeJiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // The description names both the field and the method, so a failed lookup reports both uses of
    // the view.
    view = finder.findRequiredView(source, R.id.linear_back, "field 'mLinearBack' and method 'OnClick'");
    target.mLinearBack = finder.castView(view, R.id.linear_back, "field 'mLinearBack'");
    // DebouncingOnClickListener filters repeat clicks that arrive before the first one is handled,
    // so a quick double tap does not call OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, whose id OnClick switches on.
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.linear_right, "field 'mLinearRight'");
    target.mLinearRight = finder.castView(view, R.id.linear_right, "field 'mLinearRight'");
    view = finder.findRequiredView(source, R.id.rl_toolbar, "field 'mRlToolbar'");
    target.mRlToolbar = finder.castView(view, R.id.rl_toolbar, "field 'mRlToolbar'");
    view = finder.findRequiredView(source, R.id.linear_bg, "field 'mLinearBg'");
    target.mLinearBg = finder.castView(view, R.id.linear_bg, "field 'mLinearBg'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabs'");
    target.mTabs = finder.castView(view, R.id.tabs, "field 'mTabs'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'");
    target.mViewpager = finder.castView(view, R.id.viewpager, "field 'mViewpager'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field drops the activity's view references; they stay null until it is bound
    // again.
    target.mIvBack = null;
    target.mLinearBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mLinearRight = null;
    target.mRlToolbar = null;
    target.mLinearBg = null;
    target.mTabs = null;
    target.mViewpager = null;
  }
}
