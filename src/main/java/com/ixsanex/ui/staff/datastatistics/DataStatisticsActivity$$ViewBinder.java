/*
 * Looks up every widget of the data statistics screen by resource id, stores each in the matching
 * field of the target activity, and attaches click listeners to eight of them. The source object
 * is searched through the finder, so the same binder serves any root the caller passes in. Every
 * click listener forwards to the activity's single onClick method, which branches on the view id.
 * bind must run before the activity reads any of these fields, and unbind clears the fields again
 * so the activity stops holding the views.
 */
package com.ixsanex.ui.staff.datastatistics;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsanex.R;
import com.ixsanex.frame.ui.view.loadingview.LoadingView;

public class DataStatisticsActivity$$ViewBinder<T extends DataStatisticsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails at once with the quoted description if the id is absent from
   * the source, so a layout missing any of these 19 ids breaks binding instead of leaving a null
   * field; castView then converts the plain View to the declared field type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each listener is attached to the view found
    // just before it.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'onClick'");
    target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
    // The debouncing listener drops a click that arrives before the previous debounced click has
    // been handled, so a fast double tap on the back row reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view passed in is the clicked one, and onClick tells the eight sources apart by its
        // id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.linear_right, "field 'linearRight' and method 'onClick'");
    target.linearRight = finder.castView(view, R.id.linear_right, "field 'linearRight'");
    // Same forwarding as the back row; onClick has no branch for this id, so taps here reach the
    // handler but do nothing there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.recycler_view_cus, "field 'recyclerViewCus'");
    target.recyclerViewCus = finder.castView(view, R.id.recycler_view_cus, "field 'recyclerViewCus'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.iv_calendar, "field 'ivCalendar' and method 'onClick'");
    target.ivCalendar = finder.castView(view, R.id.iv_calendar, "field 'ivCalendar'");
    // The calendar icon and the calendar row both get a listener, and onClick handles them in one
    // shared branch that opens the date picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_achievement, "field 'tvAchievement'");
    target.tvAchievement = finder.castView(view, R.id.tv_achievement, "field 'tvAchievement'");
    view = finder.findRequiredView(source, R.id.ll_achievement, "field 'llAchievement' and method 'onClick'");
    target.llAchievement = finder.castView(view, R.id.ll_achievement, "field 'llAchievement'");
    // The four summary rows are wired the same way, and each opens its own detail screen from
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_workload, "field 'tvWorkload'");
    target.tvWorkload = finder.castView(view, R.id.tv_workload, "field 'tvWorkload'");
    view = finder.findRequiredView(source, R.id.ll_workload, "field 'llWorkload' and method 'onClick'");
    target.llWorkload = finder.castView(view, R.id.ll_workload, "field 'llWorkload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_deal_cus, "field 'tvDealCus'");
    target.tvDealCus = finder.castView(view, R.id.tv_deal_cus, "field 'tvDealCus'");
    view = finder.findRequiredView(source, R.id.ll_deal_cus, "field 'llDealCus' and method 'onClick'");
    target.llDealCus = finder.castView(view, R.id.ll_deal_cus, "field 'llDealCus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_introduce_cus, "field 'tvIntroduceCus'");
    target.tvIntroduceCus = finder.castView(view, R.id.tv_introduce_cus, "field 'tvIntroduceCus'");
    view = finder.findRequiredView(source, R.id.ll_introduce_cus, "field 'llIntroduceCus' and method 'onClick'");
    target.llIntroduceCus = finder.castView(view, R.id.ll_introduce_cus, "field 'llIntroduceCus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This layout is bound as a field only, with no listener attached.
    view = finder.findRequiredView(source, R.id.linear, "field 'linear'");
    target.linear = finder.castView(view, R.id.linear, "field 'linear'");
    // Last listener attached; after this, all eight clickable views route into onClick.
    view = finder.findRequiredView(source, R.id.ll_calendar, "field 'llCalendar' and method 'onClick'");
    target.llCalendar = finder.castView(view, R.id.ll_calendar, "field 'llCalendar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.linearBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.linearRight = null;
    target.loadingView = null;
    target.recyclerViewCus = null;
    target.tvDate = null;
    target.ivCalendar = null;
    target.tvAchievement = null;
    target.llAchievement = null;
    target.tvWorkload = null;
    target.llWorkload = null;
    target.tvDealCus = null;
    target.llDealCus = null;
    target.tvIntroduceCus = null;
    target.llIntroduceCus = null;
    target.linear = null;
    target.llCalendar = null;
  }
}
