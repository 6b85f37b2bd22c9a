/*
 * Looks up each view of ShopDiagnosisActivity by resource ID through the ButterKnife Finder, casts
 * it and stores it in the matching package-visible field of the target, and attaches click
 * handling to two of those views. bind has to run before the activity uses any of these fields.
 * unbind later sets every one of them back to null. Each lookup carries a description naming the
 * field, and the method where one is wired, so that a missing view can be reported by name.
 */
package com.ixsanex.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsanex.R;

public class ShopDiagnosisActivity$$ViewBinder<T extends ShopDiagnosisActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of lines finds the view and then casts it
    // into the target's field. Order only matters where a listener is attached to the view just
    // found.
    View view;
    // findRequiredView fails instead of returning null when the ID is absent from source, so every
    // field assigned here is non-null once bind completes.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'onClick'");
    target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
    // The listener goes on the back container rather than the icon. DebouncingOnClickListener
    // drops a click that arrives right after a previous one, then forwards to the activity's
    // shared onClick, which branches on the view ID.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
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
    view = finder.findRequiredView(source, R.id.tv_current_turnover, "field 'tvCurrentTurnover'");
    target.tvCurrentTurnover = finder.castView(view, R.id.tv_current_turnover, "field 'tvCurrentTurnover'");
    view = finder.findRequiredView(source, R.id.tv_current_store_volume, "field 'tvCurrentStoreVolume'");
    target.tvCurrentStoreVolume = finder.castView(view, R.id.tv_current_store_volume, "field 'tvCurrentStoreVolume'");
    view = finder.findRequiredView(source, R.id.tv_current_staff_number, "field 'tvCurrentStaffNumber'");
    target.tvCurrentStaffNumber = finder.castView(view, R.id.tv_current_staff_number, "field 'tvCurrentStaffNumber'");
    view = finder.findRequiredView(source, R.id.tv_current_new_customer_number, "field 'tvCurrentNewCustomerNumber'");
    target.tvCurrentNewCustomerNumber = finder.castView(view, R.id.tv_current_new_customer_number, "field 'tvCurrentNewCustomerNumber'");
    view = finder.findRequiredView(source, R.id.tv_day_Bunk_Capacity, "field 'tvDayBunkCapacity'");
    target.tvDayBunkCapacity = finder.castView(view, R.id.tv_day_Bunk_Capacity, "field 'tvDayBunkCapacity'");
    // The start button is the second and last view wired to onClick, so its description names both
    // the field and the method.
    view = finder.findRequiredView(source, R.id.ll_start_diagnosis, "field 'llStartDiagnosis' and method 'onClick'");
    target.llStartDiagnosis = finder.castView(view, R.id.ll_start_diagnosis, "field 'llStartDiagnosis'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls the same twelve fields that bind assigned and leaves the click listeners on the views as
   * they are.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.linearBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.linearRight = null;
    target.linearBg = null;
    target.tvCurrentTurnover = null;
    target.tvCurrentStoreVolume = null;
    target.tvCurrentStaffNumber = null;
    target.tvCurrentNewCustomerNumber = null;
    target.tvDayBunkCapacity = null;
    target.llStartDiagnosis = null;
  }
}
