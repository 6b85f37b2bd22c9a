/*
 * Connects RiZhiFragment's annotated fields to its inflated layout. bind looks up five required
 * views by id, casts each to its field type and stores it on the target. It also wires the filter
 * TextView so a tap calls target.onClick(). unbind clears the same five fields, so the fields hold
 * views only between the two calls.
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

public class RiZhiFragment$$ViewBinder<T extends com.ixsanex.ui.home.RiZhiFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the exception message when the id is missing or the
    // view has the wrong type, so a broken layout fails here rather than later with a null field.
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = (LoadingView) finder.castView(view, R.id.loadingView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = (RecyclerView) finder.castView(view, R.id.recycleview, "field 'recycleview'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = (SuperSwipeRefreshLayout) finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = (TextView) finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_screen, "field 'tvScreen' and method 'onClick'");
    target.tvScreen = (TextView) finder.castView(view, R.id.tv_screen, "field 'tvScreen'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.loadingView = null;
    target.recycleview = null;
    target.refresh = null;
    target.tvDate = null;
    target.tvScreen = null;
  }
}
