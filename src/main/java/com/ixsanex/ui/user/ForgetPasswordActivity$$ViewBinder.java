/*
 * Binds the views of the forget-password screen to the matching fields of a ForgetPasswordActivity
 * and wires its clickable views to that activity's OnClick. bind looks up each view by resource id
 * in the source, casts it to the field's declared type and stores it on the target. unbind later
 * clears those same fields, so bind must run before the fields are used and unbind undoes it.
 */
package com.ixsanex.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsanex.R;
import com.ixsanex.frame.ui.view.edittext.CleanableEditText;

/**
 * The type parameter lets one binder serve ForgetPasswordActivity or any subclass, since it only
 * touches fields and the OnClick method declared there.
 */
public class ForgetPasswordActivity$$ViewBinder<T extends ForgetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from the source, and the quoted text names the
   * field (and method) in that failure. castView then checks the view against the field type, so a
   * layout/field type mismatch fails here instead of at first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // This view both fills a field and gets a listener, which is why its description mentions the
    // method too.
    view = (View) finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = (LinearLayout) finder.castView(view, R.id.linear_back, "field 'linearBack'");
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. Each of the
    // five wrapped views forwards to the same target.OnClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = (View) finder.findRequiredView(source, R.id.linear_right, "field 'linearRight'");
    target.linearRight = (LinearLayout) finder.castView(view, R.id.linear_right, "field 'linearRight'");
    view = (View) finder.findRequiredView(source, R.id.rl_toolbar, "field 'rlToolbar'");
    target.rlToolbar = (RelativeLayout) finder.castView(view, R.id.rl_toolbar, "field 'rlToolbar'");
    view = (View) finder.findRequiredView(source, R.id.linear_bg, "field 'linearBg'");
    target.linearBg = (LinearLayout) finder.castView(view, R.id.linear_bg, "field 'linearBg'");
    view = (View) finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = (CleanableEditText) finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = (View) finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = (CleanableEditText) finder.castView(view, R.id.et_code, "field 'etCode'");
    // tvCode is clickable so the activity can request a verification code from it.
    view = (View) finder.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'OnClick'");
    target.tvCode = (TextView) finder.castView(view, R.id.tv_code, "field 'tvCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = (CleanableEditText) finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = (View) finder.findRequiredView(source, R.id.et_reset_password, "field 'etResetPassword'");
    target.etResetPassword = (CleanableEditText) finder.castView(view, R.id.et_reset_password, "field 'etResetPassword'");
    // btnOk forwards to the same OnClick, where the id selects the submit branch.
    view = (View) finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'OnClick'");
    target.btnOk = (Button) finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // ivOne and ivTwo each toggle password visibility for one of the two password fields, so each
    // needs its own listener.
    view = (View) finder.findRequiredView(source, R.id.iv_one, "field 'ivOne' and method 'OnClick'");
    target.ivOne = (ImageView) finder.castView(view, R.id.iv_one, "field 'ivOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_two, "field 'ivTwo' and method 'OnClick'");
    target.ivTwo = (ImageView) finder.castView(view, R.id.iv_two, "field 'ivTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Sets all fifteen fields assigned in bind back to null so the activity no longer holds its
   * views. The click listeners remain attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.linearBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.linearRight = null;
    target.rlToolbar = null;
    target.linearBg = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvCode = null;
    target.etPassword = null;
    target.etResetPassword = null;
    target.btnOk = null;
    target.ivOne = null;
    target.ivTwo = null;
  }
}
