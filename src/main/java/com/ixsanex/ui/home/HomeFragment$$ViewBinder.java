/*
 * Connects HomeFragment's view fields to the inflated home layout and routes clicks on eleven of
 * those views to the fragment's single OnClick method. bind looks up each of twenty-two required
 * views by id under source through the finder, casts each to its field's type and stores it on
 * target. For the clickable ones it also installs a debouncing listener that forwards the clicked
 * view. unbind reverses only the field half, setting all twenty-two fields back to null and
 * leaving the listeners on the views. bind must run before the fragment touches any of these
 * fields.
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
 * T is bounded by HomeFragment so bind and unbind can reach its package-private view fields and
 * its public OnClick directly, without casts.
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails the whole bind if the id is absent under source, and castView
   * fails if the found view is not the field's declared type. The quoted string names the field,
   * and the method where there is one, in that error message, so a layout change that drops or
   * retypes one of these ids breaks binding here rather than later.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached right after its own
    // lookup, before view is overwritten by the next one.
    View view;
    view = finder.findRequiredView(source, R.id.simpleDraweeViewTitle, "field 'simpleDraweeViewTitle'");
    target.simpleDraweeViewTitle = finder.castView(view, R.id.simpleDraweeViewTitle, "field 'simpleDraweeViewTitle'");
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
    // DebouncingOnClickListener ignores a further click that arrives before the previous click's
    // re-enable step has been posted back to the main thread. The flag is shared by every such
    // listener, so a tap on a second bound view within that same window is also dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every forwarded click goes to the same target.OnClick, which tells the views apart by
        // getId(). An id wired here without a matching case there makes the tap do nothing,
        // because that switch has no default.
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
  }

  /**
   * Only the fragment's references are dropped, so the view tree can be released. The click
   * listeners stay on the views and keep holding target until those views themselves are released.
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
  }
}
