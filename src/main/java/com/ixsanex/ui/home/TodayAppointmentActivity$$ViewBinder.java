/*
 * Connects TodayAppointmentActivity's view fields to the inflated layout and clears them again.
 * bind looks up each id in the source, casts it to the field's declared type and stores it on the
 * target. It also hooks debounced click listeners onto the two header containers, and both forward
 * to target.onClick. unbind nulls every field that bind set, so it pairs with a completed bind.
 */
package com.ixsanex.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsanex.R;
import com.ixsanex.frame.ui.view.loadingview.LoadingView;
import com.ixsanex.ui.home.view.grilview.BaseGridView;
import com.ixsanex.ui.home.view.scrollview.MyScrollview;

public class TodayAppointmentActivity$$ViewBinder<T extends TodayAppointmentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a layout lacking any of these ids makes bind
   * throw, with the quoted description naming the missing field; here the source is the activity
   * handed over by ButterKnife.bind(this).
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView converts the found View to the type the field expects, so a layout widget of a
    // different type fails at bind time rather than at first use.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'onClick'");
    target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // so rapid repeated taps on the back container reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.linear_right, "field 'linearRight' and method 'onClick'");
    target.linearRight = finder.castView(view, R.id.linear_right, "field 'linearRight'");
    // Same forwarding for the right header container; onClick tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_toolbar, "field 'rlToolbar'");
    target.rlToolbar = finder.castView(view, R.id.rl_toolbar, "field 'rlToolbar'");
    view = finder.findRequiredView(source, R.id.linear_bg, "field 'linearBg'");
    target.linearBg = finder.castView(view, R.id.linear_bg, "field 'linearBg'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.recycler_view_left, "field 'recyclerViewLeft'");
    target.recyclerViewLeft = finder.castView(view, R.id.recycler_view_left, "field 'recyclerViewLeft'");
    view = finder.findRequiredView(source, R.id.scrollview_left, "field 'scrollviewLeft'");
    target.scrollviewLeft = finder.castView(view, R.id.scrollview_left, "field 'scrollviewLeft'");
    view = finder.findRequiredView(source, R.id.recycler_view_top, "field 'recyclerViewTop'");
    target.recyclerViewTop = finder.castView(view, R.id.recycler_view_top, "field 'recyclerViewTop'");
    view = finder.findRequiredView(source, R.id.grid_view, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.grid_view, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.scrollView_body, "field 'scrollViewBody'");
    target.scrollViewBody = finder.castView(view, R.id.scrollView_body, "field 'scrollViewBody'");
  }

  /**
   * Clears the same 14 fields bind assigned, so the activity no longer holds its views; the
   * activity triggers this from onDestroy via ButterKnife.unbind.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.linearBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.linearRight = null;
    target.rlToolbar = null;
    target.linearBg = null;
    target.loadingView = null;
    target.tvDate = null;
    target.recyclerViewLeft = null;
    target.scrollviewLeft = null;
    target.recyclerViewTop = null;
    target.gridView = null;
    target.scrollViewBody = null;
  }
}
