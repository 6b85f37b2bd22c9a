/*
 * Wires a ProjectDetailsActivity to its inflated layout for ButterKnife. bind looks up each
 * required view by resource id in the source, casts it to the type of the target field and assigns
 * it, and attaches click handlers to the two header containers. Each lookup carries a description
 * naming the field (and method), so the finder can report a missing or mistyped view. unbind is
 * the counterpart, run through ButterKnife.unbind, and clears every field that bind set, so it
 * belongs after a bind on the same target.
 */
package com.ixsanex.ui.project;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsanex.R;
import com.ixsanex.frame.ui.view.convenientbanner.ConvenientBanner;

/**
 * Generic over T so the same binder serves subclasses of the activity; fields are assigned
 * directly from this package, so the bound fields in the activity cannot be private.
 */
public class ProjectDetailsActivity$$ViewBinder<T extends ProjectDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so every view
    // listed here must exist in the layout; the single local is reused for each lookup in turn.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
    // The debouncing listener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one, then forwards to OnClick, which tells the two header
    // containers apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.linear_right, "field 'linearRight' and method 'OnClick'");
    target.linearRight = finder.castView(view, R.id.linear_right, "field 'linearRight'");
    // Shares the OnClick entry point with the back container; the switch there picks the editing
    // path for this id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.framelayout, "field 'framelayout'");
    target.framelayout = finder.castView(view, R.id.framelayout, "field 'framelayout'");
    view = finder.findRequiredView(source, R.id.tv_pro_name, "field 'tvProName'");
    target.tvProName = finder.castView(view, R.id.tv_pro_name, "field 'tvProName'");
    view = finder.findRequiredView(source, R.id.tv_price_one, "field 'tvPriceOne'");
    target.tvPriceOne = finder.castView(view, R.id.tv_price_one, "field 'tvPriceOne'");
    view = finder.findRequiredView(source, R.id.tv_price_two, "field 'tvPriceTwo'");
    target.tvPriceTwo = finder.castView(view, R.id.tv_price_two, "field 'tvPriceTwo'");
    view = finder.findRequiredView(source, R.id.tv_pro_time, "field 'tvProTime'");
    target.tvProTime = finder.castView(view, R.id.tv_pro_time, "field 'tvProTime'");
    view = finder.findRequiredView(source, R.id.tv_price_liaocheng_one, "field 'tvPriceLiaochengOne'");
    target.tvPriceLiaochengOne = finder.castView(view, R.id.tv_price_liaocheng_one, "field 'tvPriceLiaochengOne'");
    view = finder.findRequiredView(source, R.id.tv_price_liaocheng_two, "field 'tvPriceLiaochengTwo'");
    target.tvPriceLiaochengTwo = finder.castView(view, R.id.tv_price_liaocheng_two, "field 'tvPriceLiaochengTwo'");
    view = finder.findRequiredView(source, R.id.tv_pro_liaocheng, "field 'tvProLiaocheng'");
    target.tvProLiaocheng = finder.castView(view, R.id.tv_pro_liaocheng, "field 'tvProLiaocheng'");
    view = finder.findRequiredView(source, R.id.tv_brand, "field 'tvBrand'");
    target.tvBrand = finder.castView(view, R.id.tv_brand, "field 'tvBrand'");
    view = finder.findRequiredView(source, R.id.tv_service_step, "field 'tvServiceStep'");
    target.tvServiceStep = finder.castView(view, R.id.tv_service_step, "field 'tvServiceStep'");
    view = finder.findRequiredView(source, R.id.tv_notice, "field 'tvNotice'");
    target.tvNotice = finder.castView(view, R.id.tv_notice, "field 'tvNotice'");
    view = finder.findRequiredView(source, R.id.tv_applyPerson, "field 'tvApplyPerson'");
    target.tvApplyPerson = finder.castView(view, R.id.tv_applyPerson, "field 'tvApplyPerson'");
  }

  /**
   * Clears only the field references; the click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.linearBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.linearRight = null;
    target.convenientBanner = null;
    target.framelayout = null;
    target.tvProName = null;
    target.tvPriceOne = null;
    target.tvPriceTwo = null;
    target.tvProTime = null;
    target.tvPriceLiaochengOne = null;
    target.tvPriceLiaochengTwo = null;
    target.tvProLiaocheng = null;
    target.tvBrand = null;
    target.tvServiceStep = null;
    target.tvNotice = null;
    target.tvApplyPerson = null;
  }
}
