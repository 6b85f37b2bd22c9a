/*
 * Wires the views of the card-creation screen into the fields of a CreateSecondCardActivity and
 * routes taps on three containers to its onClick. bind looks up each view by resource id in the
 * source, casts it to the field's declared type and stores it. unbind later clears the same
 * fourteen fields. bind must run after the layout is inflated, because every lookup is required
 * and fails when the id is absent.
 */
package com.ixsanex.ui.buyer.card;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsanex.R;

/**
 * The type parameter T lets the same binder fill the fields of subclasses of the activity as well.
 */
public class CreateSecondCardActivity$$ViewBinder<T extends CreateSecondCardActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a missing id raises an error whose message quotes the
   * description string. castView then checks the view against the field type. The shared local
   * view is reassigned before each listener is set, so every listener lands on the view just
   * looked up.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'onClick'");
    target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
    // The back, right-hand and date containers each get their own DebouncingOnClickListener. It
    // drops a repeat click that arrives before the previous one has been handled. All three
    // forward to the same target.onClick, which tells them apart by view id.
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
    view = finder.findRequiredView(source, R.id.tv_card_date, "field 'tvCardDate'");
    target.tvCardDate = finder.castView(view, R.id.tv_card_date, "field 'tvCardDate'");
    view = finder.findRequiredView(source, R.id.ll_card_date, "field 'llCardDate' and method 'onClick'");
    target.llCardDate = finder.castView(view, R.id.ll_card_date, "field 'llCardDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_card_total_price, "field 'etCardTotalPrice'");
    target.etCardTotalPrice = finder.castView(view, R.id.et_card_total_price, "field 'etCardTotalPrice'");
    view = finder.findRequiredView(source, R.id.ll_card_total_price, "field 'llCardTotalPrice'");
    target.llCardTotalPrice = finder.castView(view, R.id.ll_card_total_price, "field 'llCardTotalPrice'");
    view = finder.findRequiredView(source, R.id.et_card_total_second, "field 'etCardTotalSecond'");
    target.etCardTotalSecond = finder.castView(view, R.id.et_card_total_second, "field 'etCardTotalSecond'");
    view = finder.findRequiredView(source, R.id.ll_card_total_second, "field 'llCardTotalSecond'");
    target.llCardTotalSecond = finder.castView(view, R.id.ll_card_total_second, "field 'llCardTotalSecond'");
    view = finder.findRequiredView(source, R.id.et_card_used_second, "field 'etCardUsedSecond'");
    target.etCardUsedSecond = finder.castView(view, R.id.et_card_used_second, "field 'etCardUsedSecond'");
    view = finder.findRequiredView(source, R.id.ll_card_used_second, "field 'llCardUsedSecond'");
    target.llCardUsedSecond = finder.castView(view, R.id.ll_card_used_second, "field 'llCardUsedSecond'");
  }

  /**
   * Nulls every field bound above, so the activity no longer holds the views. The click listeners
   * set in bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvLeft = null;
    target.linearBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.linearRight = null;
    target.tvCardDate = null;
    target.llCardDate = null;
    target.etCardTotalPrice = null;
    target.llCardTotalPrice = null;
    target.etCardTotalSecond = null;
    target.llCardTotalSecond = null;
    target.etCardUsedSecond = null;
    target.llCardUsedSecond = null;
  }
}
