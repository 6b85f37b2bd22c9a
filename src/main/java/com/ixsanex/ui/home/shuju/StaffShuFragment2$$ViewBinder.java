/*
 * Wires the fragment's date label, date row and list view to the views found in the given source.
 * Clicks on the date row go to the fragment's onClick through a debouncing listener. unbind nulls
 * the same three fields.
 */
package com.ixsanex.ui.home.shuju;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsanex.R;

public class StaffShuFragment2$$ViewBinder<T extends StaffShuFragment2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.linear_date, "field 'mLinearDate' and method 'onClick'");
    target.mLinearDate = finder.castView(view, R.id.linear_date, "field 'mLinearDate'");
    // The listener goes on the same view just stored in mLinearDate, so the field and the click
    // handler refer to one view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mTvDate = null;
    target.mLinearDate = null;
    target.mRecyclerView = null;
  }
}
