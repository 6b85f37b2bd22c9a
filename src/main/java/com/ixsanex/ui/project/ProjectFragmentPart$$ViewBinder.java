/*
 * Connects a ProjectFragmentPart to four views of its layout. bind finds each required id in
 * source, casts it and stores it on the target, and unbind sets the same four fields back to null.
 * No click handlers are wired here; item and retry clicks reach the fragment through its own
 * listeners.
 */
package com.ixsanex.ui.project;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ixsanex.R;
import com.ixsanex.frame.ui.view.loadingview.LoadingView;
import com.ixsanex.frame.ui.view.refresh.SuperSwipeRefreshLayout;

public class ProjectFragmentPart$$ViewBinder<T extends ProjectFragmentPart> implements ButterKnife.ViewBinder<T> {
  /**
   * Fails if any of the four ids is absent from the inflated layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.linear, "field 'linear'");
    target.linear = finder.castView(view, R.id.linear, "field 'linear'");
  }

  /**
   * After this, all four bound fields are null.
   */
  @Override public void unbind(T target) {
    target.loadingView = null;
    target.recyclerview = null;
    target.refresh = null;
    target.linear = null;
  }
}
