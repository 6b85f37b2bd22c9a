/*
 * Looks up each view the login screen needs by resource ID and casts it into the matching field of
 * the LoginActivity target. It also attaches click listeners that forward four of those views to
 * the target's OnClick method. unbind later drops the field references. bind has to run before the
 * activity touches any of these fields, which is why LoginActivity.init calls ButterKnife.bind
 * first; unbind is paired with ButterKnife.unbind in onDestroy.
 */
package com.ixsanex.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsanex.R;
import com.ixsanex.frame.ui.view.edittext.CleanableEditText;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this ID, so a renamed
    // or removed view in activity_login shows up at bind time rather than as a null field later.
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.iv_one, "field 'ivOne' and method 'OnClick'");
    target.ivOne = finder.castView(view, R.id.iv_one, "field 'ivOne'");
    // Four views share one handler. The debouncing listener ignores further clicks until the main
    // thread has handled the first one, so a fast double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'OnClick'");
    target.tvForgetPassword = finder.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'OnClick'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_go, "field 'btnGo' and method 'OnClick'");
    target.btnGo = finder.castView(view, R.id.btn_go, "field 'btnGo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Nulls each field set in bind so the destroyed activity no longer holds references to its
   * views.
   */
  @Override public void unbind(T target) {
    target.image = null;
    target.etPhone = null;
    target.etPassword = null;
    target.ivOne = null;
    target.tvForgetPassword = null;
    target.btnLogin = null;
    target.btnGo = null;
  }
}
