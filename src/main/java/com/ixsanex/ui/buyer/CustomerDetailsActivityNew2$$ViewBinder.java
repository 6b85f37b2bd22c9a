/*
 * Connects the customer detail layout's views to the fields and click handler of
 * CustomerDetailsActivityNew2, as ButterKnife's view binder for that activity. bind goes through a
 * fixed list of view ids in the source and stores each found view in the matching field of the
 * target. For the clickable ids it also attaches a listener that passes the tapped view to the
 * target's single OnClick method. unbind clears the same fields. The activity calls bind from init
 * and unbind from onDestroy, so the fields hold views only between those two calls.
 */
package com.ixsanex.ui.buyer;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixsanex.R;
import com.ixsanex.frame.ui.view.loadingview.LoadingView;

/**
 * The type bound T lets the binder write the package-private view fields of
 * CustomerDetailsActivityNew2 and its subclasses directly, which is why those fields in the
 * activity are not private.
 */
public class CustomerDetailsActivityNew2$$ViewBinder<T extends com.ixsanex.ui.buyer.CustomerDetailsActivityNew2> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which fails with the quoted description when the id is
   * missing from the source, so every id here must exist in the inflated layout; with
   * ButterKnife.bind(this) the source is the activity itself.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener below captures target, not view, so
    // reassigning view does not change which handler a click reaches.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // linear_back is both a field and a click source, and the description names both, so a missing
    // view reports everything that depended on it.
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
    // DebouncingOnClickListener ignores a click that follows an earlier one too closely, so a
    // quick double tap on the back area does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable views share this one handler; OnClick in the activity tells them apart by
        // the view's id.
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
    view = finder.findRequiredView(source, R.id.simpleDraweeView, "field 'simpleDraweeView'");
    target.simpleDraweeView = finder.castView(view, R.id.simpleDraweeView, "field 'simpleDraweeView'");
    view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName'");
    target.tvCustomerName = finder.castView(view, R.id.tv_customer_name, "field 'tvCustomerName'");
    view = finder.findRequiredView(source, R.id.tv_fenlei_buttom, "field 'tvFenleiButtom'");
    target.tvFenleiButtom = finder.castView(view, R.id.tv_fenlei_buttom, "field 'tvFenleiButtom'");
    view = finder.findRequiredView(source, R.id.tv_introduction, "field 'tvIntroduction'");
    target.tvIntroduction = finder.castView(view, R.id.tv_introduction, "field 'tvIntroduction'");
    // The call icon, the number text and rl_telephone further down all reach OnClick, where the
    // three ids share the same dialling branch.
    view = finder.findRequiredView(source, R.id.iv_call, "field 'ivCall' and method 'OnClick'");
    target.ivCall = finder.castView(view, R.id.iv_call, "field 'ivCall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_telephone_num, "field 'tvTelephoneNum' and method 'OnClick'");
    target.tvTelephoneNum = finder.castView(view, R.id.tv_telephone_num, "field 'tvTelephoneNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_birthday, "field 'ivBirthday'");
    target.ivBirthday = finder.castView(view, R.id.iv_birthday, "field 'ivBirthday'");
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday'");
    target.tvBirthday = finder.castView(view, R.id.tv_birthday, "field 'tvBirthday'");
    view = finder.findRequiredView(source, R.id.rl_date, "field 'rlDate'");
    target.rlDate = finder.castView(view, R.id.rl_date, "field 'rlDate'");
    view = finder.findRequiredView(source, R.id.ll_one, "field 'llOne'");
    target.llOne = finder.castView(view, R.id.ll_one, "field 'llOne'");
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tvOne'");
    target.tvOne = finder.castView(view, R.id.tv_one, "field 'tvOne'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
    view = finder.findRequiredView(source, R.id.tv_customer_analysis, "field 'tvCustomerAnalysis' and method 'OnClick'");
    target.tvCustomerAnalysis = finder.castView(view, R.id.tv_customer_analysis, "field 'tvCustomerAnalysis'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_card, "field 'tvCard'");
    target.tvCard = finder.castView(view, R.id.tv_card, "field 'tvCard'");
    view = finder.findRequiredView(source, R.id.tv_add_card, "field 'tvAddCard' and method 'OnClick'");
    target.tvAddCard = finder.castView(view, R.id.tv_add_card, "field 'tvAddCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_one, "field 'rlOne'");
    target.rlOne = finder.castView(view, R.id.rl_one, "field 'rlOne'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    // Tapping the expired card row opens the expired card list through OnClick.
    view = finder.findRequiredView(source, R.id.ll_view_expired_card, "field 'llViewExpiredCard' and method 'OnClick'");
    target.llViewExpiredCard = finder.castView(view, R.id.ll_view_expired_card, "field 'llViewExpiredCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.simpleDraweeView1, "field 'simpleDraweeView1'");
    target.simpleDraweeView1 = finder.castView(view, R.id.simpleDraweeView1, "field 'simpleDraweeView1'");
    view = finder.findRequiredView(source, R.id.simpleDraweeView2, "field 'simpleDraweeView2'");
    target.simpleDraweeView2 = finder.castView(view, R.id.simpleDraweeView2, "field 'simpleDraweeView2'");
    view = finder.findRequiredView(source, R.id.simpleDraweeView3, "field 'simpleDraweeView3'");
    target.simpleDraweeView3 = finder.castView(view, R.id.simpleDraweeView3, "field 'simpleDraweeView3'");
    view = finder.findRequiredView(source, R.id.tv_staff_num, "field 'tvStaffNum'");
    target.tvStaffNum = finder.castView(view, R.id.tv_staff_num, "field 'tvStaffNum'");
    // card_view is the tappable staff summary; OnClick opens the staff screen from it with the
    // cached staff list.
    view = finder.findRequiredView(source, R.id.card_view, "field 'cardView' and method 'OnClick'");
    target.cardView = finder.castView(view, R.id.card_view, "field 'cardView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_two, "field 'rlTwo'");
    target.rlTwo = finder.castView(view, R.id.rl_two, "field 'rlTwo'");
    view = finder.findRequiredView(source, R.id.rl_telephone, "field 'rlTelephone' and method 'OnClick'");
    target.rlTelephone = finder.castView(view, R.id.rl_telephone, "field 'rlTelephone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // tv_follow is bound only for its click, with no field in the activity, so unbind below has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_follow, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Sets every field that bind filled back to null but does not remove the click listeners from
   * the views; any access to these fields after this returns null.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.linearBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.linearRight = null;
    target.simpleDraweeView = null;
    target.tvCustomerName = null;
    target.tvFenleiButtom = null;
    target.tvIntroduction = null;
    target.ivCall = null;
    target.tvTelephoneNum = null;
    target.ivBirthday = null;
    target.tvBirthday = null;
    target.rlDate = null;
    target.llOne = null;
    target.tvOne = null;
    target.tvRemark = null;
    target.tvCustomerAnalysis = null;
    target.tvCard = null;
    target.tvAddCard = null;
    target.rlOne = null;
    target.recyclerView = null;
    target.llViewExpiredCard = null;
    target.loadingView = null;
    target.simpleDraweeView1 = null;
    target.simpleDraweeView2 = null;
    target.simpleDraweeView3 = null;
    target.tvStaffNum = null;
    target.cardView = null;
    target.rlTwo = null;
    target.rlTelephone = null;
  }
}
