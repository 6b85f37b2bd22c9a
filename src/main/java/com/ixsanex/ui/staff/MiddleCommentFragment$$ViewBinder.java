/*
 * Generated ButterKnife binder: bind finds the recycler view and the refresh layout in the
 * inflated view and assigns them to the fragment's fields, failing with the quoted field name if
 * either is absent. unbind nulls both fields.
 */
package com.ixsanex.ui.staff;

import android.view.View;

import butterknife.ButterKnife;

import com.ixsanex.R;

public class MiddleCommentFragment$$ViewBinder<T extends com.ixsanex.ui.staff.MiddleCommentFragment> implements ButterKnife.ViewBinder<T> {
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
