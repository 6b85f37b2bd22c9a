/*
 * Binds the select-category screen's views: bind finds six views by id in source, casts each into
 * the matching field of target, and gives the back and confirm containers a debouncing click
 * listener that forwards to the target's OnClick; unbind sets the same six fields back to null.
 */
package com.ixsanex.ui.project;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsanex.R;

public class SelectCategoryActivity$$ViewBinder<T extends com.ixsanex.ui.project.SelectCategoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field and method that need this id, and it appears in the error
    // findRequiredView raises when the layout has no view with it.
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
    // The debouncing listener drops repeat taps that arrive before the first has been handled, so
    // a quick double tap runs OnClick once.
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
    view = finder.findRequiredView(source, R.id.recyclerviewLeft, "field 'recyclerviewLeft'");
    target.recyclerviewLeft = finder.castView(view, R.id.recyclerviewLeft, "field 'recyclerviewLeft'");
    view = finder.findRequiredView(source, R.id.recyclerviewRight, "field 'recyclerviewRight'");
    target.recyclerviewRight = finder.castView(view, R.id.recyclerviewRight, "field 'recyclerviewRight'");
  }

  @Override
  public void unbind(T target) {
    // Only the target's fields are cleared here; the click listeners set in bind stay on the
    // views.
    target.linearBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.linearRight = null;
    target.recyclerviewLeft = null;
    target.recyclerviewRight = null;
  }
}
