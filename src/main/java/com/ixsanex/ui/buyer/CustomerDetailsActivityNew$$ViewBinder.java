/*
 * Connects each view of the customer details layout to the matching field of the activity by
 * resource id, and sends clicks on three of them to the activity's single OnClick method. Those
 * three are the right header area, the delete text and the back area. bind looks up each id with
 * findRequiredView, casts the view to the field's type with castView, and for the clickable ones
 * attaches a debouncing listener after storing the field. unbind clears all seventeen fields that
 * bind sets, so bind must have run before any field is read.
 */
package com.ixsanex.ui.buyer;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixsanex.R;

/**
 * T is bounded by the activity so this class, in the same package, can assign its package-private
 * fields directly.
 */
public class CustomerDetailsActivityNew$$ViewBinder<T extends com.ixsanex.ui.buyer.CustomerDetailsActivityNew> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    // The description names both the field and the method, so a missing view reports both bindings
    // that depend on it.
    view = finder.findRequiredView(source, R.id.linear_right, "field 'mLinearRight' and method 'OnClick'");
    target.mLinearRight = finder.castView(view, R.id.linear_right, "field 'mLinearRight'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks, on this or any other
    // debounced view, until its re-enable post runs, so a fast double tap calls OnClick once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets OnClick switch on its id, since all three listeners share
        // this one target method.
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name_buttom, "field 'mTvNameButtom'");
    target.mTvNameButtom = finder.castView(view, R.id.tv_name_buttom, "field 'mTvNameButtom'");
    view = finder.findRequiredView(source, R.id.tv_phone_buttom, "field 'mTvPhoneButtom'");
    target.mTvPhoneButtom = finder.castView(view, R.id.tv_phone_buttom, "field 'mTvPhoneButtom'");
    view = finder.findRequiredView(source, R.id.tv_brithday_buttom, "field 'mTvBrithdayButtom'");
    target.mTvBrithdayButtom = finder.castView(view, R.id.tv_brithday_buttom, "field 'mTvBrithdayButtom'");
    view = finder.findRequiredView(source, R.id.tv_fenlei_buttom, "field 'mTvFenleiButtom'");
    target.mTvFenleiButtom = finder.castView(view, R.id.tv_fenlei_buttom, "field 'mTvFenleiButtom'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'mIvArrow'");
    target.mIvArrow = finder.castView(view, R.id.iv_arrow, "field 'mIvArrow'");
    view = finder.findRequiredView(source, R.id.ll_fenlei_buttom, "field 'mLlFenleiButtom'");
    target.mLlFenleiButtom = finder.castView(view, R.id.ll_fenlei_buttom, "field 'mLlFenleiButtom'");
    view = finder.findRequiredView(source, R.id.et_remark, "field 'mEtRemark'");
    target.mEtRemark = finder.castView(view, R.id.et_remark, "field 'mEtRemark'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'mBtnSave'");
    target.mBtnSave = finder.castView(view, R.id.btn_save, "field 'mBtnSave'");
    view = finder.findRequiredView(source, R.id.ll_buttom, "field 'mLlButtom'");
    target.mLlButtom = finder.castView(view, R.id.ll_buttom, "field 'mLlButtom'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'OnClick'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    // Delete clicks go through the same OnClick as the header areas.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_delete, "field 'llDelete'");
    target.llDelete = finder.castView(view, R.id.ll_delete, "field 'llDelete'");
    view = finder.findRequiredView(source, R.id.linear_back, "field 'mLinearBack' and method 'OnClick'");
    target.mLinearBack = finder.castView(view, R.id.linear_back, "field 'mLinearBack'");
    // Back area clicks go through the same OnClick, which decides whether to post a modification
    // event before finishing.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.simpleDraweeView, "field 'mSimpleDraweeView'");
    target.mSimpleDraweeView = finder.castView(view, R.id.simpleDraweeView, "field 'mSimpleDraweeView'");
  }

  @Override
  public void unbind(T target) {
    // Only the activity's references are dropped here; the click listeners set in bind stay
    // attached to the views.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mLinearRight = null;
    target.mTvNameButtom = null;
    target.mTvPhoneButtom = null;
    target.mTvBrithdayButtom = null;
    target.mTvFenleiButtom = null;
    target.mIvArrow = null;
    target.mLlFenleiButtom = null;
    target.mEtRemark = null;
    target.mBtnSave = null;
    target.mLlButtom = null;
    target.tvDelete = null;
    target.llDelete = null;
    target.mLinearBack = null;
    target.mSimpleDraweeView = null;
  }
}
