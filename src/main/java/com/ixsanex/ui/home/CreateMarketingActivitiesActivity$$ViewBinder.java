/*
 * Connects CreateMarketingActivitiesActivity's view fields to its layout through ButterKnife. bind
 * looks up each view by resource id in the given source, casts it to the field's declared type and
 * stores it on the target. It also hooks the four tappable views to the target's OnClick method.
 * unbind clears the same sixteen fields so the activity stops holding the views; the activity
 * reaches it from onDestroy through ButterKnife.unbind, after bind has filled them in init.
 */
package com.ixsanex.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsanex.R;

public class CreateMarketingActivitiesActivity$$ViewBinder<T extends CreateMarketingActivitiesActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws, naming the quoted field, if the id is absent from source,
   * so every one of these views must exist in the layout. The single local view is reused for each
   * lookup, so a listener has to be attached before the next lookup overwrites it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled. doClick forwards the clicked view so OnClick can switch on its id; the same wiring
    // repeats for the project selector, the time row and the submit button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.linear_right, "field 'linearRight'");
    target.linearRight = finder.castView(view, R.id.linear_right, "field 'linearRight'");
    view = finder.findRequiredView(source, R.id.linear_bg, "field 'linearBg'");
    target.linearBg = finder.castView(view, R.id.linear_bg, "field 'linearBg'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.ll_select_pro, "field 'llSelectPro' and method 'OnClick'");
    target.llSelectPro = finder.castView(view, R.id.ll_select_pro, "field 'llSelectPro'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_time_start, "field 'tvTimeStart'");
    target.tvTimeStart = finder.castView(view, R.id.tv_time_start, "field 'tvTimeStart'");
    view = finder.findRequiredView(source, R.id.ll_time_start, "field 'llTimeStart' and method 'OnClick'");
    target.llTimeStart = finder.castView(view, R.id.ll_time_start, "field 'llTimeStart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_price_liaocheng, "field 'tvPriceLiaocheng'");
    target.tvPriceLiaocheng = finder.castView(view, R.id.tv_price_liaocheng, "field 'tvPriceLiaocheng'");
    // btn is the submit button; its click runs the validation branch of OnClick.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'OnClick'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.ll_recycle, "field 'llRecycle'");
    target.llRecycle = finder.castView(view, R.id.ll_recycle, "field 'llRecycle'");
    view = finder.findRequiredView(source, R.id.tv_event_notes, "field 'tvEventNotes'");
    target.tvEventNotes = finder.castView(view, R.id.tv_event_notes, "field 'tvEventNotes'");
  }

  /**
   * Only the fields are cleared here; the click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.linearBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.linearRight = null;
    target.linearBg = null;
    target.etName = null;
    target.llSelectPro = null;
    target.tvTimeStart = null;
    target.llTimeStart = null;
    target.tvPrice = null;
    target.tvPriceLiaocheng = null;
    target.btn = null;
    target.recycler = null;
    target.llRecycle = null;
    target.tvEventNotes = null;
  }
}
