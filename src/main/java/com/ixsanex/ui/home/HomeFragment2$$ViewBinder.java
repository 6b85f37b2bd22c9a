/*
 * Connects HomeFragment2's view fields and click handling to an inflated layout through
 * ButterKnife. bind looks up each id in the source view, casts it to the type of the matching
 * field and stores it on the target. For thirteen of the ids it also installs a debouncing
 * listener that forwards the click to the target's single OnClick method, which then branches on
 * the view id. unbind clears the thirty stored references, so the fields are only usable between a
 * bind and the following unbind.
 */
package com.ixsanex.ui.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixsanex.R;
import com.ixsanex.frame.ui.view.convenientbanner.ConvenientBanner;
import com.ixsanex.frame.ui.view.refresh.SuperSwipeRefreshLayout;

/**
 * ButterKnife calls bind from ButterKnife.bind and unbind from ButterKnife.unbind; the type bound
 * lets any subclass of HomeFragment2 be passed as the target.
 */
public class HomeFragment2$$ViewBinder<T extends HomeFragment2> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups one id at a time, reusing the single local view. Each click listener is
   * attached right after its own lookup, before view is overwritten by the next findRequiredView.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception carrying the quoted description when the id is absent
    // from source. A layout missing any of these ids therefore fails here instead of leaving a
    // null field. castView likewise fails if the found view is not of the field's declared type.
    view = finder.findRequiredView(source, R.id.simpleDraweeViewTitle, "field 'simpleDraweeViewTitle'");
    target.simpleDraweeViewTitle = finder.castView(view, R.id.simpleDraweeViewTitle, "field 'simpleDraweeViewTitle'");
    // The description names both the field and the OnClick method because this id feeds both. The
    // listener below is what makes a tap on linear_back reach OnClick.
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
    // DebouncingOnClickListener drops a click that arrives while a click from any debouncing
    // listener is still pending on the main thread. A fast double tap therefore yields one OnClick
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here forwards the clicked view to the same method, and OnClick picks the
        // action from view.getId().
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'");
    target.tvMessage = finder.castView(view, R.id.tv_message, "field 'tvMessage'");
    view = finder.findRequiredView(source, R.id.linear_right, "field 'linearRight' and method 'OnClick'");
    target.linearRight = finder.castView(view, R.id.linear_right, "field 'linearRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.framelayout, "field 'framelayout'");
    target.framelayout = finder.castView(view, R.id.framelayout, "field 'framelayout'");
    view = finder.findRequiredView(source, R.id.iv_perfect_shop_details, "field 'ivPerfectShopDetails'");
    target.ivPerfectShopDetails = finder.castView(view, R.id.iv_perfect_shop_details, "field 'ivPerfectShopDetails'");
    view = finder.findRequiredView(source, R.id.iv_add_shop_project, "field 'ivAddShopProject' and method 'OnClick'");
    target.ivAddShopProject = finder.castView(view, R.id.iv_add_shop_project, "field 'ivAddShopProject'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_invite_shop_staff, "field 'ivInviteShopStaff' and method 'OnClick'");
    target.ivInviteShopStaff = finder.castView(view, R.id.iv_invite_shop_staff, "field 'ivInviteShopStaff'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear, "field 'linear'");
    target.linear = finder.castView(view, R.id.linear, "field 'linear'");
    view = finder.findRequiredView(source, R.id.linear_four, "field 'linearFour' and method 'OnClick'");
    target.linearFour = finder.castView(view, R.id.linear_four, "field 'linearFour'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.five, "field 'five' and method 'OnClick'");
    target.five = finder.castView(view, R.id.five, "field 'five'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.six, "field 'six' and method 'OnClick'");
    target.six = finder.castView(view, R.id.six, "field 'six'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_eight, "field 'linearEight' and method 'OnClick'");
    target.linearEight = finder.castView(view, R.id.linear_eight, "field 'linearEight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_one, "field 'llOne' and method 'OnClick'");
    target.llOne = finder.castView(view, R.id.ll_one, "field 'llOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_two, "field 'llTwo'");
    target.llTwo = finder.castView(view, R.id.ll_two, "field 'llTwo'");
    view = finder.findRequiredView(source, R.id.ll_three, "field 'llThree'");
    target.llThree = finder.castView(view, R.id.ll_three, "field 'llThree'");
    // refresh is only stored here; its pull-to-refresh listener is installed later by the
    // fragment's init.
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.linear_nine, "field 'linearNine' and method 'OnClick'");
    target.linearNine = finder.castView(view, R.id.linear_nine, "field 'linearNine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_ten, "field 'linearTen' and method 'OnClick'");
    target.linearTen = finder.castView(view, R.id.linear_ten, "field 'linearTen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The weather and count views get their text later, from the fragment's readWeather,
    // handlerMeg and onSuccess.
    view = finder.findRequiredView(source, R.id.iv_weather, "field 'ivWeather'");
    target.ivWeather = finder.castView(view, R.id.iv_weather, "field 'ivWeather'");
    view = finder.findRequiredView(source, R.id.tv_today, "field 'tvToday'");
    target.tvToday = finder.castView(view, R.id.tv_today, "field 'tvToday'");
    view = finder.findRequiredView(source, R.id.tv_tomorrow, "field 'tvTomorrow'");
    target.tvTomorrow = finder.castView(view, R.id.tv_tomorrow, "field 'tvTomorrow'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_appointment_number, "field 'tvAppointmentNumber'");
    target.tvAppointmentNumber = finder.castView(view, R.id.tv_appointment_number, "field 'tvAppointmentNumber'");
    view = finder.findRequiredView(source, R.id.ll_today_appointment, "field 'llTodayAppointment' and method 'OnClick'");
    target.llTodayAppointment = finder.castView(view, R.id.ll_today_appointment, "field 'llTodayAppointment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_month_order_number, "field 'tvMonthOrderNumber'");
    target.tvMonthOrderNumber = finder.castView(view, R.id.tv_month_order_number, "field 'tvMonthOrderNumber'");
    // ll_order_of_month is the last of the thirteen click targets, which together match the id
    // list on the fragment's @OnClick annotation.
    view = finder.findRequiredView(source, R.id.ll_order_of_month, "field 'llOrderOfMonth' and method 'OnClick'");
    target.llOrderOfMonth = finder.castView(view, R.id.ll_order_of_month, "field 'llOrderOfMonth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Sets every bound field back to null so the fragment stops referencing the old view tree. It
   * does not remove the click listeners from those views. Calling it again only repeats the null
   * assignments.
   */
  @Override
  public void unbind(T target) {
    target.simpleDraweeViewTitle = null;
    target.linearBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvMessage = null;
    target.linearRight = null;
    target.convenientBanner = null;
    target.framelayout = null;
    target.ivPerfectShopDetails = null;
    target.ivAddShopProject = null;
    target.ivInviteShopStaff = null;
    target.linear = null;
    target.linearFour = null;
    target.five = null;
    target.six = null;
    target.linearEight = null;
    target.llOne = null;
    target.llTwo = null;
    target.llThree = null;
    target.refresh = null;
    target.linearNine = null;
    target.linearTen = null;
    target.ivWeather = null;
    target.tvToday = null;
    target.tvTomorrow = null;
    target.tvDate = null;
    target.tvAppointmentNumber = null;
    target.llTodayAppointment = null;
    target.tvMonthOrderNumber = null;
    target.llOrderOfMonth = null;
  }
}
