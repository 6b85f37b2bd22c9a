/*
 * Wires DiagnosisResultActivity's view fields to the views of its layout, and clears them again.
 * bind looks up each id in source, casts the view to the field's type and assigns it. The two
 * clickable containers, the back area and the re-diagnosis area, get listeners that forward to the
 * activity's single onClick, which switches on the view id. ButterKnife.bind in the activity's
 * init reaches this class by its name, and ButterKnife.unbind in onDestroy calls unbind. So bind
 * must come first, and the fields handled here must match the @Bind fields in the activity.
 */
package com.ixsanex.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsanex.R;

/**
 * The bound on T lets bind write the package-private fields of DiagnosisResultActivity, or of a
 * subclass, directly and without per-field reflection.
 */
public class DiagnosisResultActivity$$ViewBinder<T extends DiagnosisResultActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws an exception naming the quoted field when the id is absent from
   * source. castView fails the same way when the view's class does not match the field. A layout
   * missing any of these 23 ids therefore stops binding at the first gap, and the later fields
   * stay unassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The description names both the field and onClick because this one lookup serves both the
    // field assignment and the listener set below.
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'onClick'");
    target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // fast double tap reaches onClick only once and finish is not run twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // target is the final parameter captured here, so the listener keeps a reference to the
        // activity for as long as the view holds the listener.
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
    view = finder.findRequiredView(source, R.id.df, "field 'df'");
    target.df = finder.castView(view, R.id.df, "field 'df'");
    view = finder.findRequiredView(source, R.id.tv_month_shop_turnover_result, "field 'tvMonthShopTurnoverResult'");
    target.tvMonthShopTurnoverResult = finder.castView(view, R.id.tv_month_shop_turnover_result, "field 'tvMonthShopTurnoverResult'");
    view = finder.findRequiredView(source, R.id.iv_score1, "field 'ivScore1'");
    target.ivScore1 = finder.castView(view, R.id.iv_score1, "field 'ivScore1'");
    view = finder.findRequiredView(source, R.id.tv_month_shop_turnover_result_score1, "field 'tvMonthShopTurnoverResultScore1'");
    target.tvMonthShopTurnoverResultScore1 = finder.castView(view, R.id.tv_month_shop_turnover_result_score1, "field 'tvMonthShopTurnoverResultScore1'");
    view = finder.findRequiredView(source, R.id.tv_day_shop_customer_count_result, "field 'tvDayShopCustomerCountResult'");
    target.tvDayShopCustomerCountResult = finder.castView(view, R.id.tv_day_shop_customer_count_result, "field 'tvDayShopCustomerCountResult'");
    view = finder.findRequiredView(source, R.id.iv_score2, "field 'ivScore2'");
    target.ivScore2 = finder.castView(view, R.id.iv_score2, "field 'ivScore2'");
    view = finder.findRequiredView(source, R.id.tv_day_shop_customer_count_result_score2, "field 'tvDayShopCustomerCountResultScore2'");
    target.tvDayShopCustomerCountResultScore2 = finder.castView(view, R.id.tv_day_shop_customer_count_result_score2, "field 'tvDayShopCustomerCountResultScore2'");
    view = finder.findRequiredView(source, R.id.tv_personnel_count_result, "field 'tvPersonnelCountResult'");
    target.tvPersonnelCountResult = finder.castView(view, R.id.tv_personnel_count_result, "field 'tvPersonnelCountResult'");
    view = finder.findRequiredView(source, R.id.iv_score3, "field 'ivScore3'");
    target.ivScore3 = finder.castView(view, R.id.iv_score3, "field 'ivScore3'");
    view = finder.findRequiredView(source, R.id.tv_personnel_count_result_score3, "field 'tvPersonnelCountResultScore3'");
    target.tvPersonnelCountResultScore3 = finder.castView(view, R.id.tv_personnel_count_result_score3, "field 'tvPersonnelCountResultScore3'");
    view = finder.findRequiredView(source, R.id.tv_month_tookeen_count_result, "field 'tvMonthTookeenCountResult'");
    target.tvMonthTookeenCountResult = finder.castView(view, R.id.tv_month_tookeen_count_result, "field 'tvMonthTookeenCountResult'");
    view = finder.findRequiredView(source, R.id.iv_score4, "field 'ivScore4'");
    target.ivScore4 = finder.castView(view, R.id.iv_score4, "field 'ivScore4'");
    view = finder.findRequiredView(source, R.id.tv_month_tookeen_count_result4, "field 'tvMonthTookeenCountResult4'");
    target.tvMonthTookeenCountResult4 = finder.castView(view, R.id.tv_month_tookeen_count_result4, "field 'tvMonthTookeenCountResult4'");
    view = finder.findRequiredView(source, R.id.tv_year_shop_turnover_result, "field 'tvYearShopTurnoverResult'");
    target.tvYearShopTurnoverResult = finder.castView(view, R.id.tv_year_shop_turnover_result, "field 'tvYearShopTurnoverResult'");
    view = finder.findRequiredView(source, R.id.iv_score5, "field 'ivScore5'");
    target.ivScore5 = finder.castView(view, R.id.iv_score5, "field 'ivScore5'");
    view = finder.findRequiredView(source, R.id.tv_year_shop_turnover_result_score5, "field 'tvYearShopTurnoverResultScore5'");
    target.tvYearShopTurnoverResultScore5 = finder.castView(view, R.id.tv_year_shop_turnover_result_score5, "field 'tvYearShopTurnoverResultScore5'");
    // Gets the same listener type as linear_back. Both route into one onClick, which tells them
    // apart by getId.
    view = finder.findRequiredView(source, R.id.ll_re_diagnosis, "field 'llReDiagnosis' and method 'onClick'");
    target.llReDiagnosis = finder.castView(view, R.id.ll_re_diagnosis, "field 'llReDiagnosis'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only nulls the fields, so the activity stops referencing its views; the two listeners set in
   * bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.linearBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.linearRight = null;
    target.linearBg = null;
    target.df = null;
    target.tvMonthShopTurnoverResult = null;
    target.ivScore1 = null;
    target.tvMonthShopTurnoverResultScore1 = null;
    target.tvDayShopCustomerCountResult = null;
    target.ivScore2 = null;
    target.tvDayShopCustomerCountResultScore2 = null;
    target.tvPersonnelCountResult = null;
    target.ivScore3 = null;
    target.tvPersonnelCountResultScore3 = null;
    target.tvMonthTookeenCountResult = null;
    target.ivScore4 = null;
    target.tvMonthTookeenCountResult4 = null;
    target.tvYearShopTurnoverResult = null;
    target.ivScore5 = null;
    target.tvYearShopTurnoverResultScore5 = null;
    target.llReDiagnosis = null;
  }
}
