/*
 * Wires CiCardFragment2's three view fields to views found by id in the given source, and clears
 * them again on unbind. Each lookup goes through findRequiredView and then castView. A missing id
 * or a view of the wrong type therefore fails at bind time, and the error text carries the quoted
 * field name.
 */
package com.ixsanex.ui.home.shuju;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixsanex.R;
import com.ixsanex.frame.ui.view.refresh.SuperSwipeRefreshLayout;

public class CiCardFragment2$$ViewBinder<T extends com.ixsanex.ui.home.shuju.CiCardFragment2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv1, "field 'mTv1'");
    target.mTv1 = finder.castView(view, R.id.tv1, "field 'mTv1'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, R.id.recyclerview, "field 'mRecyclerview'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'mRefresh'");
    target.mRefresh = finder.castView(view, R.id.refresh, "field 'mRefresh'");
  }

  @Override
  public void unbind(T target) {
    target.mTv1 = null;
    target.mRecyclerview = null;
    target.mRefresh = null;
  }
}
