/*
 * Connects ChooseBankActivity's twelve annotated view fields to the views in its layout and
 * detaches them again. bind looks up each id in the source with findRequiredView, casts the view
 * to the field's type and stores it on the target. For the back button, the search text and the
 * clear icon it also installs a debouncing click listener that forwards to target.onClick. unbind
 * sets the same twelve fields back to null, so the fields can be read only between bind and
 * unbind.
 */
package com.ixsanex.ui.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsanex.R;
import com.ixsanex.ui.user.view.SideBar;

public class ChooseBankActivity$$ViewBinder<T extends com.ixsanex.ui.user.ChooseBankActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, so a layout lacking any of these ids fails at
    // bind time instead of leaving a null field; the description string only feeds that error
    // message.
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'onClick'");
    // castView fails with the same description if the view found under this id is not a
    // LinearLayout.
    target.linearBack = (LinearLayout) finder.castView(view, R.id.linear_back, "field 'linearBack'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      // DebouncingOnClickListener drops a click that arrives before the previous click has been
      // handled, so a quick double tap on back reaches onClick once.
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = (TextView) finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.sidrbar, "field 'sidrbar'");
    target.sidrbar = (SideBar) finder.castView(view, R.id.sidrbar, "field 'sidrbar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = (EditText) finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = (TextView) finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All three clickable views share one onClick entry point, and the activity tells them apart
    // by view id.
    view = finder.findRequiredView(source, R.id.iv_delete_text, "field 'ivDeleteText' and method 'onClick'");
    target.ivDeleteText = (ImageView) finder.castView(view, R.id.iv_delete_text, "field 'ivDeleteText'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_recycler_view, "field 'searchRecyclerView'");
    target.searchRecyclerView = (RecyclerView) finder.castView(view, R.id.search_recycler_view, "field 'searchRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_search_body, "field 'llSearchBody'");
    target.llSearchBody = (LinearLayout) finder.castView(view, R.id.ll_search_body, "field 'llSearchBody'");
    view = finder.findRequiredView(source, R.id.ll_body, "field 'llBody'");
    target.llBody = (LinearLayout) finder.castView(view, R.id.ll_body, "field 'llBody'");
    view = finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch'");
    target.rlSearch = (RelativeLayout) finder.castView(view, R.id.rl_search, "field 'rlSearch'");
  }

  /**
   * Only the field references are cleared; the click listeners installed in bind stay attached to
   * the views.
   */
  @Override public void unbind(T target) {
    target.linearBack = null;
    target.recyclerView = null;
    target.tvCenter = null;
    target.sidrbar = null;
    target.tvTitle = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.ivDeleteText = null;
    target.searchRecyclerView = null;
    target.llSearchBody = null;
    target.llBody = null;
    target.rlSearch = null;
  }
}
