/*
 * Connects the checkout screen's fields to the views in its layout and wires its two clickable
 * views. bind finds each view by id in the given source, casts it to the field's type and stores
 * it on the target activity. It also attaches debounced click listeners that forward to the
 * activity's onClick. unbind clears every field it set, so the activity no longer holds the view
 * tree after teardown. ButterKnife.bind(this) in the activity's init reaches this class, so the
 * fields are usable only after that call.
 */
package com.ixsanex.ui.buyer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsanex.R;

/**
 * Generic over any JIeSuanActivity subtype, so one binder also serves subclasses that inherit
 * these fields.
 */
public class JIeSuanActivity$$ViewBinder<T extends JIeSuanActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Views are looked up in source, which for an activity is its window, and every lookup is
   * required. A layout that lacks one of these ids fails at bind time instead of leaving a null
   * field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is used only to build the error message when the id is missing or the
    // view has the wrong type.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    // This view is both a field and a click target, so its description names both roles for error
    // reporting.
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'onClick'");
    target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // handled, so a fast double tap on back closes the screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.linear_right, "field 'linearRight'");
    target.linearRight = finder.castView(view, R.id.linear_right, "field 'linearRight'");
    view = finder.findRequiredView(source, R.id.recycler_viewChuZhiKa, "field 'recyclerViewChuZhiKa'");
    target.recyclerViewChuZhiKa = finder.castView(view, R.id.recycler_viewChuZhiKa, "field 'recyclerViewChuZhiKa'");
    view = finder.findRequiredView(source, R.id.tv_summry_chuzhika, "field 'tvSummryChuzhika'");
    target.tvSummryChuzhika = finder.castView(view, R.id.tv_summry_chuzhika, "field 'tvSummryChuzhika'");
    view = finder.findRequiredView(source, R.id.linear_viewChuZhiKa, "field 'linearViewChuZhiKa'");
    target.linearViewChuZhiKa = finder.castView(view, R.id.linear_viewChuZhiKa, "field 'linearViewChuZhiKa'");
    view = finder.findRequiredView(source, R.id.recycler_shijianKa, "field 'recyclerShijianKa'");
    target.recyclerShijianKa = finder.castView(view, R.id.recycler_shijianKa, "field 'recyclerShijianKa'");
    view = finder.findRequiredView(source, R.id.tv_summry_shijianka, "field 'tvSummryShijianka'");
    target.tvSummryShijianka = finder.castView(view, R.id.tv_summry_shijianka, "field 'tvSummryShijianka'");
    view = finder.findRequiredView(source, R.id.linear_viewshijianKa, "field 'linearViewshijianKa'");
    target.linearViewshijianKa = finder.castView(view, R.id.linear_viewshijianKa, "field 'linearViewshijianKa'");
    view = finder.findRequiredView(source, R.id.recycler_CiKa, "field 'recyclerCiKa'");
    target.recyclerCiKa = finder.castView(view, R.id.recycler_CiKa, "field 'recyclerCiKa'");
    view = finder.findRequiredView(source, R.id.tv_summry_cika, "field 'tvSummryCika'");
    target.tvSummryCika = finder.castView(view, R.id.tv_summry_cika, "field 'tvSummryCika'");
    view = finder.findRequiredView(source, R.id.linear_viewCiKa, "field 'linearViewCiKa'");
    target.linearViewCiKa = finder.castView(view, R.id.linear_viewCiKa, "field 'linearViewCiKa'");
    // The submit button gets the same debounced forwarding, which keeps a double tap from sending
    // two checkout requests.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    // The button and the back row share one onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the fields that bind assigned. Listeners are not removed, because they live on
   * the views being released.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvLeft = null;
    target.linearBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.linearRight = null;
    target.recyclerViewChuZhiKa = null;
    target.tvSummryChuzhika = null;
    target.linearViewChuZhiKa = null;
    target.recyclerShijianKa = null;
    target.tvSummryShijianka = null;
    target.linearViewshijianKa = null;
    target.recyclerCiKa = null;
    target.tvSummryCika = null;
    target.linearViewCiKa = null;
    target.btnSubmit = null;
  }
}
