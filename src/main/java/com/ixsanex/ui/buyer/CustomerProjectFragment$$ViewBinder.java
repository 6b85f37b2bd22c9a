/*
 * Finds the list and the pull-to-refresh layout by id in the given source and stores them on the
 * fragment; unbind clears both. findRequiredView fails with the field description when either id
 * is missing.
 */
package com.ixsanex.ui.buyer;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ixsanex.R;
import com.ixsanex.frame.ui.view.refresh.SuperSwipeRefreshLayout;

public class CustomerProjectFragment$$ViewBinder<T extends CustomerProjectFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
  }

  @Override public void unbind(T target) {
    target.recyclerview = null;
    target.refresh = null;
  }
}
