/*
 * Fills the customer screen's view fields from the layout and attaches debounced tap listeners to
 * the left and right header areas; both listeners call the target's OnClick with the tapped view.
 * unbind nulls the twelve fields that bind set.
 */
package com.ixsanex.ui.staff.datastatistics;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsanex.R;

public class CustomerActivity$$ViewBinder<T extends CustomerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    // findRequiredView throws if the id is absent, naming the quoted field and method in the
    // error, so both header areas must exist in the layout.
    view = finder.findRequiredView(source, R.id.linear_left, "field 'linearLeft' and method 'OnClick'");
    target.linearLeft = finder.castView(view, R.id.linear_left, "field 'linearLeft'");
    // Passing p0 lets OnClick tell the two header areas apart by view id. The debouncing listener
    // also drops a second tap that arrives before the first has been processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ll_select, "field 'llSelect'");
    target.llSelect = finder.castView(view, R.id.ll_select, "field 'llSelect'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.linear_right, "field 'linearRight' and method 'OnClick'");
    target.linearRight = finder.castView(view, R.id.linear_right, "field 'linearRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
    target.mLoadingView = finder.castView(view, R.id.loadingView, "field 'mLoadingView'");
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    // The dialog TextView bound here is later handed to the side bar by the activity, so both ids
    // must be present together.
    view = finder.findRequiredView(source, R.id.dialog, "field 'mDialog'");
    target.mDialog = finder.castView(view, R.id.dialog, "field 'mDialog'");
    view = finder.findRequiredView(source, R.id.sidrbar, "field 'mSidrbar'");
    target.mSidrbar = finder.castView(view, R.id.sidrbar, "field 'mSidrbar'");
    view = finder.findRequiredView(source, R.id.linear, "field 'linear'");
    target.linear = finder.castView(view, R.id.linear, "field 'linear'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each bound field releases the views once the activity is destroyed and
    // ButterKnife.unbind has been called.
    target.ivLeft = null;
    target.linearLeft = null;
    target.tvTitle = null;
    target.llSelect = null;
    target.tvRight = null;
    target.linearRight = null;
    target.mLoadingView = null;
    target.magicIndicator = null;
    target.mViewPager = null;
    target.mDialog = null;
    target.mSidrbar = null;
    target.linear = null;
  }
}
