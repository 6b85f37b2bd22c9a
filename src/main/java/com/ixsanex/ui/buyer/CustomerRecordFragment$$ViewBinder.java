/*
 * Looks up the record list and the pull-to-refresh layout in the given source by id, casts them
 * into the fragment's fields, and nulls both fields again on unbind so the fragment keeps no view
 * references after teardown.
 */
package com.ixsanex.ui.buyer;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ixsanex.R;
import com.ixsanex.frame.ui.view.refresh.SuperSwipeRefreshLayout;

public class CustomerRecordFragment$$ViewBinder<T extends CustomerRecordFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The text passed with each lookup names the field and appears in the error raised when the id
    // is missing from the layout.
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
