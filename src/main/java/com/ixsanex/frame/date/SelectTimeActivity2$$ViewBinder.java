/*
 * Connects the activity's view fields and click handlers to views found inside the given source.
 * bind looks up each view by resource id through the finder, casts it to the field's declared type
 * and stores it on target. Six of the views also get a debounced listener, and each of those
 * listeners forwards the click to the one target.onClick method. unbind clears the same eighteen
 * fields, so bind has to run before any field is read and unbind only after the last use.
 */
package com.ixsanex.frame.date;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsanex.R;
import com.ixsanex.frame.widget.WheelView;

public class SelectTimeActivity2$$ViewBinder<T extends SelectTimeActivity2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single local view is reused: each lookup replaces it, so each listener below is attached
    // to the view found just before it.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'onClick'");
    target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself, so
    // a quick double tap reaches onClick once. All six listeners call the same onClick, which
    // tells the views apart by their id.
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
    view = finder.findRequiredView(source, R.id.linear_right, "field 'linearRight' and method 'onClick'");
    target.linearRight = finder.castView(view, R.id.linear_right, "field 'linearRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_time_type, "field 'tvTimeType' and method 'onClick'");
    target.tvTimeType = finder.castView(view, R.id.tv_time_type, "field 'tvTimeType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onClick'");
    target.tvStartDate = finder.castView(view, R.id.tv_start_date, "field 'tvStartDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // startLine and endLine are declared as plain View, so they are assigned without a cast.
    view = finder.findRequiredView(source, R.id.start_line, "field 'startLine'");
    target.startLine = view;
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tvOne'");
    target.tvOne = finder.castView(view, R.id.tv_one, "field 'tvOne'");
    view = finder.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onClick'");
    target.tvEndDate = finder.castView(view, R.id.tv_end_date, "field 'tvEndDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.end_line, "field 'endLine'");
    target.endLine = view;
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three wheels are only bound here; their adapters and selection listeners are set later
    // in the activity's initWh.
    view = finder.findRequiredView(source, R.id.wv_year, "field 'wvYear'");
    target.wvYear = finder.castView(view, R.id.wv_year, "field 'wvYear'");
    view = finder.findRequiredView(source, R.id.wv_month, "field 'wvMonth'");
    target.wvMonth = finder.castView(view, R.id.wv_month, "field 'wvMonth'");
    view = finder.findRequiredView(source, R.id.wv_day, "field 'wvDay'");
    target.wvDay = finder.castView(view, R.id.wv_day, "field 'wvDay'");
    view = finder.findRequiredView(source, R.id.ll_select_time, "field 'llSelectTime'");
    target.llSelectTime = finder.castView(view, R.id.ll_select_time, "field 'llSelectTime'");
    view = finder.findRequiredView(source, R.id.ll_end_date, "field 'llEndDate'");
    target.llEndDate = finder.castView(view, R.id.ll_end_date, "field 'llEndDate'");
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
  }

  /**
   * Nulls every bound field so the activity no longer holds its views; listeners set in bind are
   * not removed from the views.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.linearBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.linearRight = null;
    target.tvTimeType = null;
    target.tvStartDate = null;
    target.startLine = null;
    target.tvOne = null;
    target.tvEndDate = null;
    target.endLine = null;
    target.ivDelete = null;
    target.wvYear = null;
    target.wvMonth = null;
    target.wvDay = null;
    target.llSelectTime = null;
    target.llEndDate = null;
    target.tvLeft = null;
  }
}
