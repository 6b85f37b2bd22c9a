/*
 * Connects the store capacity calculation screen's view fields to the views in its inflated
 * layout, looking each one up by resource id and casting it to the field's declared type. The four
 * containers that react to taps (back, start time, end time and calculate) each get a debounced
 * listener that passes the tapped view to the activity's single onClick method, which then
 * branches on the view id. The activity's init is what triggers bind, and onDestroy triggers
 * unbind, which clears every field it set.
 */
package com.ixsanex.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsanex.R;

public class StoreCapacityCalculationActivity$$ViewBinder<T extends StoreCapacityCalculationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for each lookup, because every field cast and listener registration
    // only needs the view found just before it.
    View view;
    // A required lookup fails at once if the layout has no view with this id, and the quoted text
    // names the field in that error message.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The description names both the field and onClick because this view also receives a click
    // listener below.
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'onClick'");
    target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // Every listener forwards to the same target method, so a new clickable id only has an
          // effect if onClick has a case for it.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.linear_right, "field 'linearRight'");
    target.linearRight = finder.castView(view, R.id.linear_right, "field 'linearRight'");
    view = finder.findRequiredView(source, R.id.linear_bg, "field 'linearBg'");
    target.linearBg = finder.castView(view, R.id.linear_bg, "field 'linearBg'");
    view = finder.findRequiredView(source, R.id.et_bed_number, "field 'etBedNumber'");
    target.etBedNumber = finder.castView(view, R.id.et_bed_number, "field 'etBedNumber'");
    view = finder.findRequiredView(source, R.id.et_averager_time, "field 'etAveragerTime'");
    target.etAveragerTime = finder.castView(view, R.id.et_averager_time, "field 'etAveragerTime'");
    view = finder.findRequiredView(source, R.id.tv_up_work_time, "field 'tvUpWorkTime'");
    target.tvUpWorkTime = finder.castView(view, R.id.tv_up_work_time, "field 'tvUpWorkTime'");
    // This view both fills a field and opens the start-time picker through onClick.
    view = finder.findRequiredView(source, R.id.ll_up_work_time, "field 'llUpWorkTime' and method 'onClick'");
    target.llUpWorkTime = finder.castView(view, R.id.ll_up_work_time, "field 'llUpWorkTime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_down_work_time, "field 'tvDownWorkTime'");
    target.tvDownWorkTime = finder.castView(view, R.id.tv_down_work_time, "field 'tvDownWorkTime'");
    // This view fills a field and, through onClick, opens the end-time picker.
    view = finder.findRequiredView(source, R.id.ll_down_work_time, "field 'llDownWorkTime' and method 'onClick'");
    target.llDownWorkTime = finder.castView(view, R.id.ll_down_work_time, "field 'llDownWorkTime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_staff_number, "field 'etStaffNumber'");
    target.etStaffNumber = finder.castView(view, R.id.et_staff_number, "field 'etStaffNumber'");
    view = finder.findRequiredView(source, R.id.et_customer_pay_number, "field 'etCustomerPayNumber'");
    target.etCustomerPayNumber = finder.castView(view, R.id.et_customer_pay_number, "field 'etCustomerPayNumber'");
    view = finder.findRequiredView(source, R.id.et_need_work_time, "field 'etNeedWorkTime'");
    target.etNeedWorkTime = finder.castView(view, R.id.et_need_work_time, "field 'etNeedWorkTime'");
    view = finder.findRequiredView(source, R.id.et_active_customer_number, "field 'etActiveCustomerNumber'");
    target.etActiveCustomerNumber = finder.castView(view, R.id.et_active_customer_number, "field 'etActiveCustomerNumber'");
    // Tapping this container is what starts validation and the calculation request in onClick.
    view = finder.findRequiredView(source, R.id.ll_calculation, "field 'llCalculation' and method 'onClick'");
    target.llCalculation = finder.castView(view, R.id.ll_calculation, "field 'llCalculation'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields releases the activity's references to the views and leaves the listeners
    // untouched, so nothing in the activity may touch these fields after unbind.
    target.ivBack = null;
    target.linearBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.linearRight = null;
    target.linearBg = null;
    target.etBedNumber = null;
    target.etAveragerTime = null;
    target.tvUpWorkTime = null;
    target.llUpWorkTime = null;
    target.tvDownWorkTime = null;
    target.llDownWorkTime = null;
    target.etStaffNumber = null;
    target.etCustomerPayNumber = null;
    target.etNeedWorkTime = null;
    target.etActiveCustomerNumber = null;
    target.llCalculation = null;
  }
}
