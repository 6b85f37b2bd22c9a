/*
 * Connects MyCalendarActivity's annotated fields to the views in its layout and sends clicks back
 * to the activity. bind looks up each view by resource id through the finder, casts it to the
 * field's declared type and stores it on the target. The back row and both month arrows also get a
 * click listener that forwards to target.onClick. unbind sets the same eleven fields back to null.
 */
package com.ixsanex.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsanex.R;
import com.ixsanex.frame.ui.view.loadingview.LoadingView;
import com.ixsanex.frame.widget.WheelView;
import com.ixsanex.ui.home.view.MyGridView;

public class MyCalendarActivity$$ViewBinder<T extends MyCalendarActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is missing from the
    // layout, so every binding here is mandatory.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'onClick'");
    target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so one
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_last_month, "field 'tvLastMonth' and method 'onClick'");
    target.tvLastMonth = finder.castView(view, R.id.tv_last_month, "field 'tvLastMonth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_next_month, "field 'tvNextMonth' and method 'onClick'");
    target.tvNextMonth = finder.castView(view, R.id.tv_next_month, "field 'tvNextMonth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.linear_right, "field 'linearRight'");
    target.linearRight = finder.castView(view, R.id.linear_right, "field 'linearRight'");
    // loadingView, gridView and wheelMonth are custom widgets, so castView relies on the layout
    // declaring those same classes at these ids.
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.grid_view, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.grid_view, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.tv_year, "field 'tvYear'");
    target.tvYear = finder.castView(view, R.id.tv_year, "field 'tvYear'");
    view = finder.findRequiredView(source, R.id.wheel_month, "field 'wheelMonth'");
    target.wheelMonth = finder.castView(view, R.id.wheel_month, "field 'wheelMonth'");
  }

  /**
   * Only the fields are cleared here; the click listeners set in bind stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.linearBack = null;
    target.tvLastMonth = null;
    target.tvTitle = null;
    target.tvNextMonth = null;
    target.tvRight = null;
    target.linearRight = null;
    target.loadingView = null;
    target.gridView = null;
    target.tvYear = null;
    target.wheelMonth = null;
  }
}
