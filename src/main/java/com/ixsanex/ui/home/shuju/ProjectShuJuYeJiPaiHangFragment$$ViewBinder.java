/*
 * Binds the date label, the clickable date row and the list view of the ranking fragment to its
 * fields. The date row also gets a click listener that forwards to the fragment's onClick. unbind
 * clears the three fields.
 */
package com.ixsanex.ui.home.shuju;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsanex.R;

public class ProjectShuJuYeJiPaiHangFragment$$ViewBinder<T extends ProjectShuJuYeJiPaiHangFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = (TextView) finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    // The description names both the field and the method, so a missing view reports both of the
    // uses that need it.
    view = (View) finder.findRequiredView(source, R.id.linear_date, "field 'mLinearDate' and method 'onClick'");
    target.mLinearDate = (LinearLayout) finder.castView(view, R.id.linear_date, "field 'mLinearDate'");
    // DebouncingOnClickListener drops a second click that lands right after the first, so one tap
    // opens the picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
  }

  /**
   * The click listener set in bind stays on the view; only the field references are released.
   */
  @Override public void unbind(T target) {
    target.mTvDate = null;
    target.mLinearDate = null;
    target.mRecyclerView = null;
  }
}
