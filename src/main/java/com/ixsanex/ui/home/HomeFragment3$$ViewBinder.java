/*
 * Connects each view in HomeFragment3's layout to its matching field and routes fourteen of those
 * views' clicks to the fragment's single OnClick method. bind looks up every view by resource id
 * in source, casts it to the field's declared type and stores it on target. For the clickable
 * views it also attaches a debouncing listener that passes the tapped view on. unbind later sets
 * all nineteen fields back to null. bind must run before the fragment reads any of these fields,
 * and the fields are null again once unbind has run.
 */
package com.ixsanex.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsanex.R;

/**
 * The bound type parameter lets the binder assign HomeFragment3's package-visible fields directly,
 * for that class or any subclass.
 */
public class HomeFragment3$$ViewBinder<T extends com.ixsanex.ui.home.HomeFragment3> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs in a fixed order, one view at a time: look the view up by id, cast it into the field,
   * then attach a click listener where needed. A missing required view stops binding at that
   * point.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener is attached to whichever view was
    // looked up just before it.
    View view;
    // findRequiredView raises an error naming this description if the id is absent from source, so
    // a layout change that drops the view fails here rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.simpleDraweeView, "field 'simpleDraweeView'");
    // castView casts to the field's declared type, SimpleDraweeView here, which is inferred from
    // the assignment target.
    target.simpleDraweeView = finder.castView(view, R.id.simpleDraweeView, "field 'simpleDraweeView'");
    // The description mentions both the field and OnClick because this view gets a field and a
    // click listener.
    view = finder.findRequiredView(source, R.id.line1_touxiang, "field 'line1Touxiang' and method 'OnClick'");
    target.line1Touxiang = finder.castView(view, R.id.line1_touxiang, "field 'line1Touxiang'");
    // ButterKnife's DebouncingOnClickListener drops further clicks until a posted re-enable runs,
    // so rapid taps across these views call OnClick once per frame.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // The clicked view itself is forwarded so that OnClick can tell the callers apart by
          // their id.
          target.OnClick(p0);
        }
      });
    // The shop name text view is stored without a listener, and the fragment updates its text
    // later.
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    // Today and month entries each get the same forwarding listener as the avatar row.
    view = finder.findRequiredView(source, R.id.line_today, "field 'lineToday' and method 'OnClick'");
    target.lineToday = finder.castView(view, R.id.line_today, "field 'lineToday'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.line_month, "field 'lineMonth' and method 'OnClick'");
    target.lineMonth = finder.castView(view, R.id.line_month, "field 'lineMonth'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
    // The banner is bound without a click listener because the fragment sets its own item-click
    // listener on it.
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    // The frame layout is only stored and has no click handling.
    view = finder.findRequiredView(source, R.id.framelayout, "field 'framelayout'");
    target.framelayout = finder.castView(view, R.id.framelayout, "field 'framelayout'");
    // The seven numbered tiles follow the same lookup, cast and listener pattern, and OnClick
    // tells them apart only by id.
    view = finder.findRequiredView(source, R.id.linear_linear_1, "field 'linearLinear1' and method 'OnClick'");
    target.linearLinear1 = finder.castView(view, R.id.linear_linear_1, "field 'linearLinear1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linear_linear_2, "field 'linearLinear2' and method 'OnClick'");
    target.linearLinear2 = finder.castView(view, R.id.linear_linear_2, "field 'linearLinear2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linear_linear_3, "field 'linearLinear3' and method 'OnClick'");
    target.linearLinear3 = finder.castView(view, R.id.linear_linear_3, "field 'linearLinear3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linear_linear_4, "field 'linearLinear4' and method 'OnClick'");
    target.linearLinear4 = finder.castView(view, R.id.linear_linear_4, "field 'linearLinear4'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linear_linear_5, "field 'linearLinear5' and method 'OnClick'");
    target.linearLinear5 = finder.castView(view, R.id.linear_linear_5, "field 'linearLinear5'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linear_linear_6, "field 'linearLinear6' and method 'OnClick'");
    target.linearLinear6 = finder.castView(view, R.id.linear_linear_6, "field 'linearLinear6'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linear_linear_7, "field 'linearLinear7' and method 'OnClick'");
    target.linearLinear7 = finder.castView(view, R.id.linear_linear_7, "field 'linearLinear7'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
    // The plain container is stored without a listener.
    view = finder.findRequiredView(source, R.id.linear, "field 'linear'");
    target.linear = finder.castView(view, R.id.linear, "field 'linear'");
    // Follow record, follow data, goods and the right-side view are the last four views wired to
    // OnClick.
    view = finder.findRequiredView(source, R.id.linear_follow_record, "field 'linearFollowRecord' and method 'OnClick'");
    target.linearFollowRecord = finder.castView(view, R.id.linear_follow_record, "field 'linearFollowRecord'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linear_follow_data, "field 'linearFollowData' and method 'OnClick'");
    target.linearFollowData = finder.castView(view, R.id.linear_follow_data, "field 'linearFollowData'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linear_goods, "field 'linearGoods' and method 'OnClick'");
    target.linearGoods = finder.castView(view, R.id.linear_goods, "field 'linearGoods'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linear_right, "field 'linearRight' and method 'OnClick'");
    target.linearRight = finder.castView(view, R.id.linear_right, "field 'linearRight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
  }

  /**
   * Clears only the references held by target and leaves the listeners on the views, so the views
   * themselves can still deliver clicks if they outlive the fragment.
   */
  @Override
  public void unbind(T target) {
    // Every field set in bind is nulled here, and a field added to bind needs a matching line in
    // this list.
    target.simpleDraweeView = null;
    target.line1Touxiang = null;
    target.tvShopName = null;
    target.lineToday = null;
    target.lineMonth = null;
    target.convenientBanner = null;
    target.framelayout = null;
    target.linearLinear1 = null;
    target.linearLinear2 = null;
    target.linearLinear3 = null;
    target.linearLinear4 = null;
    target.linearLinear5 = null;
    target.linearLinear6 = null;
    target.linearLinear7 = null;
    target.linear = null;
    target.linearFollowRecord = null;
    target.linearFollowData = null;
    target.linearGoods = null;
    target.linearRight = null;
  }
}
