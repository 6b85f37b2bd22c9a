/*
 * Finds the count label and the list view in the inflated layout, then casts and stores them into
 * the fragment's fields. A view that is missing or of the wrong type fails with the quoted field
 * name. unbind sets both fields back to null.
 */
package com.ixsanex.ui.home.shuju;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixsanex.R;

public class ProjectShuJuPuJiLvFragment$$ViewBinder<T extends ProjectShuJuPuJiLvFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
    target.mTvNum = (TextView) finder.castView(view, R.id.tv_num, "field 'mTvNum'");
    view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
  }

  /**
   * Only the fields are cleared; the views themselves are left unchanged.
   */
  @Override public void unbind(T target) {
    target.mTvNum = null;
    target.mRecyclerView = null;
  }
}
