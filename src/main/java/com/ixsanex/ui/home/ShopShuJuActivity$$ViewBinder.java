/*
 * Connects ShopShuJuActivity to its layout. bind looks up each required view by resource id, casts
 * it to the declared field type and stores it in the target's field, and unbind sets those same
 * fields back to null. Four containers (the back, right-hand filter, switch and project rows) also
 * get click listeners that all forward to the one target.OnClick, which tells them apart by view
 * id. bind must run before any of these fields is read, and unbind only once the views are no
 * longer used.
 */
package com.ixsanex.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsanex.R;
import com.ixsanex.ui.home.view.CustomerView;
import com.ixsanex.ui.home.view.XiaoHaoView;

/**
 * The bound on T lets this binder write the package-private fields of ShopShuJuActivity, or of a
 * subclass, directly.
 */
public class ShopShuJuActivity$$ViewBinder<T extends ShopShuJuActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source and puts the quoted description in
    // its message, so a layout missing any of these ids fails at bind time instead of leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
    // DebouncingOnClickListener suppresses rapid repeat taps before they reach OnClick, so a quick
    // double tap on back does not act twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, and OnClick switches on its id to pick the action.
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.linear_right, "field 'linearRight' and method 'OnClick'");
    target.linearRight = finder.castView(view, R.id.linear_right, "field 'linearRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_bg, "field 'linearBg'");
    target.linearBg = finder.castView(view, R.id.linear_bg, "field 'linearBg'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_txt, "field 'tvTxt'");
    target.tvTxt = finder.castView(view, R.id.tv_txt, "field 'tvTxt'");
    view = finder.findRequiredView(source, R.id.tv_change, "field 'tvChange'");
    target.tvChange = finder.castView(view, R.id.tv_change, "field 'tvChange'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.tv3, "field 'tv3'");
    target.tv3 = finder.castView(view, R.id.tv3, "field 'tv3'");
    view = finder.findRequiredView(source, R.id.tv4, "field 'tv4'");
    target.tv4 = finder.castView(view, R.id.tv4, "field 'tv4'");
    view = finder.findRequiredView(source, R.id.tv5, "field 'tv5'");
    target.tv5 = finder.castView(view, R.id.tv5, "field 'tv5'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    // xiaohao and guke are cast to the project's own view classes, so the layout must declare
    // those exact classes at these ids or castView fails.
    view = finder.findRequiredView(source, R.id.xiaohao, "field 'xiaohao'");
    target.xiaohao = finder.castView(view, R.id.xiaohao, "field 'xiaohao'");
    view = finder.findRequiredView(source, R.id.ll_qiehuan, "field 'llQiehuan' and method 'OnClick'");
    target.llQiehuan = finder.castView(view, R.id.ll_qiehuan, "field 'llQiehuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.guke, "field 'guke'");
    target.guke = finder.castView(view, R.id.guke, "field 'guke'");
    view = finder.findRequiredView(source, R.id.text1, "field 'text1'");
    target.text1 = finder.castView(view, R.id.text1, "field 'text1'");
    view = finder.findRequiredView(source, R.id.text2, "field 'text2'");
    target.text2 = finder.castView(view, R.id.text2, "field 'text2'");
    view = finder.findRequiredView(source, R.id.text3, "field 'text3'");
    target.text3 = finder.castView(view, R.id.text3, "field 'text3'");
    view = finder.findRequiredView(source, R.id.text4, "field 'text4'");
    target.text4 = finder.castView(view, R.id.text4, "field 'text4'");
    view = finder.findRequiredView(source, R.id.text5, "field 'text5'");
    target.text5 = finder.castView(view, R.id.text5, "field 'text5'");
    view = finder.findRequiredView(source, R.id.text6, "field 'text6'");
    target.text6 = finder.castView(view, R.id.text6, "field 'text6'");
    view = finder.findRequiredView(source, R.id.rl_toolbar, "field 'rlToolbar'");
    target.rlToolbar = finder.castView(view, R.id.rl_toolbar, "field 'rlToolbar'");
    // As with the other three clickable rows, the target method receives the row itself, so
    // OnClick can route it to the project-detail screen.
    view = finder.findRequiredView(source, R.id.ll_xiangm, "field 'llXiangm' and method 'OnClick'");
    target.llXiangm = finder.castView(view, R.id.ll_xiangm, "field 'llXiangm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Clears all 26 fields that bind set, so the activity keeps no view references after unbinding;
   * the listeners attached in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.linearBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.linearRight = null;
    target.linearBg = null;
    target.tvDate = null;
    target.tvTxt = null;
    target.tvChange = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tvNum = null;
    target.xiaohao = null;
    target.llQiehuan = null;
    target.guke = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.text5 = null;
    target.text6 = null;
    target.rlToolbar = null;
    target.llXiangm = null;
  }
}
