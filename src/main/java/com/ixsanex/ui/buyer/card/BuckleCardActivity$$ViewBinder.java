/*
 * Connects the card-deduction screen's layout views to the activity's fields and sends clicks from
 * four rows to the activity's single onClick. bind does one lookup per field, in layout-id order;
 * four of those views also get a click listener. unbind sets each of the same fields to null, so
 * every field assigned in bind has to be listed there as well. Each lookup's description string
 * names the field (and method, if any) that ButterKnife reports when that view is missing.
 */
package com.ixsanex.ui.buyer.card;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsanex.R;

public class BuckleCardActivity$$ViewBinder<T extends BuckleCardActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The view is cast to whatever type the target field is declared with, so changing a field's
   * type in the activity must match the widget used in the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    // This view both fills a field and gets a click handler, which is why its description mentions
    // the method as well.
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'onClick'");
    target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled, so a quick double tap reaches onClick only once; all four rows pass their
    // view to the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.linear_right, "field 'linearRight' and method 'onClick'");
    target.linearRight = finder.castView(view, R.id.linear_right, "field 'linearRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_project_name, "field 'tvProjectName'");
    target.tvProjectName = finder.castView(view, R.id.tv_project_name, "field 'tvProjectName'");
    view = finder.findRequiredView(source, R.id.et_project_name, "field 'etProjectName'");
    target.etProjectName = finder.castView(view, R.id.et_project_name, "field 'etProjectName'");
    view = finder.findRequiredView(source, R.id.tv_select_time, "field 'tvSelectTime'");
    target.tvSelectTime = finder.castView(view, R.id.tv_select_time, "field 'tvSelectTime'");
    view = finder.findRequiredView(source, R.id.ll_select_time, "field 'llSelectTime' and method 'onClick'");
    target.llSelectTime = finder.castView(view, R.id.ll_select_time, "field 'llSelectTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_effect_record, "field 'etEffectRecord'");
    target.etEffectRecord = finder.castView(view, R.id.et_effect_record, "field 'etEffectRecord'");
    view = finder.findRequiredView(source, R.id.et_price, "field 'etPrice'");
    target.etPrice = finder.castView(view, R.id.et_price, "field 'etPrice'");
    view = finder.findRequiredView(source, R.id.ll_buckle_chn, "field 'llBuckleChn'");
    target.llBuckleChn = finder.castView(view, R.id.ll_buckle_chn, "field 'llBuckleChn'");
    view = finder.findRequiredView(source, R.id.tv_select_staff, "field 'tvSelectStaff'");
    target.tvSelectStaff = finder.castView(view, R.id.tv_select_staff, "field 'tvSelectStaff'");
    view = finder.findRequiredView(source, R.id.ll_select_staff, "field 'llSelectStaff' and method 'onClick'");
    target.llSelectStaff = finder.castView(view, R.id.ll_select_staff, "field 'llSelectStaff'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Releases the view references once the activity is destroyed; it must list every field that
   * bind assigns, or that view outlives the screen.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvLeft = null;
    target.linearBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.linearRight = null;
    target.tvProjectName = null;
    target.etProjectName = null;
    target.tvSelectTime = null;
    target.llSelectTime = null;
    target.etEffectRecord = null;
    target.etPrice = null;
    target.llBuckleChn = null;
    target.tvSelectStaff = null;
    target.llSelectStaff = null;
  }
}
