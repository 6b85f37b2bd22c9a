/*
 * Binds each view field of an EnterActivity to its view in the layout and sets up click handling,
 * then clears those fields on unbind. bind looks up each id through the Finder, casts the view to
 * the field's type and stores it on the target. Six of the views get a debouncing listener that
 * forwards to the target's OnClick, which tells them apart by view id: the back area, the code
 * label, both eye icons, the need-code label and the submit button. unbind only nulls the fields,
 * so it belongs after bind, when the target is torn down.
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

public class EnterActivity$$ViewBinder<T extends com.ixsanex.ui.user.EnterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given description when an id is not in source, so every id
   * listed here must exist in the layout. castView names the field in its error when the view has
   * a different type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The description names both the field and the method, because this view is stored and also
    // passes its clicks to OnClick.
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = (LinearLayout) finder.castView(view, R.id.linear_back, "field 'linearBack'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener drops a click that comes too soon after an accepted one, so a
        // quick double tap reaches OnClick only once.
        @Override
        public void doClick(View p0) {
          // Passes the clicked view itself, so OnClick can branch on its id.
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.linear_right, "field 'linearRight'");
    target.linearRight = (LinearLayout) finder.castView(view, R.id.linear_right, "field 'linearRight'");
    view = finder.findRequiredView(source, R.id.rl_toolbar, "field 'rlToolbar'");
    target.rlToolbar = (RelativeLayout) finder.castView(view, R.id.rl_toolbar, "field 'rlToolbar'");
    view = finder.findRequiredView(source, R.id.linear_bg, "field 'linearBg'");
    target.linearBg = (LinearLayout) finder.castView(view, R.id.linear_bg, "field 'linearBg'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = (CleanableEditText) finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = (CleanableEditText) finder.castView(view, R.id.et_code, "field 'etCode'");
    // The code label gets the same forwarding. OnClick then decides whether a code request is
    // sent, based on the phone text and the countdown flag.
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'OnClick'");
    target.tvCode = (TextView) finder.castView(view, R.id.tv_code, "field 'tvCode'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = (CleanableEditText) finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.iv_one, "field 'ivOne' and method 'OnClick'");
    target.ivOne = (ImageView) finder.castView(view, R.id.iv_one, "field 'ivOne'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_password_again, "field 'etPasswordAgain'");
    target.etPasswordAgain = (CleanableEditText) finder.castView(view, R.id.et_password_again, "field 'etPasswordAgain'");
    view = finder.findRequiredView(source, R.id.iv_two, "field 'ivTwo' and method 'OnClick'");
    target.ivTwo = (ImageView) finder.castView(view, R.id.iv_two, "field 'ivTwo'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_yao_code, "field 'etYaoCode'");
    target.etYaoCode = (CleanableEditText) finder.castView(view, R.id.et_yao_code, "field 'etYaoCode'");
    view = finder.findRequiredView(source, R.id.tv_need_code, "field 'tvNeedCode' and method 'OnClick'");
    target.tvNeedCode = (TextView) finder.castView(view, R.id.tv_need_code, "field 'tvNeedCode'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    // The submit button's clicks go through the same debouncing, which keeps a double tap from
    // starting two registrations.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'OnClick'");
    target.btnSubmit = (Button) finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
  }

  /**
   * Nulls every field that bind set. The listeners attached in bind stay on the views.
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
    target.etName = null;
    target.ivOne = null;
    target.etPasswordAgain = null;
    target.ivTwo = null;
    target.etYaoCode = null;
    target.tvNeedCode = null;
    target.btnSubmit = null;
  }
}
