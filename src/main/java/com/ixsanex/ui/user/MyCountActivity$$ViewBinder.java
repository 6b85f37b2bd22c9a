/*
 * Connects a MyCountActivity to the views in its inflated layout. bind looks up each required view
 * by id, casts it into the matching activity field, and attaches click forwarding for the back row
 * and the two buttons. unbind clears those same fields. bind must run before the activity touches
 * any of these fields, and after unbind they are null again.
 */
package com.ixsanex.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsanex.R;

public class MyCountActivity$$ViewBinder<T extends com.ixsanex.ui.user.MyCountActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  /**
   * 查找Bind目标对象
   */
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field and method when the id is absent from
    // the layout, so every id used here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
    // ButterKnife's DebouncingOnClickListener swallows rapid repeat clicks, then hands the view to
    // the activity's single OnClick method, which tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.OnClick(view);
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
    view = finder.findRequiredView(source, R.id.btn_money, "field 'btnMoney' and method 'OnClick'");
    target.btnMoney = finder.castView(view, R.id.btn_money, "field 'btnMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.OnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_record, "field 'btnRecord' and method 'OnClick'");
    target.btnRecord = finder.castView(view, R.id.btn_record, "field 'btnRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.OnClick(view);
      }
    });
  }

  @Override
  /**
   * 置为空的对象
   */
  public void unbind(T target) {
    // Drops each view reference assigned in bind, so the activity holds none of the views once
    // unbound.
    target.linearBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.linearRight = null;
    target.tvMoney = null;
    target.btnMoney = null;
    target.btnRecord = null;
  }
}
