/*
 * Binds GoodCommentFragment's recyclerview and refresh fields to the views with matching ids in
 * the given source, and nulls them on unbind. A missing id makes bind fail with the quoted field
 * description.
 */
package com.ixsanex.ui.staff;

import android.view.View;

import butterknife.ButterKnife;

import com.ixsanex.R;

public class GoodCommentFragment$$ViewBinder<T extends com.ixsanex.ui.staff.GoodCommentFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerview = null;
    target.refresh = null;
  }
}
