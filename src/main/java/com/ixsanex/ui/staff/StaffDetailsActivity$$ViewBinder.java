/*
 * Attaches every view field of StaffDetailsActivity to its view in the layout, and detaches them
 * again. bind looks each view up by resource id, casts it to the field's type and stores it on the
 * target. It also sends clicks on linear_back, linear_right and iv_share to target.OnClick. unbind
 * sets the same 17 fields back to null so the activity stops holding its views.
 */
package com.ixsanex.ui.staff;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsanex.R;

/**
 * Writes the target's package-private fields directly, so it has to stay in the same package as
 * StaffDetailsActivity.
 */
public class StaffDetailsActivity$$ViewBinder<T extends com.ixsanex.ui.staff.StaffDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup, because it is only needed until the view is cast and,
    // for clickable views, given a listener.
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is absent from
    // source, so every id bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled. This keeps a fast double tap from, for example, finishing the activity twice or
    // opening two unbind dialogs.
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
    view = finder.findRequiredView(source, R.id.simpleDraweeView, "field 'simpleDraweeView'");
    target.simpleDraweeView = finder.castView(view, R.id.simpleDraweeView, "field 'simpleDraweeView'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ratingbar, "field 'ratingbar'");
    target.ratingbar = finder.castView(view, R.id.ratingbar, "field 'ratingbar'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tv_score, "field 'tvScore'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'OnClick'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_staff_details, "field 'llStaffDetails'");
    target.llStaffDetails = finder.castView(view, R.id.ll_staff_details, "field 'llStaffDetails'");
    view = finder.findRequiredView(source, R.id.id_main_indicator, "field 'idMainIndicator'");
    target.idMainIndicator = finder.castView(view, R.id.id_main_indicator, "field 'idMainIndicator'");
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.main, "field 'main'");
    target.main = finder.castView(view, R.id.main, "field 'main'");
    view = finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader'");
    target.ivHeader = finder.castView(view, R.id.iv_header, "field 'ivHeader'");
  }

  /**
   * After this runs, any code that touches these fields gets null. StaffDetailsActivity calls
   * unbind from onDestroy through ButterKnife.unbind.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.linearBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.linearRight = null;
    target.linearBg = null;
    target.simpleDraweeView = null;
    target.tvName = null;
    target.ratingbar = null;
    target.tvScore = null;
    target.tvCount = null;
    target.ivShare = null;
    target.llStaffDetails = null;
    target.idMainIndicator = null;
    target.pager = null;
    target.main = null;
    target.ivHeader = null;
  }
}
