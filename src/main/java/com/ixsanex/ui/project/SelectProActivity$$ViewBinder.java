/*
 * Binds the views of a SelectProActivity layout to that activity's fields by resource id, and
 * routes clicks on three of them (linear_back, linear_right, btn_tianjia) to its OnClick method.
 * bind fills twelve fields in one pass, and unbind sets the same twelve back to null.
 */
package com.ixsanex.ui.project;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsanex.R;
import com.ixsanex.frame.ui.view.loadingview.LoadingView;
import com.ixsanex.frame.ui.view.refresh.SuperSwipeRefreshLayout;

/**
 * The type bound T lets bind assign the activity's package-private view fields directly.
 */
public class SelectProActivity$$ViewBinder<T extends SelectProActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not in the source view tree, and puts the quoted
    // description in the message, so a layout missing any of these ids fails at bind time.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    // castView casts the found view to the field's declared type, so an id bound to a view of
    // another class fails here instead of on later use.
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
    // A DebouncingOnClickListener drops a second tap that comes before the first has been handled,
    // so OnClick runs once even for a fast double tap.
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
    view = finder.findRequiredView(source, R.id.linear_bg, "field 'linearBg'");
    target.linearBg = finder.castView(view, R.id.linear_bg, "field 'linearBg'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.linear, "field 'linear'");
    target.linear = finder.castView(view, R.id.linear, "field 'linear'");
    view = finder.findRequiredView(source, R.id.btn_tianjia, "field 'btnTianjia' and method 'OnClick'");
    target.btnTianjia = finder.castView(view, R.id.btn_tianjia, "field 'btnTianjia'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_main, "field 'activityMain'");
    target.activityMain = finder.castView(view, R.id.activity_main, "field 'activityMain'");
  }

  /**
   * Clears every field set in bind, so the activity no longer holds the views after unbind. The
   * click listeners stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.linearBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.linearRight = null;
    target.linearBg = null;
    target.loadingView = null;
    target.recyclerview = null;
    target.refresh = null;
    target.linear = null;
    target.btnTianjia = null;
    target.activityMain = null;
  }
}
