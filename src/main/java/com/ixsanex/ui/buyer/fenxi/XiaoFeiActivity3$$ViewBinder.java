/*
 * Butter Knife binder for the yearly-consumption screen: bind finds each of its seven views by
 * resource id, casts it into the matching field of XiaoFeiActivity3, and connects the back
 * container to the activity's onClick. unbind then nulls the same fields. The activity must call
 * bind before reading any of these fields.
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

public class XiaoFeiActivity3$$ViewBinder<T extends XiaoFeiActivity3> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the given field if the layout has no such
    // id.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    // This single lookup serves both the linearBack field and the click method, so the error
    // description mentions both.
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'onClick'");
    target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a double tap finishes the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.linear_right, "field 'linearRight'");
    target.linearRight = finder.castView(view, R.id.linear_right, "field 'linearRight'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind set, so the activity no longer holds the released views.
    target.ivBack = null;
    target.tvLeft = null;
    target.linearBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.linearRight = null;
    target.recyclerView = null;
  }
}
