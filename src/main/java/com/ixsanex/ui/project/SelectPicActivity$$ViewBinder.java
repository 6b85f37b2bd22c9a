/*
 * Binds the select-picture screen's views: bind finds six views by id in source and casts each
 * into the target's field, and it wires the back and confirm containers to the target's OnClick
 * through a debouncing listener; unbind nulls those six fields.
 */
package com.ixsanex.ui.project;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsanex.R;

public class SelectPicActivity$$ViewBinder<T extends com.ixsanex.ui.project.SelectPicActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error carrying this description when the layout has no view with
    // this id, so a renamed id fails at bind time.
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
    // Taps repeated before the first one is handled are dropped, so confirm cannot post its event
    // twice from one double tap.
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
    view = finder.findRequiredView(source, R.id.linear_right, "field 'linearRight' and method 'OnClick'");
    target.linearRight = finder.castView(view, R.id.linear_right, "field 'linearRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    // llCamera is only stored; no click listener is attached to it here.
    view = finder.findRequiredView(source, R.id.ll_camera, "field 'llCamera'");
    target.llCamera = finder.castView(view, R.id.ll_camera, "field 'llCamera'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the listeners stay attached to the views.
    target.linearBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.linearRight = null;
    target.recyclerview = null;
    target.llCamera = null;
  }
}
