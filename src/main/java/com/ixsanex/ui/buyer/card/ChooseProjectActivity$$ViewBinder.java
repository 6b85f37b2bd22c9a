/*
 * Connects ChooseProjectActivity's view fields to the inflated layout and later releases them.
 * bind looks up each id in source through the finder, casts the view to the field's type and
 * assigns it to target, then wires the back row's click to target.onClick(). unbind sets the same
 * twelve fields back to null. bind must run before the activity touches any of these fields, and
 * once unbind has run they are all null.
 */
package com.ixsanex.ui.buyer.card;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsanex.R;

public class ChooseProjectActivity$$ViewBinder<T extends ChooseProjectActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is missing from
        // the layout, so every one of these views must exist in the activity's layout; the quoted
        // text only feeds that error message.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
        target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
        view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'onClick'");
        target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
        // The debouncing listener drops repeat clicks that arrive before the main thread has
        // re-enabled it after the last one, so a quick double tap on the back row calls onClick,
        // and therefore finish, only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        view = finder.findRequiredView(source, R.id.linear_right, "field 'linearRight'");
        target.linearRight = finder.castView(view, R.id.linear_right, "field 'linearRight'");
        view = finder.findRequiredView(source, R.id.recycler_view_left, "field 'recyclerViewLeft'");
        target.recyclerViewLeft = finder.castView(view, R.id.recycler_view_left, "field 'recyclerViewLeft'");
        view = finder.findRequiredView(source, R.id.card_view, "field 'cardView'");
        target.cardView = finder.castView(view, R.id.card_view, "field 'cardView'");
        view = finder.findRequiredView(source, R.id.recycler_view_right, "field 'recyclerViewRight'");
        target.recyclerViewRight = finder.castView(view, R.id.recycler_view_right, "field 'recyclerViewRight'");
        view = finder.findRequiredView(source, R.id.sidrbar, "field 'mSidrbar'");
        target.mSidrbar = finder.castView(view, R.id.sidrbar, "field 'mSidrbar'");
        view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
        target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
        view = finder.findRequiredView(source, R.id.dialog, "field 'mDialog'");
        target.mDialog = finder.castView(view, R.id.dialog, "field 'mDialog'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listener set on linear_back in bind stays on the
        // view.
        target.ivBack = null;
        target.tvLeft = null;
        target.linearBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.linearRight = null;
        target.recyclerViewLeft = null;
        target.cardView = null;
        target.recyclerViewRight = null;
        target.mSidrbar = null;
        target.loadingView = null;
        target.mDialog = null;
    }
}
