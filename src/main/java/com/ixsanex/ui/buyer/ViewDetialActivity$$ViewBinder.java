/*
 * Connects the detail screen's views to its fields. bind looks up each required view by id in the
 * source and casts it into the matching field of the target. For the back and right-hand
 * containers it also attaches a debouncing click listener that forwards the tapped view to the
 * target's onClick. unbind clears the same eight fields, so bind must run before any of them is
 * used.
 */
package com.ixsanex.ui.buyer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsanex.R;
import com.ixsanex.frame.ui.view.refresh.SuperSwipeRefreshLayout;

public class ViewDetialActivity$$ViewBinder<T extends com.ixsanex.ui.buyer.ViewDetialActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and the method, and is used to describe this binding
    // if the view cannot be found in the source.
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'onClick'");
    target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
    // The same view is both stored and given the listener; debouncing drops further taps that
    // arrive while an earlier click is still being dispatched, so onClick does not run twice for
    // one quick double tap.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.linear_right, "field 'linearRight' and method 'onClick'");
    target.linearRight = finder.castView(view, R.id.linear_right, "field 'linearRight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ry_view_detail, "field 'ryViewDetail'");
    target.ryViewDetail = finder.castView(view, R.id.ry_view_detail, "field 'ryViewDetail'");
    view = finder.findRequiredView(source, R.id.tv_month_top, "field 'tvMonthTop'");
    target.tvMonthTop = finder.castView(view, R.id.tv_month_top, "field 'tvMonthTop'");
    view = finder.findRequiredView(source, R.id.ll_month, "field 'llMonth'");
    target.llMonth = finder.castView(view, R.id.ll_month, "field 'llMonth'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
  }

  /**
   * Only sets each field bound above back to null; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.linearBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.linearRight = null;
    target.ryViewDetail = null;
    target.tvMonthTop = null;
    target.llMonth = null;
    target.refresh = null;
  }
}
