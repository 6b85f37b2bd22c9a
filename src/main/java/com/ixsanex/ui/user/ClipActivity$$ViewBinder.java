/*
 * Connects ClipActivity's seven annotated view fields to its layout and detaches them again. bind
 * finds each id with findRequiredView, casts it to the field's type and assigns it; the back
 * button and the clip button also get a debouncing click listener that forwards to target.OnClick.
 * unbind nulls the same seven fields, so they are usable only between the two calls.
 */
package com.ixsanex.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsanex.R;
import com.ixsanex.ui.user.clip.ClipImageLayout;

public class ClipActivity$$ViewBinder<T extends com.ixsanex.ui.user.ClipActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = (LinearLayout) finder.castView(view, R.id.linear_back, "field 'linearBack'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.linear_right, "field 'linearRight'");
    target.linearRight = (LinearLayout) finder.castView(view, R.id.linear_right, "field 'linearRight'");
    // castView fails at bind time if the view with this id is not a ClipImageLayout.
    view = finder.findRequiredView(source, R.id.id_clipImageLayout, "field 'idClipImageLayout'");
    target.idClipImageLayout = (ClipImageLayout) finder.castView(view, R.id.id_clipImageLayout, "field 'idClipImageLayout'");
    view = finder.findRequiredView(source, R.id.id_action_clip, "field 'idActionClip' and method 'OnClick'");
    target.idActionClip = (Button) finder.castView(view, R.id.id_action_clip, "field 'idActionClip'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      // Debounced like the back button, so a second tap on the clip button before the first is
      // handled does not start another clip.
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_botom, "field 'rlBotom'");
    target.rlBotom = (RelativeLayout) finder.castView(view, R.id.rl_botom, "field 'rlBotom'");
  }

  /**
   * Only nulls the references; ClipActivity reaches this through ButterKnife.unbind in onDestroy.
   */
  @Override public void unbind(T target) {
    target.linearBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.linearRight = null;
    target.idClipImageLayout = null;
    target.idActionClip = null;
    target.rlBotom = null;
  }
}
