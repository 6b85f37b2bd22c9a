/*
 * Connects the activity's fields to the views in its inflated layout, and later disconnects them.
 * bind looks up each view by resource id on the given source, casts it to the field's type and
 * stores it on the target. Six of the views also get a click listener that forwards to the
 * target's single onClick. unbind clears the same fourteen fields, so it pairs with an earlier
 * bind.
 */
package com.ixsanex.ui.buyer.card;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsanex.R;

public class CreateTimeCardActivity$$ViewBinder<T extends CreateTimeCardActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The fields are package-visible on the target, which is why this binder, in the same package,
   * can assign them directly. One local view is reused for every lookup, so each listener must be
   * attached right after its field is set and before the next lookup replaces the view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception if the id is absent from the layout, and the quoted
    // text names the field and method in that message; every id here must therefore exist in the
    // bound layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'onClick'");
    target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
    // The debouncing listener lets one click through and ignores further clicks until it is
    // re-enabled on the main thread, so a fast double tap calls onClick once. The clicked view is
    // passed on so that onClick can tell the sources apart by id.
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
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onClick'");
    target.tvStartDate = finder.castView(view, R.id.tv_start_date, "field 'tvStartDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onClick'");
    target.tvEndDate = finder.castView(view, R.id.tv_end_date, "field 'tvEndDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClick'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These last four views are only bound, with no click handling attached.
    view = finder.findRequiredView(source, R.id.ll_card_date, "field 'llCardDate'");
    target.llCardDate = finder.castView(view, R.id.ll_card_date, "field 'llCardDate'");
    view = finder.findRequiredView(source, R.id.et_validity_day, "field 'etValidityDay'");
    target.etValidityDay = finder.castView(view, R.id.et_validity_day, "field 'etValidityDay'");
    view = finder.findRequiredView(source, R.id.et_card_total_price, "field 'etCardTotalPrice'");
    target.etCardTotalPrice = finder.castView(view, R.id.et_card_total_price, "field 'etCardTotalPrice'");
    view = finder.findRequiredView(source, R.id.ll_card_total_price, "field 'llCardTotalPrice'");
    target.llCardTotalPrice = finder.castView(view, R.id.ll_card_total_price, "field 'llCardTotalPrice'");
  }

  /**
   * Sets every bound field back to null so these fields no longer hold the views; the click
   * listeners set in bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvLeft = null;
    target.linearBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.linearRight = null;
    target.tvStartDate = null;
    target.ivLeft = null;
    target.tvEndDate = null;
    target.ivRight = null;
    target.llCardDate = null;
    target.etValidityDay = null;
    target.etCardTotalPrice = null;
    target.llCardTotalPrice = null;
  }
}
