/*
 * Wires sixteen view fields of the shop data activity to views in its layout, and sends clicks on
 * five of those views to the activity's single onClick handler. bind looks up each id in the
 * source, casts the view to the field's type and stores it. unbind clears the same sixteen fields.
 * The activity drives both through ButterKnife.bind and ButterKnife.unbind.
 */
package com.ixsanex.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.mikephil.charting.charts.LineChart;
import com.ixsanex.R;

public class ShopShuJuActivity2$$ViewBinder<T extends ShopShuJuActivity2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // The back row both fills a field and gets a click listener. The debouncing listener ignores
    // repeat taps that arrive before the current one is handled, then passes the view to
    // target.onClick, which switches on its id.
    view = finder.findRequiredView(source, R.id.linear_back, "field 'mLinearBack' and method 'onClick'");
    target.mLinearBack = finder.castView(view, R.id.linear_back, "field 'mLinearBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.linear_right, "field 'mLinearRight'");
    target.mLinearRight = finder.castView(view, R.id.linear_right, "field 'mLinearRight'");
    view = finder.findRequiredView(source, R.id.rl_toolbar, "field 'mRlToolbar'");
    target.mRlToolbar = finder.castView(view, R.id.rl_toolbar, "field 'mRlToolbar'");
    view = finder.findRequiredView(source, R.id.linear_bg, "field 'mLinearBg'");
    target.mLinearBg = finder.castView(view, R.id.linear_bg, "field 'mLinearBg'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    // The date row follows the same field-plus-listener pattern, so its taps reach the branch of
    // onClick that opens the month selector.
    view = finder.findRequiredView(source, R.id.linear_date, "field 'mLinearDate' and method 'onClick'");
    target.mLinearDate = finder.castView(view, R.id.linear_date, "field 'mLinearDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_one, "field 'mTvOne'");
    target.mTvOne = finder.castView(view, R.id.tv_one, "field 'mTvOne'");
    // line1, line2 and line3 are each bound and given a debounced listener in the same way, so all
    // three share the one onClick handler with the back and date rows.
    view = finder.findRequiredView(source, R.id.line1, "field 'mLine1' and method 'onClick'");
    target.mLine1 = finder.castView(view, R.id.line1, "field 'mLine1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_two, "field 'mTvTwo'");
    target.mTvTwo = finder.castView(view, R.id.tv_two, "field 'mTvTwo'");
    view = finder.findRequiredView(source, R.id.line2, "field 'mLine2' and method 'onClick'");
    target.mLine2 = finder.castView(view, R.id.line2, "field 'mLine2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_three, "field 'mTvThree'");
    target.mTvThree = finder.castView(view, R.id.tv_three, "field 'mTvThree'");
    view = finder.findRequiredView(source, R.id.line3, "field 'mLine3' and method 'onClick'");
    target.mLine3 = finder.castView(view, R.id.line3, "field 'mLine3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The chart is bound last and cast to LineChart, the type the activity styles and fills.
    view = finder.findRequiredView(source, R.id.chart1, "field 'chart1'");
    target.chart1 = finder.castView(view, R.id.chart1, "field 'chart1'");
  }

  @Override
  public void unbind(T target) {
    target.mIvBack = null;
    target.mLinearBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mLinearRight = null;
    target.mRlToolbar = null;
    target.mLinearBg = null;
    target.mTvDate = null;
    target.mLinearDate = null;
    target.mTvOne = null;
    target.mLine1 = null;
    target.mTvTwo = null;
    target.mLine2 = null;
    target.mTvThree = null;
    target.mLine3 = null;
    target.chart1 = null;
  }
}
