/*
 * Wires tv1, recyclerview and refresh from the layout into TimeCardFragment2's fields and nulls
 * them on unbind.
 */
package com.ixsanex.ui.home.shuju;

import android.view.View;

import butterknife.ButterKnife;

import com.ixsanex.R;

public class TimeCardFragment2$$ViewBinder<T extends TimeCardFragment2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv1, "field 'mTv1'");
    // Each lookup is required, so a layout missing one of these ids fails at bind time instead of
    // leaving a null field.
    target.mTv1 = finder.castView(view, R.id.tv1, "field 'mTv1'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, R.id.recyclerview, "field 'mRecyclerview'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'mRefresh'");
    target.mRefresh = finder.castView(view, R.id.refresh, "field 'mRefresh'");
  }

  @Override
  public void unbind(T target) {
    // After this the fragment holds no view references until it is bound again.
    target.mTv1 = null;
    target.mRecyclerview = null;
    target.mRefresh = null;
  }
}
