/*
 * Connects InviteStaffActivity's six annotated fields to views by id. Clicks on the back container
 * and the send button both go to the single OnClick(View) method, which gets the clicked view and
 * switches on its id. unbind clears those fields. A required id missing from the layout makes bind
 * fail with the quoted description.
 */
package com.ixsanex.ui.staff;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsanex.R;

public class InviteStaffActivity$$ViewBinder<T extends com.ixsanex.ui.staff.InviteStaffActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
    // Debouncing drops a second click that arrives before the first has been handled, so a quick
    // double tap on back finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.linear_right, "field 'linearRight'");
    target.linearRight = finder.castView(view, R.id.linear_right, "field 'linearRight'");
    view = finder.findRequiredView(source, R.id.et_staff_phone, "field 'etStaffPhone'");
    target.etStaffPhone = finder.castView(view, R.id.et_staff_phone, "field 'etStaffPhone'");
    view = finder.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'OnClick'");
    target.btnSend = finder.castView(view, R.id.btn_send, "field 'btnSend'");
    // Send gets the same debounced handling, so a double tap within one dispatch sends at most one
    // invitation request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.linearBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.linearRight = null;
    target.etStaffPhone = null;
    target.btnSend = null;
  }
}
