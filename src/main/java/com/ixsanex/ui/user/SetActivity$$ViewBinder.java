/*
 * Connects the settings screen's seventeen views to a SetActivity. bind resolves each id with
 * findRequiredView and casts it into the field of the same name. The eight ids the activity lists
 * in @OnClick are the back row, the six ll_ rows and the exit button. Each of these gets a
 * debounced listener that calls target.OnClick with the clicked view, which then switches on its
 * id. unbind nulls all seventeen fields and is reached through ButterKnife.unbind in the
 * activity's onDestroy.
 */
package com.ixsanex.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsanex.R;

public class SetActivity$$ViewBinder<T extends SetActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string goes into the exception findRequiredView throws for a missing id, so
    // a layout lacking any of these ids fails inside bind.
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.linear_right, "field 'linearRight'");
    target.linearRight = finder.castView(view, R.id.linear_right, "field 'linearRight'");
    view = finder.findRequiredView(source, R.id.ll_one, "field 'llOne' and method 'OnClick'");
    target.llOne = finder.castView(view, R.id.ll_one, "field 'llOne'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.ll_two, "field 'llTwo' and method 'OnClick'");
    target.llTwo = finder.castView(view, R.id.ll_two, "field 'llTwo'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0
        );
      }
    });
    // tvThree gets no listener of its own; of the _three ids only ll_three is wired to OnClick.
    view = finder.findRequiredView(source, R.id.tv_three, "field 'tvThree'");
    target.tvThree = finder.castView(view, R.id.tv_three, "field 'tvThree'");
    view = finder.findRequiredView(source, R.id.ll_three, "field 'llThree' and method 'OnClick'");
    target.llThree = finder.castView(view, R.id.ll_three, "field 'llThree'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.ll_four, "field 'llFour' and method 'OnClick'");
    target.llFour = finder.castView(view, R.id.ll_four, "field 'llFour'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.ll_five, "field 'llFive' and method 'OnClick'");
    target.llFive = finder.castView(view, R.id.ll_five, "field 'llFive'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.ll_six, "field 'llSix' and method 'OnClick'");
    target.llSix = finder.castView(view, R.id.ll_six, "field 'llSix'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    // The exit button's clicks reach OnClick, which opens the logout confirmation through
    // dialog().
    view = finder.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'OnClick'");
    target.btnExit = finder.castView(view, R.id.btn_exit, "field 'btnExit'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0
        );
      }
    });
    // The last four views are bound for field access only, with no listeners attached.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.linear_bg, "field 'linearBg'");
    target.linearBg = finder.castView(view, R.id.linear_bg, "field 'linearBg'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
    view = finder.findRequiredView(source, R.id.ll_version, "field 'llVersion'");
    target.llVersion = finder.castView(view, R.id.ll_version, "field 'llVersion'");
  }

  @Override
  public void unbind(T target) {
    // Clears the fields in bind's order; any later access from the activity sees null.
    target.linearBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.linearRight = null;
    target.llOne = null;
    target.llTwo = null;
    target.tvThree = null;
    target.llThree = null;
    target.llFour = null;
    target.llFive = null;
    target.llSix = null;
    target.layout = null;
    target.btnExit = null;
    target.ivBack = null;
    target.linearBg = null;
    target.tvVersion = null;
    target.llVersion = null;
  }
}
