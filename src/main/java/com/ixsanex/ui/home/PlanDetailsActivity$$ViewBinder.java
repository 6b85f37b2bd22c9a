/*
 * Connects a PlanDetailsActivity to the views of its layout. bind looks up each required view by
 * resource id and casts it into the matching field of the target. For five of those views it also
 * attaches a debounced click listener that forwards to the target's OnClick. unbind later clears
 * the same sixteen fields, so bind must run before any of them is used.
 */
package com.ixsanex.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsanex.R;

public class PlanDetailsActivity$$ViewBinder<T extends PlanDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The one local view is reused for every lookup. findRequiredView throws with the quoted
   * description when the id is absent from source, so a layout lacking any of these ids stops
   * binding at that lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The description names both the field and the click method, so a failure message points at
    // both uses of this view.
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
    // The listener goes onto the view found just above, before view is reassigned by the next
    // lookup. DebouncingOnClickListener ignores repeated clicks arriving in quick succession, so a
    // rapid double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        // Every clickable view calls the same target method, which tells them apart by view id;
        // target is final so the anonymous class can capture it.
        target.OnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.linear_right, "field 'linearRight' and method 'OnClick'");
    target.linearRight = finder.castView(view, R.id.linear_right, "field 'linearRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.OnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_plan_one, "field 'tvPlanOne'");
    target.tvPlanOne = finder.castView(view, R.id.tv_plan_one, "field 'tvPlanOne'");
    view = finder.findRequiredView(source, R.id.tv_plan_two, "field 'tvPlanTwo'");
    target.tvPlanTwo = finder.castView(view, R.id.tv_plan_two, "field 'tvPlanTwo'");
    view = finder.findRequiredView(source, R.id.btn_summary, "field 'btnSummary' and method 'OnClick'");
    target.btnSummary = finder.castView(view, R.id.btn_summary, "field 'btnSummary'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.OnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tvOne' and method 'OnClick'");
    target.tvOne = finder.castView(view, R.id.tv_one, "field 'tvOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.OnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tvTwo' and method 'OnClick'");
    target.tvTwo = finder.castView(view, R.id.tv_two, "field 'tvTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.OnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tab_line, "field 'ivTabLine'");
    target.ivTabLine = finder.castView(view, R.id.iv_tab_line, "field 'ivTabLine'");
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    // castView infers the cast type from the field it is assigned to, so a layout element here
    // that is not a ViewPager fails at this line rather than later.
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.iv_finish_state, "field 'ivFinishState'");
    target.ivFinishState = finder.castView(view, R.id.iv_finish_state, "field 'ivFinishState'");
    view = finder.findRequiredView(source, R.id.tv_finish_state, "field 'tvFinishState'");
    target.tvFinishState = finder.castView(view, R.id.tv_finish_state, "field 'tvFinishState'");
    view = finder.findRequiredView(source, R.id.ll_state, "field 'llState'");
    target.llState = finder.castView(view, R.id.ll_state, "field 'llState'");
  }

  /**
   * Nulls every field bind assigned, so the target keeps no view references afterwards; the click
   * listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.linearBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.linearRight = null;
    target.tvDate = null;
    target.tvPlanOne = null;
    target.tvPlanTwo = null;
    target.btnSummary = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.ivTabLine = null;
    target.pager = null;
    target.ivFinishState = null;
    target.tvFinishState = null;
    target.llState = null;
  }
}
