/*
 * Connects CardDetailActivity's view fields to the inflated layout and later detaches them. bind
 * looks up each view by its resource id through the Finder, casts it to the field's type and
 * stores it on the target. Three containers also get click listeners that forward to
 * target.onClick. unbind nulls the same fields so the target no longer holds the views. bind has
 * to run before any of these fields is read, and its id list mirrors the @Bind annotations on the
 * activity.
 */
package com.ixsanex.ui.buyer;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsanex.R;
import com.ixsanex.frame.ui.view.loadingview.LoadingView;

public class CardDetailActivity$$ViewBinder<T extends CardDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout that lacks any of these ids fails here, with
   * the quoted field text in the message, instead of leaving a null field. castView likewise
   * reports a view whose class does not fit the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. It only holds the view between the find, the cast and,
    // for clickable views, the listener setup.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // linearBack is both a field and a click target, so the listener below is attached to the same
    // view that was just found.
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'onClick'");
    target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // has run. A fast double tap therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        // The clicked View is passed on so the activity's switch on view.getId() can tell the
        // back, delete and renewal containers apart.
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_delete_card, "field 'tvDeleteCard'");
    target.tvDeleteCard = finder.castView(view, R.id.tv_delete_card, "field 'tvDeleteCard'");
    view = finder.findRequiredView(source, R.id.tv_card_name, "field 'tvCardName'");
    target.tvCardName = finder.castView(view, R.id.tv_card_name, "field 'tvCardName'");
    view = finder.findRequiredView(source, R.id.tv_card_total_data, "field 'tvCardTotalData'");
    target.tvCardTotalData = finder.castView(view, R.id.tv_card_total_data, "field 'tvCardTotalData'");
    view = finder.findRequiredView(source, R.id.tv_used, "field 'tvUsed'");
    target.tvUsed = finder.castView(view, R.id.tv_used, "field 'tvUsed'");
    view = finder.findRequiredView(source, R.id.tv_surplus, "field 'tvSurplus'");
    target.tvSurplus = finder.castView(view, R.id.tv_surplus, "field 'tvSurplus'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.tv_create_card_date, "field 'tvCreateCardDate'");
    target.tvCreateCardDate = finder.castView(view, R.id.tv_create_card_date, "field 'tvCreateCardDate'");
    view = finder.findRequiredView(source, R.id.tv_buckle_once, "field 'tvBuckleOnce'");
    target.tvBuckleOnce = finder.castView(view, R.id.tv_buckle_once, "field 'tvBuckleOnce'");
    // llBuckleOnce gets the same forwarding listener. In the activity this id leads to the delete
    // confirmation.
    view = finder.findRequiredView(source, R.id.ll_buckle_once, "field 'llBuckleOnce' and method 'onClick'");
    target.llBuckleOnce = finder.castView(view, R.id.ll_buckle_once, "field 'llBuckleOnce'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_card, "field 'rlCard'");
    target.rlCard = finder.castView(view, R.id.rl_card, "field 'rlCard'");
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tvOne'");
    target.tvOne = finder.castView(view, R.id.tv_one, "field 'tvOne'");
    view = finder.findRequiredView(source, R.id.tv_cardholder, "field 'tvCardholder'");
    target.tvCardholder = finder.castView(view, R.id.tv_cardholder, "field 'tvCardholder'");
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tvTwo'");
    target.tvTwo = finder.castView(view, R.id.tv_two, "field 'tvTwo'");
    view = finder.findRequiredView(source, R.id.tv_a_man, "field 'tvAMan'");
    target.tvAMan = finder.castView(view, R.id.tv_a_man, "field 'tvAMan'");
    view = finder.findRequiredView(source, R.id.recycler_view_cus, "field 'recyclerViewCus'");
    target.recyclerViewCus = finder.castView(view, R.id.recycler_view_cus, "field 'recyclerViewCus'");
    view = finder.findRequiredView(source, R.id.tv_continued_card, "field 'tvContinuedCard'");
    target.tvContinuedCard = finder.castView(view, R.id.tv_continued_card, "field 'tvContinuedCard'");
    // The renewal container is the third and last view given a click listener here. Every other
    // view in this layout is bound without one.
    view = finder.findRequiredView(source, R.id.ll_continued_card, "field 'llContinuedCard' and method 'onClick'");
    target.llContinuedCard = finder.castView(view, R.id.ll_continued_card, "field 'llContinuedCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_card_word, "field 'ivCardWord'");
    target.ivCardWord = finder.castView(view, R.id.iv_card_word, "field 'ivCardWord'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.main_abl_app_bar, "field 'mainAblAppBar'");
    target.mainAblAppBar = finder.castView(view, R.id.main_abl_app_bar, "field 'mainAblAppBar'");
    view = finder.findRequiredView(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'");
    target.collapsingToolbarLayout = finder.castView(view, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'");
    view = finder.findRequiredView(source, R.id.tv_operation, "field 'tvOperation'");
    target.tvOperation = finder.castView(view, R.id.tv_operation, "field 'tvOperation'");
  }

  /**
   * Only the fields are cleared. The listeners attached in bind are left on the views themselves.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.linearBack = null;
    target.tvDeleteCard = null;
    target.tvCardName = null;
    target.tvCardTotalData = null;
    target.tvUsed = null;
    target.tvSurplus = null;
    target.progressBar = null;
    target.tvCreateCardDate = null;
    target.tvBuckleOnce = null;
    target.llBuckleOnce = null;
    target.rlCard = null;
    target.tvOne = null;
    target.tvCardholder = null;
    target.tvTwo = null;
    target.tvAMan = null;
    target.recyclerViewCus = null;
    target.tvContinuedCard = null;
    target.llContinuedCard = null;
    target.ivCardWord = null;
    target.loadingView = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.mainAblAppBar = null;
    target.collapsingToolbarLayout = null;
    target.tvOperation = null;
  }
}
