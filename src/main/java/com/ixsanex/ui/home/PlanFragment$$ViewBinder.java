/*
 * Wires PlanFragment's annotated view fields to the views found in a given source by resource id,
 * and clears them again on unbind. bind looks up each required view through the Finder and casts
 * it to the field's type. It also attaches a debouncing click listener to the screen-filter text
 * that calls the fragment's onClick.
 */
package com.ixsanex.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsanex.R;
import com.ixsanex.frame.ui.view.loadingview.LoadingView;
import com.ixsanex.frame.ui.view.refresh.SuperSwipeRefreshLayout;

public class PlanFragment$$ViewBinder<T extends com.ixsanex.ui.home.PlanFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_screen, "field 'tvScreen' and method 'onClick'");
    target.tvScreen = finder.castView(view, R.id.tv_screen, "field 'tvScreen'");
    // The listener captures target, so every debounced tap on this view runs onClick on the same
    // fragment that was bound.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick();
        }
      });
  }

  /**
   * Nulling the fields drops the fragment's references to the views, so any use of these fields
   * after unbind finds null.
   */
  @Override public void unbind(T target) {
    target.recycleview = null;
    target.loadingView = null;
    target.refresh = null;
    target.tvDate = null;
    target.tvScreen = null;
  }
}
