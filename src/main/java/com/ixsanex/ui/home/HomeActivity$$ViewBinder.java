/*
 * Binds HomeActivity's annotated fields and its click handler to the views of its inflated layout.
 * bind looks up each view by resource id in source through the Finder, casts it to the field's
 * declared type and stores it on target. The header, the bottom text, the five tab rows and the
 * two line views also get a click listener that forwards to target.OnClick. unbind clears the same
 * fields, so it pairs with an earlier bind on the same target.
 */
package com.ixsanex.ui.home;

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
import com.ixsanex.frame.ui.view.refresh.SuperSwipeRefreshLayout;

/**
 * The bound T lets this binder serve HomeActivity or any subclass, with target typed so each field
 * write needs no cast.
 */
public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws, naming the quoted field or method, when source has no view with that
   * id, so a layout without any one of these ids stops binding at that view. The single local view
   * is reused for each lookup, and each listener below is set on the view found just above it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.simpleDraweeView, "field 'simpleDraweeView'");
    target.simpleDraweeView = finder.castView(view, R.id.simpleDraweeView, "field 'simpleDraweeView'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_shop_num, "field 'tvShopNum'");
    target.tvShopNum = finder.castView(view, R.id.tv_shop_num, "field 'tvShopNum'");
    // The description names both the field and the method because this view is stored in a field
    // and also gets a click listener. The listener must be attached before view is reassigned by
    // the next lookup.
    view = finder.findRequiredView(source, R.id.ll_top_head, "field 'llTopHead' and method 'OnClick'");
    target.llTopHead = finder.castView(view, R.id.ll_top_head, "field 'llTopHead'");
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before its re-enable
    // runnable has run on the main thread, so a fast double tap across any of these views reaches
    // OnClick once. p0 is the clicked view, and OnClick switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.main, "field 'main'");
    target.main = finder.castView(view, R.id.main, "field 'main'");
    view = finder.findRequiredView(source, R.id.menu, "field 'menu'");
    target.menu = finder.castView(view, R.id.menu, "field 'menu'");
    view = finder.findRequiredView(source, R.id.content_container, "field 'contentContainer'");
    target.contentContainer = finder.castView(view, R.id.content_container, "field 'contentContainer'");
    view = finder.findRequiredView(source, R.id.tv_buttom, "field 'tvButtom' and method 'OnClick'");
    target.tvButtom = finder.castView(view, R.id.tv_buttom, "field 'tvButtom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_one, "field 'ivOne'");
    target.ivOne = finder.castView(view, R.id.iv_one, "field 'ivOne'");
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tvOne'");
    target.tvOne = finder.castView(view, R.id.tv_one, "field 'tvOne'");
    view = finder.findRequiredView(source, R.id.rl_one, "field 'rlOne' and method 'OnClick'");
    target.rlOne = finder.castView(view, R.id.rl_one, "field 'rlOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_two, "field 'ivTwo'");
    target.ivTwo = finder.castView(view, R.id.iv_two, "field 'ivTwo'");
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tvTwo'");
    target.tvTwo = finder.castView(view, R.id.tv_two, "field 'tvTwo'");
    view = finder.findRequiredView(source, R.id.rl_two, "field 'rlTwo' and method 'OnClick'");
    target.rlTwo = finder.castView(view, R.id.rl_two, "field 'rlTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_three, "field 'ivThree'");
    target.ivThree = finder.castView(view, R.id.iv_three, "field 'ivThree'");
    view = finder.findRequiredView(source, R.id.tv_three, "field 'tvThree'");
    target.tvThree = finder.castView(view, R.id.tv_three, "field 'tvThree'");
    view = finder.findRequiredView(source, R.id.rl_three, "field 'rlThree' and method 'OnClick'");
    target.rlThree = finder.castView(view, R.id.rl_three, "field 'rlThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_four, "field 'ivFour'");
    target.ivFour = finder.castView(view, R.id.iv_four, "field 'ivFour'");
    view = finder.findRequiredView(source, R.id.tv_four, "field 'tvFour'");
    target.tvFour = finder.castView(view, R.id.tv_four, "field 'tvFour'");
    view = finder.findRequiredView(source, R.id.rl_four, "field 'rlFour' and method 'OnClick'");
    target.rlFour = finder.castView(view, R.id.rl_four, "field 'rlFour'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_five, "field 'ivFive'");
    target.ivFive = finder.castView(view, R.id.iv_five, "field 'ivFive'");
    view = finder.findRequiredView(source, R.id.tv_five, "field 'tvFive'");
    target.tvFive = finder.castView(view, R.id.tv_five, "field 'tvFive'");
    view = finder.findRequiredView(source, R.id.rl_five, "field 'rlFive' and method 'OnClick'");
    target.rlFive = finder.castView(view, R.id.rl_five, "field 'rlFive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    // line2 and line1 get only a click listener and no field, so unbind has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.line2, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.line1, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Only the 27 view fields are set to null here; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.simpleDraweeView = null;
    target.tvPhone = null;
    target.tvShopNum = null;
    target.llTopHead = null;
    target.recyclerview = null;
    target.refresh = null;
    target.main = null;
    target.menu = null;
    target.contentContainer = null;
    target.tvButtom = null;
    target.ivOne = null;
    target.tvOne = null;
    target.rlOne = null;
    target.ivTwo = null;
    target.tvTwo = null;
    target.rlTwo = null;
    target.ivThree = null;
    target.tvThree = null;
    target.rlThree = null;
    target.ivFour = null;
    target.tvFour = null;
    target.rlFour = null;
    target.ivFive = null;
    target.tvFive = null;
    target.rlFive = null;
    target.content = null;
    target.layout = null;
  }
}
