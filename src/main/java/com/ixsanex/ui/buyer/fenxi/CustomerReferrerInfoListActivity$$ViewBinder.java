/*
 * Butter Knife binder for the referrer list screen: bind looks up each header and list view by
 * resource id, casts it into the matching field of the activity, and attaches the back container's
 * click handler. unbind clears the same six fields. bind has to run before the activity touches
 * any of these fields.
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

public class CustomerReferrerInfoListActivity$$ViewBinder<T extends CustomerReferrerInfoListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the given field when the layout lacks the
    // id, so a renamed or removed id shows up at bind time instead of as a later null.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // The description names both the field and the click method because the one lookup serves
    // both, and it appears in the error if the view is missing.
    view = finder.findRequiredView(source, R.id.linear_back, "field 'mLinearBack' and method 'onClick'");
    target.mLinearBack = finder.castView(view, R.id.linear_back, "field 'mLinearBack'");
    // Butter Knife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so a double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.linear_right, "field 'mLinearRight'");
    target.mLinearRight = finder.castView(view, R.id.linear_right, "field 'mLinearRight'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, R.id.recyclerview, "field 'mRecyclerview'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field set in bind stops the activity from holding the views after they are
    // released.
    target.mIvBack = null;
    target.mLinearBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mLinearRight = null;
    target.mRecyclerview = null;
  }
}
