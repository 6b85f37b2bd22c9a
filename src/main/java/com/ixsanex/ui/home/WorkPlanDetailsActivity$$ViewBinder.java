/*
 * Connects the views of the monthly work-plan detail screen to fields of WorkPlanDetailsActivity
 * and attaches click listeners. It does this by looking up each id through ButterKnife's Finder
 * and casting it to the field's type. The back container calls two activity methods per click, and
 * the right container is listened to without being stored in a field. unbind nulls each stored
 * field.
 */
package com.ixsanex.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsanex.R;

public class WorkPlanDetailsActivity$$ViewBinder<T extends WorkPlanDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both the OnClick(View) and onClick() handlers are bound to linear_back, so one tap calls
    // OnClick first and then onClick, each of which calls finish.
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack', method 'OnClick', and method 'onClick'");
    target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClick(p0);
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_staff_name, "field 'tvStaffName'");
    target.tvStaffName = finder.castView(view, R.id.tv_staff_name, "field 'tvStaffName'");
    view = finder.findRequiredView(source, R.id.tv_month, "field 'tvMonth'");
    target.tvMonth = finder.castView(view, R.id.tv_month, "field 'tvMonth'");
    // The RecyclerView and the refresh layout must exist in the layout, or findRequiredView fails
    // naming the field.
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    // linear_right has no matching field, so only a listener is attached; the activity's switch
    // has no case for it, so the tap has no effect.
    view = finder.findRequiredView(source, R.id.linear_right, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Only the five stored fields are nulled; the listeners remain on their views.
   */
  @Override public void unbind(T target) {
    target.linearBack = null;
    target.tvTitle = null;
    target.tvStaffName = null;
    target.tvMonth = null;
    target.recycleview = null;
    target.refresh = null;
  }
}
