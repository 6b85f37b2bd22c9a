/*
 * Wires the transaction-history activity's layout to its fields. bind looks up each required view
 * by id, casts it to the field's type and stores it on the target. It also routes clicks on the
 * back area to the target's OnClick. unbind later nulls the same eight fields, so the two must be
 * used as a pair on one target, with bind first.
 */
package com.ixsanex.ui.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsanex.R;
import com.ixsanex.frame.ui.view.loadingview.LoadingView;
import com.ixsanex.frame.ui.view.refresh.SuperSwipeRefreshLayout;

/**
 * 交易明细
 */
public class HistoryMoneyActivity$$ViewBinder<T extends HistoryMoneyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. The quoted description is what the finder reports
        // if the id is absent from the layout, so a missing view fails during bind instead of
        // surfacing later as a null field.
        View view;
        view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
        target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
        // The debouncing listener forwards to OnClick, so a burst of taps on the back area does
        // not trigger a click for each tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        view = finder.findRequiredView(source, R.id.linear_right, "field 'linearRight'");
        target.linearRight = finder.castView(view, R.id.linear_right, "field 'linearRight'");
        view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
        target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
        target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
        view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
        target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
        view = finder.findRequiredView(source, R.id.linear, "field 'linear'");
        target.linear = finder.castView(view, R.id.linear, "field 'linear'");
    }

    /**
     * Releases every view reference set in bind, so the activity no longer holds its layout.
     * ButterKnife.unbind in the activity's onDestroy dispatches here.
     */
    @Override
    public void unbind(T target) {
        target.linearBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.linearRight = null;
        target.loadingView = null;
        target.recyclerview = null;
        target.refresh = null;
        target.linear = null;
    }
}
