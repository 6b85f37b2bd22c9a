/*
 * Binds BuckleChooseProjectActivity's annotated fields to views in its layout and connects the
 * back area's click to the activity. bind looks up each id in source through the finder, casts the
 * view into the matching target field, and attaches a debouncing listener on linear_back that
 * calls target.onClick(). unbind clears the same twelve fields so the activity no longer holds
 * references to its views.
 */
package com.ixsanex.ui.buyer.card;

import android.view.View;

import com.ixsanex.R;

public class BuckleChooseProjectActivity$$ViewBinder<T extends com.ixsanex.ui.buyer.card.BuckleChooseProjectActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error that names the quoted field when the id is absent from
    // source, so every one of these views must exist in the layout; castView then converts the
    // view to the field's declared type.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    // The description names both the field and the method because this one view is the binding
    // target and the click source.
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'onClick'");
    target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive in quick succession, so a
    // fast double tap calls onClick once; the clicked view argument is dropped because onClick
    // takes none.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.linear_right, "field 'linearRight'");
    target.linearRight = finder.castView(view, R.id.linear_right, "field 'linearRight'");
    view = finder.findRequiredView(source, R.id.recycler_view_left, "field 'recyclerViewLeft'");
    target.recyclerViewLeft = finder.castView(view, R.id.recycler_view_left, "field 'recyclerViewLeft'");
    view = finder.findRequiredView(source, R.id.card_view, "field 'cardView'");
    target.cardView = finder.castView(view, R.id.card_view, "field 'cardView'");
    view = finder.findRequiredView(source, R.id.recycler_view_right, "field 'recyclerViewRight'");
    target.recyclerViewRight = finder.castView(view, R.id.recycler_view_right, "field 'recyclerViewRight'");
    view = finder.findRequiredView(source, R.id.sidrbar, "field 'mSidrbar'");
    target.mSidrbar = finder.castView(view, R.id.sidrbar, "field 'mSidrbar'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.dialog, "field 'mDialog'");
    target.mDialog = finder.castView(view, R.id.dialog, "field 'mDialog'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields bind set; the click listener on linear_back stays attached to the
    // view itself.
    target.ivBack = null;
    target.tvLeft = null;
    target.linearBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.linearRight = null;
    target.recyclerViewLeft = null;
    target.cardView = null;
    target.recyclerViewRight = null;
    target.mSidrbar = null;
    target.loadingView = null;
    target.mDialog = null;
  }
}
