/*
 * Wires the views of the record details screen into a RecordDetailsActivity and clears them again.
 * bind looks up each required view by id and casts it into the matching field. It also gives the
 * back row a debounced listener that forwards to the activity's OnClick. unbind nulls the same ten
 * fields, so bind has to run before the activity touches any of them.
 */
package com.ixsanex.ui.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsanex.R;

public class RecordDetailsActivity$$ViewBinder<T extends RecordDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, putting this description in the
    // message. A layout without linear_back therefore fails here, inside bind, rather than later
    // through a null field.
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.linear_right, "field 'linearRight'");
    target.linearRight = finder.castView(view, R.id.linear_right, "field 'linearRight'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_zhanghao, "field 'tvZhanghao'");
    target.tvZhanghao = finder.castView(view, R.id.tv_zhanghao, "field 'tvZhanghao'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_jiaoyi, "field 'tvJiaoyi'");
    target.tvJiaoyi = finder.castView(view, R.id.tv_jiaoyi, "field 'tvJiaoyi'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.tv_payment_mode, "field 'tvPaymentMode'");
    target.tvPaymentMode = finder.castView(view, R.id.tv_payment_mode, "field 'tvPaymentMode'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field set in bind, in the same order, so after ButterKnife.unbind the activity
    // holds no references to these views.
    target.linearBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.linearRight = null;
    target.tvMoney = null;
    target.tvZhanghao = null;
    target.tvTime = null;
    target.tvJiaoyi = null;
    target.tvState = null;
    target.tvPaymentMode = null;
  }
}
