/*
 * Binds the IntroductionCusActivity pager, title bar and tab indicator views to that activity's
 * fields, and connects the back row's click to its onClick method. bind looks up each view by id,
 * casts it and assigns it to the target. unbind sets all seven of those fields to null again.
 */
package com.ixsanex.ui.staff.datastatistics;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsanex.R;
import com.ixsanex.ui.buyer.view.SimpleViewPagerIndicator;

public class IntroductionCusActivity$$ViewBinder<T extends IntroductionCusActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: if an id is absent from the layout, binding fails with the quoted
    // field description instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'onClick'");
    target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
    // Debounced so that a rapid double tap on the back row reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.linear_right, "field 'linearRight'");
    target.linearRight = finder.castView(view, R.id.linear_right, "field 'linearRight'");
    view = finder.findRequiredView(source, R.id.id_main_indicator, "field 'idMainIndicator'");
    target.idMainIndicator = finder.castView(view, R.id.id_main_indicator, "field 'idMainIndicator'");
  }

  /**
   * Nulls exactly the fields assigned in bind, so the activity stops holding its views after it is
   * unbound.
   */
  @Override public void unbind(T target) {
    target.viewPager = null;
    target.ivBack = null;
    target.linearBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.linearRight = null;
    target.idMainIndicator = null;
  }
}
