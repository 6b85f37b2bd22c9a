/*
 * Connects the store-capacity result screen to its layout. bind finds seventeen views by resource
 * id, casts each to its field's type and stores it on the target. It also attaches debounced click
 * listeners to the back container and the recalculate container, and both listeners call the
 * target's onClick. unbind sets the same seventeen fields back to null. Thirteen of the views are
 * the text views the target fills with day, month and year figures.
 */
package com.ixsanex.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsanex.R;

public class CalculationResultActivity$$ViewBinder<T extends CalculationResultActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. If the layout lacks one of these ids, or the view found cannot be
   * cast to the field's type, binding stops with an exception whose message includes the quoted
   * description. That is why the linearBack lookup also names the method 'onClick'.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The same lookup result is used for the listener below, so the listener attaches to exactly
    // the view stored in linearBack.
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'onClick'");
    target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
    // Debouncing drops a click that arrives before the previous one has been handled, so a double
    // tap on the back area calls onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The figure views are bound one after another from here on. None of these steps depends on
    // another, so their order has no effect, but each id must exist in the layout with the exact
    // mixed-case spelling used here.
    view = finder.findRequiredView(source, R.id.tv_day_Bunk_Capacity, "field 'tvDayBunkCapacity'");
    target.tvDayBunkCapacity = finder.castView(view, R.id.tv_day_Bunk_Capacity, "field 'tvDayBunkCapacity'");
    view = finder.findRequiredView(source, R.id.tv_day_Operate_ProjectCount, "field 'tvDayOperateProjectCount'");
    target.tvDayOperateProjectCount = finder.castView(view, R.id.tv_day_Operate_ProjectCount, "field 'tvDayOperateProjectCount'");
    view = finder.findRequiredView(source, R.id.tv_day_Personnel_OperateCount, "field 'tvDayPersonnelOperateCount'");
    target.tvDayPersonnelOperateCount = finder.castView(view, R.id.tv_day_Personnel_OperateCount, "field 'tvDayPersonnelOperateCount'");
    view = finder.findRequiredView(source, R.id.tv_month_Operate_ProjectCount, "field 'tvMonthOperateProjectCount'");
    target.tvMonthOperateProjectCount = finder.castView(view, R.id.tv_month_Operate_ProjectCount, "field 'tvMonthOperateProjectCount'");
    view = finder.findRequiredView(source, R.id.tv_month_Personnel_OperateCount, "field 'tvMonthPersonnelOperateCount'");
    target.tvMonthPersonnelOperateCount = finder.castView(view, R.id.tv_month_Personnel_OperateCount, "field 'tvMonthPersonnelOperateCount'");
    view = finder.findRequiredView(source, R.id.tv_month_Personnel_CustomerCount, "field 'tvMonthPersonnelCustomerCount'");
    target.tvMonthPersonnelCustomerCount = finder.castView(view, R.id.tv_month_Personnel_CustomerCount, "field 'tvMonthPersonnelCustomerCount'");
    view = finder.findRequiredView(source, R.id.tv_month_Personnel_TookeenCount, "field 'tvMonthPersonnelTookeenCount'");
    target.tvMonthPersonnelTookeenCount = finder.castView(view, R.id.tv_month_Personnel_TookeenCount, "field 'tvMonthPersonnelTookeenCount'");
    view = finder.findRequiredView(source, R.id.tv_year_Personnel_TookeenCount, "field 'tvYearPersonnelTookeenCount'");
    target.tvYearPersonnelTookeenCount = finder.castView(view, R.id.tv_year_Personnel_TookeenCount, "field 'tvYearPersonnelTookeenCount'");
    view = finder.findRequiredView(source, R.id.tv_year_Personnel_Turnover, "field 'tvYearPersonnelTurnover'");
    target.tvYearPersonnelTurnover = finder.castView(view, R.id.tv_year_Personnel_Turnover, "field 'tvYearPersonnelTurnover'");
    view = finder.findRequiredView(source, R.id.tv_year_Shop_Turnover, "field 'tvYearShopTurnover'");
    target.tvYearShopTurnover = finder.castView(view, R.id.tv_year_Shop_Turnover, "field 'tvYearShopTurnover'");
    view = finder.findRequiredView(source, R.id.tv_year_Shop_MaxTurnover, "field 'tvYearShopMaxTurnover'");
    target.tvYearShopMaxTurnover = finder.castView(view, R.id.tv_year_Shop_MaxTurnover, "field 'tvYearShopMaxTurnover'");
    view = finder.findRequiredView(source, R.id.tv_day_Shop_CustomerCount, "field 'tvDayShopCustomerCount'");
    target.tvDayShopCustomerCount = finder.castView(view, R.id.tv_day_Shop_CustomerCount, "field 'tvDayShopCustomerCount'");
    view = finder.findRequiredView(source, R.id.tv_month_Shop_Turnover, "field 'tvMonthShopTurnover'");
    target.tvMonthShopTurnover = finder.castView(view, R.id.tv_month_Shop_Turnover, "field 'tvMonthShopTurnover'");
    // The recalculate container is both stored in a field and made clickable. This gives the
    // target two click sources that share one handler, and the target tells them apart by view id.
    view = finder.findRequiredView(source, R.id.ll_recalculate, "field 'llRecalculate' and method 'onClick'");
    target.llRecalculate = finder.castView(view, R.id.ll_recalculate, "field 'llRecalculate'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears all seventeen references, including the two clickable containers. Only the fields are
   * emptied; the click listeners set in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.linearBack = null;
    target.tvTitle = null;
    target.tvDayBunkCapacity = null;
    target.tvDayOperateProjectCount = null;
    target.tvDayPersonnelOperateCount = null;
    target.tvMonthOperateProjectCount = null;
    target.tvMonthPersonnelOperateCount = null;
    target.tvMonthPersonnelCustomerCount = null;
    target.tvMonthPersonnelTookeenCount = null;
    target.tvYearPersonnelTookeenCount = null;
    target.tvYearPersonnelTurnover = null;
    target.tvYearShopTurnover = null;
    target.tvYearShopMaxTurnover = null;
    target.tvDayShopCustomerCount = null;
    target.tvMonthShopTurnover = null;
    target.llRecalculate = null;
  }
}
