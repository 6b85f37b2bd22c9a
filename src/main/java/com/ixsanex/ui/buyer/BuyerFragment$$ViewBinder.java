/*
 * Binds the views of BuyerFragment's inflated layout to the fragment's fields, and sends clicks
 * from eight of those views to the fragment's single OnClick handler through debouncing listeners.
 * bind has to run after the layout has been inflated, because each lookup searches source for a
 * fixed id. unbind later clears the same twenty fields so the fragment no longer holds references
 * to the views.
 */
package com.ixsanex.ui.buyer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsanex.R;
import com.ixsanex.frame.ui.view.loadingview.LoadingView;
import com.ixsanex.frame.ui.view.refresh.SuperSwipeRefreshLayout;

/**
 * The type parameter accepts BuyerFragment or any subclass, so the same binder fills fields on
 * either.
 */
public class BuyerFragment$$ViewBinder<T extends BuyerFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks any of these ids makes binding
   * fail, and the quoted text names the field in that error. A single local view is reused for
   * each lookup and then cast to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    view = finder.findRequiredView(source, R.id.linear_left, "field 'linearLeft' and method 'OnClick'");
    target.linearLeft = finder.castView(view, R.id.linear_left, "field 'linearLeft'");
    // ButterKnife's debouncing listener collapses rapid repeated taps into one doClick, so one
    // fast double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // All eight listeners call the same OnClick method and pass the clicked view, so the
        // fragment tells the buttons apart by view id.
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ll_select, "field 'llSelect'");
    target.llSelect = finder.castView(view, R.id.ll_select, "field 'llSelect'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.linear_right, "field 'linearRight' and method 'OnClick'");
    target.linearRight = finder.castView(view, R.id.linear_right, "field 'linearRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.linear, "field 'linear'");
    target.linear = finder.castView(view, R.id.linear, "field 'linear'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
    view = finder.findRequiredView(source, R.id.ll_arrow, "field 'llArrow' and method 'OnClick'");
    target.llArrow = finder.castView(view, R.id.ll_arrow, "field 'llArrow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // llCategory gets no listener; its visibility is changed only by the ll_arrow and
    // category-grid handlers in the fragment.
    view = finder.findRequiredView(source, R.id.ll_category, "field 'llCategory'");
    target.llCategory = finder.castView(view, R.id.ll_category, "field 'llCategory'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'OnClick'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'OnClick'");
    target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv3, "field 'tv3' and method 'OnClick'");
    target.tv3 = finder.castView(view, R.id.tv3, "field 'tv3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv4, "field 'tv4' and method 'OnClick'");
    target.tv4 = finder.castView(view, R.id.tv4, "field 'tv4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv5, "field 'tv5' and method 'OnClick'");
    target.tv5 = finder.castView(view, R.id.tv5, "field 'tv5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.llTop = finder.castView(view, R.id.ll_top, "field 'llTop'");
  }

  /**
   * Sets every field that bind assigned back to null, in the same order. BuyerFragment triggers
   * this through ButterKnife.unbind in onDestroy.
   */
  @Override public void unbind(T target) {
    target.ivLeft = null;
    target.linearLeft = null;
    target.tvTitle = null;
    target.llSelect = null;
    target.tvRight = null;
    target.linearRight = null;
    target.recyclerView = null;
    target.refresh = null;
    target.linear = null;
    target.loadingView = null;
    target.recycler = null;
    target.ivArrow = null;
    target.llArrow = null;
    target.llCategory = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.llTop = null;
  }
}
