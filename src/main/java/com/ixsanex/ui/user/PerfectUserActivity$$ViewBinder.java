/*
 * Wires a PerfectUserActivity to its layout. bind finds each required view by id and casts it into
 * the activity field for that view. For the back row and each of the six numbered rows, it
 * installs a listener that forwards clicks to the activity's OnClick. unbind sets all twelve
 * fields back to null. The fields must be bound before the activity reads them, and every id used
 * here has to exist in the layout the activity inflates.
 */
package com.ixsanex.ui.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixsanex.R;

public class PerfectUserActivity$$ViewBinder<T extends com.ixsanex.ui.user.PerfectUserActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  /**
   * 查找Bind目标对象
   */
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id fails right here with a message naming the field and method, rather than later
    // as a null view.
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
    // The debouncing listener drops rapid repeat taps before passing the view on to OnClick, which
    // switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.OnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.linear_right, "field 'linearRight'");
    target.linearRight = finder.castView(view, R.id.linear_right, "field 'linearRight'");
    // castView fails with the field name if the view under this id is not the SimpleDraweeView
    // type the field expects.
    view = finder.findRequiredView(source, R.id.simpleDraweeView, "field 'simpleDraweeView'");
    target.simpleDraweeView = finder.castView(view, R.id.simpleDraweeView, "field 'simpleDraweeView'");
    view = finder.findRequiredView(source, R.id.linear_one, "field 'linearOne' and method 'OnClick'");
    target.linearOne = finder.castView(view, R.id.linear_one, "field 'linearOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.OnClick(view);
      }
    });
    // tvTwo is only assigned to a field; unlike the rows around it, it gets no click listener.
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tvTwo'");
    target.tvTwo = finder.castView(view, R.id.tv_two, "field 'tvTwo'");
    view = finder.findRequiredView(source, R.id.linear_two, "field 'linearTwo' and method 'OnClick'");
    target.linearTwo = finder.castView(view, R.id.linear_two, "field 'linearTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.OnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_three, "field 'linearThree' and method 'OnClick'");
    target.linearThree = finder.castView(view, R.id.linear_three, "field 'linearThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.OnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_four, "field 'linearFour' and method 'OnClick'");
    target.linearFour = finder.castView(view, R.id.linear_four, "field 'linearFour'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.OnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_five, "field 'linearFive' and method 'OnClick'");
    target.linearFive = finder.castView(view, R.id.linear_five, "field 'linearFive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.OnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_six, "field 'linearSix' and method 'OnClick'");
    target.linearSix = finder.castView(view, R.id.linear_six, "field 'linearSix'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.OnClick(view);
      }
    });
  }

  @Override
  /**
   * 置为空的对象
   */
  public void unbind(T target) {
    // Clears all twelve references assigned in bind, leaving the activity holding no views.
    target.linearBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.linearRight = null;
    target.simpleDraweeView = null;
    target.linearOne = null;
    target.tvTwo = null;
    target.linearTwo = null;
    target.linearThree = null;
    target.linearFour = null;
    target.linearFive = null;
    target.linearSix = null;
  }
}
