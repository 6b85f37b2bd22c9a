/*
 * Connects AddXiaoFeiActivity to its layout: bind looks up each view by resource id in the given
 * source, casts it to the target field's type and assigns it, and attaches a debouncing click
 * listener to three of them (linear_back, btn_submit and ll_select_staff), each forwarding to the
 * activity's single onClick. unbind nulls the same thirteen fields, so the activity stops
 * referencing the views. bind must run before any code touches those fields.
 */
package com.ixsanex.ui.buyer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixsanex.R;

public class AddXiaoFeiActivity$$ViewBinder<T extends AddXiaoFeiActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; a listener must be attached before the next lookup
    // overwrites it, so each find, cast and listen group has to stay together in that order.
    View view;
    // Every view here is required; the quoted text names the field in the error ButterKnife raises
    // when the id is missing from the source.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'onClick'");
    target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on back
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.linear_right, "field 'linearRight'");
    target.linearRight = finder.castView(view, R.id.linear_right, "field 'linearRight'");
    // Submit shares the activity's onClick, which tells the three views apart by id; debouncing
    // keeps a double tap from running the submit branch twice in a row.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.rl_toolbar, "field 'rlToolbar'");
    target.rlToolbar = finder.castView(view, R.id.rl_toolbar, "field 'rlToolbar'");
    view = finder.findRequiredView(source, R.id.linear_bg, "field 'linearBg'");
    target.linearBg = finder.castView(view, R.id.linear_bg, "field 'linearBg'");
    view = finder.findRequiredView(source, R.id.tv_select_staff, "field 'tvSelectStaff'");
    target.tvSelectStaff = finder.castView(view, R.id.tv_select_staff, "field 'tvSelectStaff'");
    // The staff row also feeds onClick, which opens the staff picker.
    view = finder.findRequiredView(source, R.id.ll_select_staff, "field 'llSelectStaff' and method 'onClick'");
    target.llSelectStaff = finder.castView(view, R.id.ll_select_staff, "field 'llSelectStaff'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.simpleDraweeView, "field 'simpleDraweeView'");
    target.simpleDraweeView = finder.castView(view, R.id.simpleDraweeView, "field 'simpleDraweeView'");
  }

  /**
   * After this, any handler that still touches these fields sees null, so unbind belongs at the
   * end of the activity's lifetime.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvLeft = null;
    target.linearBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.linearRight = null;
    target.btnSubmit = null;
    target.recyclerView = null;
    target.rlToolbar = null;
    target.linearBg = null;
    target.tvSelectStaff = null;
    target.llSelectStaff = null;
    target.simpleDraweeView = null;
  }
}
