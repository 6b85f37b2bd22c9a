/*
 * Wires the consumption-details screen's views to XiaoFeiDetailsActivity and releases them again.
 * bind looks up each view by id in source, casts it into the matching field on target, and
 * attaches a click handler to the back container. unbind nulls the same fields so the activity no
 * longer holds the views. Both methods cover the same field set, so a field added to one belongs
 * in the other.
 */
package com.ixsanex.ui.buyer.fenxi;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsanex.R;

public class XiaoFeiDetailsActivity$$ViewBinder<T extends XiaoFeiDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws an exception naming the quoted field when the id is absent from the
   * inflated layout, so every id here must exist in that layout before bind runs.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.linear_back, "field 'mLinearBack' and method 'onClick'");
    target.mLinearBack = finder.castView(view, R.id.linear_back, "field 'mLinearBack'");
    // The debouncing listener drops further clicks until a re-enable posted to the main thread
    // runs, so a quick double tap calls onClick, and thus finish, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.linear_right, "field 'mLinearRight'");
    target.mLinearRight = finder.castView(view, R.id.linear_right, "field 'mLinearRight'");
    view = finder.findRequiredView(source, R.id.recyclerview1, "field 'mRecyclerview1'");
    target.mRecyclerview1 = finder.castView(view, R.id.recyclerview1, "field 'mRecyclerview1'");
    view = finder.findRequiredView(source, R.id.recyclerview2, "field 'mRecyclerview2'");
    target.mRecyclerview2 = finder.castView(view, R.id.recyclerview2, "field 'mRecyclerview2'");
    view = finder.findRequiredView(source, R.id.recyclerview3, "field 'mRecyclerview3'");
    target.mRecyclerview3 = finder.castView(view, R.id.recyclerview3, "field 'mRecyclerview3'");
    view = finder.findRequiredView(source, R.id.tv_one, "field 'mTvOne'");
    target.mTvOne = finder.castView(view, R.id.tv_one, "field 'mTvOne'");
    view = finder.findRequiredView(source, R.id.tv_two, "field 'mTvTwo'");
    target.mTvTwo = finder.castView(view, R.id.tv_two, "field 'mTvTwo'");
    view = finder.findRequiredView(source, R.id.tv_three, "field 'mTvThree'");
    target.mTvThree = finder.castView(view, R.id.tv_three, "field 'mTvThree'");
  }

  /**
   * Clears every field that bind set. The views themselves are not touched, and the click listener
   * stays attached to the back container.
   */
  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mLinearBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mLinearRight = null;
    target.mRecyclerview1 = null;
    target.mRecyclerview2 = null;
    target.mRecyclerview3 = null;
    target.mTvOne = null;
    target.mTvTwo = null;
    target.mTvThree = null;
  }
}
