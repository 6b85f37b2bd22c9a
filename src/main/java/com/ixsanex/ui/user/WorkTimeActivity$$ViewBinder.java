/*
 * Looks up every view of the work-time screen by resource id, casts it into the matching field of
 * the activity, and wires the back and right-side containers to the activity's OnClick method;
 * unbind clears those same fields again. bind must run after the activity's content view is set,
 * because each lookup is required and fails when its id is missing. The fields are visited in the
 * order the activity declares them, 27 in all, and unbind nulls exactly the set that bind fills.
 */
package com.ixsanex.ui.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsanex.R;

/**
 * The bound type parameter lets bind and unbind write straight to the activity's package-private
 * fields, which is why this class lives in the same package as the activity.
 */
public class WorkTimeActivity$$ViewBinder<T extends com.ixsanex.ui.user.WorkTimeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so a listener must be attached before the next lookup
    // overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
    // The debouncing listener drops a click that arrives while an earlier click is still pending,
    // so a quick double tap does not call OnClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both containers route to the same OnClick, and the activity tells them apart by the id
        // of p0.
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    // The right-side container gets the same listener as the back container; its id must therefore
    // also be handled, or deliberately ignored, in the activity's switch.
    view = finder.findRequiredView(source, R.id.linear_right, "field 'linearRight' and method 'OnClick'");
    target.linearRight = finder.castView(view, R.id.linear_right, "field 'linearRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Each weekday row binds an upper label, a lower label and a checkbox, for rows one to seven
    // in turn; no listener is set here for any of them.
    view = finder.findRequiredView(source, R.id.tv_one_up, "field 'tvOneUp'");
    target.tvOneUp = finder.castView(view, R.id.tv_one_up, "field 'tvOneUp'");
    view = finder.findRequiredView(source, R.id.tv_one_down, "field 'tvOneDown'");
    target.tvOneDown = finder.castView(view, R.id.tv_one_down, "field 'tvOneDown'");
    view = finder.findRequiredView(source, R.id.smoothCheckBoxOne, "field 'smoothCheckBoxOne'");
    target.smoothCheckBoxOne = finder.castView(view, R.id.smoothCheckBoxOne, "field 'smoothCheckBoxOne'");
    view = finder.findRequiredView(source, R.id.tv_two_up, "field 'tvTwoUp'");
    target.tvTwoUp = finder.castView(view, R.id.tv_two_up, "field 'tvTwoUp'");
    view = finder.findRequiredView(source, R.id.tv_two_down, "field 'tvTwoDown'");
    target.tvTwoDown = finder.castView(view, R.id.tv_two_down, "field 'tvTwoDown'");
    view = finder.findRequiredView(source, R.id.smoothCheckBoxTwo, "field 'smoothCheckBoxTwo'");
    target.smoothCheckBoxTwo = finder.castView(view, R.id.smoothCheckBoxTwo, "field 'smoothCheckBoxTwo'");
    view = finder.findRequiredView(source, R.id.tv_three_up, "field 'tvThreeUp'");
    target.tvThreeUp = finder.castView(view, R.id.tv_three_up, "field 'tvThreeUp'");
    view = finder.findRequiredView(source, R.id.tv_three_down, "field 'tvThreeDown'");
    target.tvThreeDown = finder.castView(view, R.id.tv_three_down, "field 'tvThreeDown'");
    view = finder.findRequiredView(source, R.id.smoothCheckBoxThree, "field 'smoothCheckBoxThree'");
    target.smoothCheckBoxThree = finder.castView(view, R.id.smoothCheckBoxThree, "field 'smoothCheckBoxThree'");
    // textView3 and textView4 sit between rows three and four and between rows five and six, and
    // are bound like the labels, without listeners.
    view = finder.findRequiredView(source, R.id.textView3, "field 'textView3'");
    target.textView3 = finder.castView(view, R.id.textView3, "field 'textView3'");
    view = finder.findRequiredView(source, R.id.tv_four_up, "field 'tvFourUp'");
    target.tvFourUp = finder.castView(view, R.id.tv_four_up, "field 'tvFourUp'");
    view = finder.findRequiredView(source, R.id.tv_four_down, "field 'tvFourDown'");
    target.tvFourDown = finder.castView(view, R.id.tv_four_down, "field 'tvFourDown'");
    view = finder.findRequiredView(source, R.id.smoothCheckBoxFour, "field 'smoothCheckBoxFour'");
    target.smoothCheckBoxFour = finder.castView(view, R.id.smoothCheckBoxFour, "field 'smoothCheckBoxFour'");
    view = finder.findRequiredView(source, R.id.tv_five_up, "field 'tvFiveUp'");
    target.tvFiveUp = finder.castView(view, R.id.tv_five_up, "field 'tvFiveUp'");
    view = finder.findRequiredView(source, R.id.tv_five_down, "field 'tvFiveDown'");
    target.tvFiveDown = finder.castView(view, R.id.tv_five_down, "field 'tvFiveDown'");
    view = finder.findRequiredView(source, R.id.smoothCheckBoxFive, "field 'smoothCheckBoxFive'");
    target.smoothCheckBoxFive = finder.castView(view, R.id.smoothCheckBoxFive, "field 'smoothCheckBoxFive'");
    view = finder.findRequiredView(source, R.id.textView4, "field 'textView4'");
    target.textView4 = finder.castView(view, R.id.textView4, "field 'textView4'");
    view = finder.findRequiredView(source, R.id.tv_six_up, "field 'tvSixUp'");
    target.tvSixUp = finder.castView(view, R.id.tv_six_up, "field 'tvSixUp'");
    view = finder.findRequiredView(source, R.id.tv_six_down, "field 'tvSixDown'");
    target.tvSixDown = finder.castView(view, R.id.tv_six_down, "field 'tvSixDown'");
    view = finder.findRequiredView(source, R.id.smoothCheckBoxSix, "field 'smoothCheckBoxSix'");
    target.smoothCheckBoxSix = finder.castView(view, R.id.smoothCheckBoxSix, "field 'smoothCheckBoxSix'");
    view = finder.findRequiredView(source, R.id.tv_seven_up, "field 'tvSevenUp'");
    target.tvSevenUp = finder.castView(view, R.id.tv_seven_up, "field 'tvSevenUp'");
    view = finder.findRequiredView(source, R.id.tv_seven_down, "field 'tvSevenDown'");
    target.tvSevenDown = finder.castView(view, R.id.tv_seven_down, "field 'tvSevenDown'");
    view = finder.findRequiredView(source, R.id.smoothCheckBoxSeven, "field 'smoothCheckBoxSeven'");
    target.smoothCheckBoxSeven = finder.castView(view, R.id.smoothCheckBoxSeven, "field 'smoothCheckBoxSeven'");
  }

  @Override
  public void unbind(T target) {
    target.linearBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.linearRight = null;
    target.tvOneUp = null;
    target.tvOneDown = null;
    target.smoothCheckBoxOne = null;
    target.tvTwoUp = null;
    target.tvTwoDown = null;
    target.smoothCheckBoxTwo = null;
    target.tvThreeUp = null;
    target.tvThreeDown = null;
    target.smoothCheckBoxThree = null;
    target.textView3 = null;
    target.tvFourUp = null;
    target.tvFourDown = null;
    target.smoothCheckBoxFour = null;
    target.tvFiveUp = null;
    target.tvFiveDown = null;
    target.smoothCheckBoxFive = null;
    target.textView4 = null;
    target.tvSixUp = null;
    target.tvSixDown = null;
    target.smoothCheckBoxSix = null;
    target.tvSevenUp = null;
    target.tvSevenDown = null;
    target.smoothCheckBoxSeven = null;
  }
}
