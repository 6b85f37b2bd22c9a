/*
 * Fills the view fields of a CustomerFragmentTwo from an inflated layout and clears them again.
 * bind looks up each required id through the Finder, casts the view to the field's type and stores
 * it on the target. Four of those views also get a listener that forwards clicks to the target's
 * OnClick. unbind sets the same 22 fields back to null, so the fragment may touch them only
 * between bind and unbind.
 */
package com.ixsanex.ui.buyer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsanex.R;

/**
 * The bound on T lets this binder serve CustomerFragmentTwo and any subclass of it, since it
 * writes only fields declared on that class.
 */
public class CustomerFragmentTwo$$ViewBinder<T extends com.ixsanex.ui.buyer.CustomerFragmentTwo> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming this description when the id is not in the
    // layout, so every id bound here must exist in the inflated layout. The description mentions
    // OnClick because this view also gets a click listener.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'OnClick'");
    // castView checks the found view against the field type and fails with the field description
    // when they do not match.
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener collapses rapid repeated taps into one call, so a double tap on the
    // back icon starts one screen instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views without a listener are only looked up and stored.
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack'");
    target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    // The right toolbar area and both arrow areas below use the same forwarding listener, so
    // OnClick has to tell them apart by view id.
    view = finder.findRequiredView(source, R.id.linear_right, "field 'linearRight' and method 'OnClick'");
    target.linearRight = finder.castView(view, R.id.linear_right, "field 'linearRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_toolbar, "field 'rlToolbar'");
    target.rlToolbar = finder.castView(view, R.id.rl_toolbar, "field 'rlToolbar'");
    view = finder.findRequiredView(source, R.id.linear_bg, "field 'linearBg'");
    target.linearBg = finder.castView(view, R.id.linear_bg, "field 'linearBg'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.iv_arrow_left, "field 'ivArrowLeft'");
    target.ivArrowLeft = finder.castView(view, R.id.iv_arrow_left, "field 'ivArrowLeft'");
    view = finder.findRequiredView(source, R.id.ll_arrow_left, "field 'llArrowLeft' and method 'OnClick'");
    target.llArrowLeft = finder.castView(view, R.id.ll_arrow_left, "field 'llArrowLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.iv_arrow_right, "field 'ivArrowRight'");
    target.ivArrowRight = finder.castView(view, R.id.iv_arrow_right, "field 'ivArrowRight'");
    view = finder.findRequiredView(source, R.id.ll_arrow_right, "field 'llArrowRight' and method 'OnClick'");
    target.llArrowRight = finder.castView(view, R.id.ll_arrow_right, "field 'llArrowRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.llTop = finder.castView(view, R.id.ll_top, "field 'llTop'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    // The field named dialog holds a TextView that the fragment later hands to the side bar.
    view = finder.findRequiredView(source, R.id.dialog, "field 'dialog'");
    target.dialog = finder.castView(view, R.id.dialog, "field 'dialog'");
    view = finder.findRequiredView(source, R.id.sidrbar, "field 'sidrbar'");
    target.sidrbar = finder.castView(view, R.id.sidrbar, "field 'sidrbar'");
    view = finder.findRequiredView(source, R.id.recycler_screen, "field 'recyclerScreen'");
    target.recyclerScreen = finder.castView(view, R.id.recycler_screen, "field 'recyclerScreen'");
    view = finder.findRequiredView(source, R.id.linear, "field 'linear'");
    target.linear = finder.castView(view, R.id.linear, "field 'linear'");
    view = finder.findRequiredView(source, R.id.rl_screen, "field 'rlScreen'");
    target.rlScreen = finder.castView(view, R.id.rl_screen, "field 'rlScreen'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.linearBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.linearRight = null;
    target.rlToolbar = null;
    target.linearBg = null;
    target.loadingView = null;
    target.tv1 = null;
    target.ivArrowLeft = null;
    target.llArrowLeft = null;
    target.tv2 = null;
    target.ivArrowRight = null;
    target.llArrowRight = null;
    target.llTop = null;
    target.recyclerView = null;
    target.dialog = null;
    target.sidrbar = null;
    target.recyclerScreen = null;
    target.linear = null;
    target.rlScreen = null;
    target.refresh = null;
  }
}
