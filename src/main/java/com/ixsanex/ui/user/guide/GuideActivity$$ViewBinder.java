/*
 * A ButterKnife binder that finds the guide pager and its three indicator images by id. It assigns
 * them to the activity's package-visible fields in bind and sets them back to null in unbind.
 */
package com.ixsanex.ui.user.guide;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixsanex.R;

public class GuideActivity$$ViewBinder<T extends com.ixsanex.ui.user.guide.GuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description if the id is absent, so the layout
    // must contain all four ids.
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.iv_one, "field 'ivOne'");
    target.ivOne = finder.castView(view, R.id.iv_one, "field 'ivOne'");
    view = finder.findRequiredView(source, R.id.iv_two, "field 'ivTwo'");
    target.ivTwo = finder.castView(view, R.id.iv_two, "field 'ivTwo'");
    view = finder.findRequiredView(source, R.id.iv_three, "field 'ivThree'");
    target.ivThree = finder.castView(view, R.id.iv_three, "field 'ivThree'");
  }

  @Override public void unbind(T target) {
    // Setting the fields to null leaves the activity holding no references to its views after
    // unbinding.
    target.pager = null;
    target.ivOne = null;
    target.ivTwo = null;
    target.ivThree = null;
  }
}
