/*
 * Connects the operation statistics screen's views to the fields of an
 * EmployeeOperationStatisticsActivity. bind looks up each view by its resource ID in source, casts
 * it to the field's type and stores it on the target. It also attaches a debounced click listener
 * to the back row, which calls the activity's onClick. unbind clears the same thirteen fields so
 * the activity no longer holds the views. The activity must be bound before it reads any of these
 * fields, or they are still null.
 */
package com.ixsanex.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixsanex.R;
import com.ixsanex.frame.ui.view.refresh.SuperSwipeRefreshLayout;

/**
 * The type bound T lets one binder also serve subclasses of the statistics activity, since every
 * field it writes is declared there.
 */
public class EmployeeOperationStatisticsActivity$$ViewBinder<T extends EmployeeOperationStatisticsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses the same pattern: find the required view, then cast it into the field. A
   * missing ID or a view of the wrong type throws, and the description string names the field in
   * the error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the click method, because this one view serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'onClick'");
    target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
    // DebouncingOnClickListener passes on only one click of a quick burst, so a double tap on back
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.simpleDraweeView, "field 'simpleDraweeView'");
    target.simpleDraweeView = finder.castView(view, R.id.simpleDraweeView, "field 'simpleDraweeView'");
    view = finder.findRequiredView(source, R.id.tv_staff_name, "field 'tvStaffName'");
    target.tvStaffName = finder.castView(view, R.id.tv_staff_name, "field 'tvStaffName'");
    view = finder.findRequiredView(source, R.id.tv_operate_project, "field 'tvOperateProject'");
    target.tvOperateProject = finder.castView(view, R.id.tv_operate_project, "field 'tvOperateProject'");
    view = finder.findRequiredView(source, R.id.tv_total_performance, "field 'tvTotalPerformance'");
    target.tvTotalPerformance = finder.castView(view, R.id.tv_total_performance, "field 'tvTotalPerformance'");
    view = finder.findRequiredView(source, R.id.tv_total_consumption, "field 'tvTotalConsumption'");
    target.tvTotalConsumption = finder.castView(view, R.id.tv_total_consumption, "field 'tvTotalConsumption'");
    view = finder.findRequiredView(source, R.id.tv_operate_project_number, "field 'tvOperateProjectNumber'");
    target.tvOperateProjectNumber = finder.castView(view, R.id.tv_operate_project_number, "field 'tvOperateProjectNumber'");
    view = finder.findRequiredView(source, R.id.tv_total_performance_number, "field 'tvTotalPerformanceNumber'");
    target.tvTotalPerformanceNumber = finder.castView(view, R.id.tv_total_performance_number, "field 'tvTotalPerformanceNumber'");
    view = finder.findRequiredView(source, R.id.tv_total_consumption_number, "field 'tvTotalConsumptionNumber'");
    target.tvTotalConsumptionNumber = finder.castView(view, R.id.tv_total_consumption_number, "field 'tvTotalConsumptionNumber'");
    // llLay is bound here, but only the field is set; no click handler is attached to it.
    view = finder.findRequiredView(source, R.id.ll_lay, "field 'llLay'");
    target.llLay = finder.castView(view, R.id.ll_lay, "field 'llLay'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
  }

  /**
   * Nulls every field set in bind, in the same order, so the released views are no longer
   * reachable from the target after unbind.
   */
  @Override public void unbind(T target) {
    target.linearBack = null;
    target.tvTitle = null;
    target.simpleDraweeView = null;
    target.tvStaffName = null;
    target.tvOperateProject = null;
    target.tvTotalPerformance = null;
    target.tvTotalConsumption = null;
    target.tvOperateProjectNumber = null;
    target.tvTotalPerformanceNumber = null;
    target.tvTotalConsumptionNumber = null;
    target.llLay = null;
    target.recyclerView = null;
    target.refresh = null;
  }
}
