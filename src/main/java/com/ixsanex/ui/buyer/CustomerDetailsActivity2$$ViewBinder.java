/*
 * Wires the customer details screen's views into the activity. bind looks up each required view by
 * resource id in the source, casts it to the field's declared type and stores it on the target. It
 * also gives the five clickable views debounced click listeners, and each of those forwards to the
 * target's single onClick. unbind sets every bound field back to null. bind must run before the
 * target touches any of these fields.
 */
package com.ixsanex.ui.buyer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsanex.R;

public class CustomerDetailsActivity2$$ViewBinder<T extends com.ixsanex.ui.buyer.CustomerDetailsActivity2> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout that lacks one of these ids fails at bind time
   * with an error naming the field from the description string; castView likewise fails if the
   * view is not of the field's type. The one local view variable is reused, so each listener must
   * be attached right after its own lookup and before the next assignment.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp, "field 'vp'");
    target.vp = finder.castView(view, R.id.vp, "field 'vp'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'onClick'");
    target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
    // The back area both fills its field and routes its clicks to target.onClick, where the view
    // id picks the branch. The debouncing listener drops a second click that arrives before the
    // first has been handled, so a quick double tap does not run the handler twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.linear_right, "field 'linearRight'");
    target.linearRight = finder.castView(view, R.id.linear_right, "field 'linearRight'");
    view = finder.findRequiredView(source, R.id.simpleDraweeView, "field 'simpleDraweeView'");
    target.simpleDraweeView = finder.castView(view, R.id.simpleDraweeView, "field 'simpleDraweeView'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_xiaofei, "field 'tvXiaofei'");
    target.tvXiaofei = finder.castView(view, R.id.tv_xiaofei, "field 'tvXiaofei'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_name_buttom, "field 'tvNameButtom'");
    target.tvNameButtom = finder.castView(view, R.id.tv_name_buttom, "field 'tvNameButtom'");
    view = finder.findRequiredView(source, R.id.tv_phone_buttom, "field 'tvPhoneButtom'");
    target.tvPhoneButtom = finder.castView(view, R.id.tv_phone_buttom, "field 'tvPhoneButtom'");
    view = finder.findRequiredView(source, R.id.tv_brithday_buttom, "field 'tvBrithdayButtom'");
    target.tvBrithdayButtom = finder.castView(view, R.id.tv_brithday_buttom, "field 'tvBrithdayButtom'");
    view = finder.findRequiredView(source, R.id.tv_staff_buttom, "field 'tvStaffButtom'");
    target.tvStaffButtom = finder.castView(view, R.id.tv_staff_buttom, "field 'tvStaffButtom'");
    view = finder.findRequiredView(source, R.id.tv_fenlei_buttom, "field 'tvFenleiButtom'");
    target.tvFenleiButtom = finder.castView(view, R.id.tv_fenlei_buttom, "field 'tvFenleiButtom'");
    view = finder.findRequiredView(source, R.id.ll_fenlei_buttom, "field 'llFenleiButtom' and method 'onClick'");
    target.llFenleiButtom = finder.castView(view, R.id.ll_fenlei_buttom, "field 'llFenleiButtom'");
    // The classification row forwards to the same onClick, which then asks for the rank list.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_show, "field 'tvShow'");
    target.tvShow = finder.castView(view, R.id.tv_show, "field 'tvShow'");
    view = finder.findRequiredView(source, R.id.tv_existing_cards, "field 'tvExistingCards' and method 'onClick'");
    target.tvExistingCards = finder.castView(view, R.id.tv_existing_cards, "field 'tvExistingCards'");
    // The three tab labels each forward to onClick, which maps them to pager pages 0, 1 and 2.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_buy_history, "field 'tvBuyHistory' and method 'onClick'");
    target.tvBuyHistory = finder.castView(view, R.id.tv_buy_history, "field 'tvBuyHistory'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_like_pro, "field 'tvLikePro' and method 'onClick'");
    target.tvLikePro = finder.castView(view, R.id.tv_like_pro, "field 'tvLikePro'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The underline views are bound as fields only, with no listener; the activity toggles their
    // selected state together with the matching tab labels.
    view = finder.findRequiredView(source, R.id.tv_existing_cards_line, "field 'tvExistingCardsLine'");
    target.tvExistingCardsLine = finder.castView(view, R.id.tv_existing_cards_line, "field 'tvExistingCardsLine'");
    view = finder.findRequiredView(source, R.id.tv_buy_history_line, "field 'tvBuyHistoryLine'");
    target.tvBuyHistoryLine = finder.castView(view, R.id.tv_buy_history_line, "field 'tvBuyHistoryLine'");
    view = finder.findRequiredView(source, R.id.tv_like_pro_line, "field 'tvLikeProLine'");
    target.tvLikeProLine = finder.castView(view, R.id.tv_like_pro_line, "field 'tvLikeProLine'");
    view = finder.findRequiredView(source, R.id.tv_db, "field 'tvDb'");
    target.tvDb = finder.castView(view, R.id.tv_db, "field 'tvDb'");
  }

  /**
   * Nulls every field that bind assigned. The click listeners are not detached here; they stay
   * with the views themselves.
   */
  @Override public void unbind(T target) {
    target.vp = null;
    target.ivBack = null;
    target.linearBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.linearRight = null;
    target.simpleDraweeView = null;
    target.tvName = null;
    target.ivIcon = null;
    target.tvXiaofei = null;
    target.tvMoney = null;
    target.tvNameButtom = null;
    target.tvPhoneButtom = null;
    target.tvBrithdayButtom = null;
    target.tvStaffButtom = null;
    target.tvFenleiButtom = null;
    target.llFenleiButtom = null;
    target.tvShow = null;
    target.tvExistingCards = null;
    target.tvBuyHistory = null;
    target.tvLikePro = null;
    target.tvExistingCardsLine = null;
    target.tvBuyHistoryLine = null;
    target.tvLikeProLine = null;
    target.tvDb = null;
  }
}
