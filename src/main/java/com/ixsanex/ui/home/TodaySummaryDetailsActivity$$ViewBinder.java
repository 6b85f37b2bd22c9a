/*
 * Connects the views of the daily-summary detail screen to the fields of
 * TodaySummaryDetailsActivity through ButterKnife's Finder, and routes clicks on the back and
 * right containers to the activity's OnClick. bind looks up each view by resource id, casts it to
 * the type of the field it fills and stores it, attaching listeners along the way. unbind later
 * sets every field it filled back to null.
 */
package com.ixsanex.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsanex.R;

/**
 * Binds views for any TodaySummaryDetailsActivity or subclass; T lets the binder write the
 * package-visible fields directly.
 */
public class TodaySummaryDetailsActivity$$ViewBinder<T extends TodaySummaryDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Order matters only within a pair: each view is looked up, then cast and stored, and the click
   * containers get their listener from the same lookup. source is what the Finder searches, here
   * the activity itself.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that includes the quoted description if the id is
    // absent from the layout, so every id listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so rapid double taps on the back area reach OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    // linear_right is wired to the same OnClick as linear_back; the activity's switch has no case
    // for it, so a tap there currently does nothing.
    view = finder.findRequiredView(source, R.id.linear_right, "field 'linearRight' and method 'OnClick'");
    target.linearRight = finder.castView(view, R.id.linear_right, "field 'linearRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClick(p0);
      }
    });
    // Each numbered row is a TextView value inside a LinearLayout container; the containers are
    // stored but only the TextViews receive data in setData.
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tvOne'");
    target.tvOne = finder.castView(view, R.id.tv_one, "field 'tvOne'");
    view = finder.findRequiredView(source, R.id.linear_one, "field 'linearOne'");
    target.linearOne = finder.castView(view, R.id.linear_one, "field 'linearOne'");
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tvTwo'");
    target.tvTwo = finder.castView(view, R.id.tv_two, "field 'tvTwo'");
    view = finder.findRequiredView(source, R.id.linear_two, "field 'linearTwo'");
    target.linearTwo = finder.castView(view, R.id.linear_two, "field 'linearTwo'");
    view = finder.findRequiredView(source, R.id.tv_three, "field 'tvThree'");
    target.tvThree = finder.castView(view, R.id.tv_three, "field 'tvThree'");
    view = finder.findRequiredView(source, R.id.linear_three, "field 'linearThree'");
    target.linearThree = finder.castView(view, R.id.linear_three, "field 'linearThree'");
    view = finder.findRequiredView(source, R.id.tv_four, "field 'tvFour'");
    target.tvFour = finder.castView(view, R.id.tv_four, "field 'tvFour'");
    view = finder.findRequiredView(source, R.id.linear_four, "field 'linearFour'");
    target.linearFour = finder.castView(view, R.id.linear_four, "field 'linearFour'");
    // The et_* ids are cast to whatever type the fields declare, which in the activity is
    // TextView, so a layout EditText still fits.
    view = finder.findRequiredView(source, R.id.et_one, "field 'etOne'");
    target.etOne = finder.castView(view, R.id.et_one, "field 'etOne'");
    view = finder.findRequiredView(source, R.id.et_two, "field 'etTwo'");
    target.etTwo = finder.castView(view, R.id.et_two, "field 'etTwo'");
    view = finder.findRequiredView(source, R.id.et_three, "field 'etThree'");
    target.etThree = finder.castView(view, R.id.et_three, "field 'etThree'");
    view = finder.findRequiredView(source, R.id.et_four, "field 'etFour'");
    target.etFour = finder.castView(view, R.id.et_four, "field 'etFour'");
    view = finder.findRequiredView(source, R.id.et_five, "field 'etFive'");
    target.etFive = finder.castView(view, R.id.et_five, "field 'etFive'");
  }

  /**
   * Clears only the field references; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.linearBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.linearRight = null;
    target.tvOne = null;
    target.linearOne = null;
    target.tvTwo = null;
    target.linearTwo = null;
    target.tvThree = null;
    target.linearThree = null;
    target.tvFour = null;
    target.linearFour = null;
    target.etOne = null;
    target.etTwo = null;
    target.etThree = null;
    target.etFour = null;
    target.etFive = null;
  }
}
