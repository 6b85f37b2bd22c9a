/*
 * Connects AboutUmeiShopActivity's nine view fields to its layout and routes five clickable rows
 * to the activity's single OnClick method. Each lookup uses findRequiredView, so a missing id
 * aborts bind() with an exception, and castView enforces the field type. Because every listener
 * forwards to the same OnClick, the activity tells the rows apart by view.getId(). unbind() nulls
 * exactly the fields bind() set.
 */
package com.ixsanex.ui.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsanex.R;

public class AboutUmeiShopActivity$$ViewBinder<T extends AboutUmeiShopActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the method, so a lookup failure reports
    // which binding needed the view.
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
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
    // linear_one, linear_two, linear_ver_info and linear_phone each get their own debounced
    // listener, so a quick double tap on a row opens its screen or starts the permission request
    // only once.
    view = finder.findRequiredView(source, R.id.linear_one, "field 'linearOne' and method 'OnClick'");
    target.linearOne = finder.castView(view, R.id.linear_one, "field 'linearOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_two, "field 'linearTwo' and method 'OnClick'");
    target.linearTwo = finder.castView(view, R.id.linear_two, "field 'linearTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
    // tv_version is bound without a listener because it only displays text; clicks go to the
    // enclosing linear_ver_info row.
    view = finder.findRequiredView(source, R.id.linear_ver_info, "field 'linearVerInfo' and method 'OnClick'");
    target.linearVerInfo = finder.castView(view, R.id.linear_ver_info, "field 'linearVerInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_phone, "field 'linearPhone' and method 'OnClick'");
    target.linearPhone = finder.castView(view, R.id.linear_phone, "field 'linearPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // tvVersion and linearVerInfo are cleared here along with the rest; a field added to bind()
    // but not here would keep its view alive after unbind.
    target.linearBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.linearRight = null;
    target.linearOne = null;
    target.linearTwo = null;
    target.tvVersion = null;
    target.linearVerInfo = null;
    target.linearPhone = null;
  }
}
