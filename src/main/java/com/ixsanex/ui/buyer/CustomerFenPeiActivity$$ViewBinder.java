/*
 * Binds the customer-assignment activity's views to its fields by resource id and routes clicks on
 * five of them (back, confirm, both filter arrows, select-all) to the activity's single onClick
 * method. bind must run before the activity touches any of those fields, and unbind nulls all 21
 * of them again.
 */
package com.ixsanex.ui.buyer;

import android.view.View;

import com.ixsanex.R;

/**
 * The T bound lets one binder serve the activity or any subclass, writing straight into its
 * package-visible fields.
 */
public class CustomerFenPeiActivity$$ViewBinder<T extends com.ixsanex.ui.buyer.CustomerFenPeiActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView is used for every view, so a layout missing any of these ids makes bind
        // fail at once rather than leaving a null field. The quoted text only labels the field or
        // method in that failure message.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // The label names both the field and onClick because this view feeds both: it is stored in
        // linearBack and also gets the click listener below.
        view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'onClick'");
        target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
        // DebouncingOnClickListener collapses rapid repeat taps into one call, so a double tap on
        // confirm or an arrow reaches onClick once. The listener hands over the clicked view so
        // onClick can switch on its id.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        view = finder.findRequiredView(source, R.id.linear_right, "field 'linearRight' and method 'onClick'");
        target.linearRight = finder.castView(view, R.id.linear_right, "field 'linearRight'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_toolbar, "field 'rlToolbar'");
        target.rlToolbar = finder.castView(view, R.id.rl_toolbar, "field 'rlToolbar'");
        view = finder.findRequiredView(source, R.id.linear_bg, "field 'linearBg'");
        target.linearBg = finder.castView(view, R.id.linear_bg, "field 'linearBg'");
        view = finder.findRequiredView(source, R.id.recycler1, "field 'recycler1'");
        target.recycler1 = finder.castView(view, R.id.recycler1, "field 'recycler1'");
        view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
        target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
        view = finder.findRequiredView(source, R.id.iv_arrow_left, "field 'ivArrowLeft'");
        target.ivArrowLeft = finder.castView(view, R.id.iv_arrow_left, "field 'ivArrowLeft'");
        view = finder.findRequiredView(source, R.id.ll_arrow_left, "field 'llArrowLeft' and method 'onClick'");
        target.llArrowLeft = finder.castView(view, R.id.ll_arrow_left, "field 'llArrowLeft'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
        target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
        view = finder.findRequiredView(source, R.id.iv_arrow_right, "field 'ivArrowRight'");
        target.ivArrowRight = finder.castView(view, R.id.iv_arrow_right, "field 'ivArrowRight'");
        view = finder.findRequiredView(source, R.id.ll_arrow_right, "field 'llArrowRight' and method 'onClick'");
        target.llArrowRight = finder.castView(view, R.id.ll_arrow_right, "field 'llArrowRight'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
        target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
        view = finder.findRequiredView(source, R.id.dialog, "field 'dialog'");
        target.dialog = finder.castView(view, R.id.dialog, "field 'dialog'");
        view = finder.findRequiredView(source, R.id.sidrbar, "field 'sidrbar'");
        target.sidrbar = finder.castView(view, R.id.sidrbar, "field 'sidrbar'");
        view = finder.findRequiredView(source, R.id.recycler_screen, "field 'recyclerScreen'");
        target.recyclerScreen = finder.castView(view, R.id.recycler_screen, "field 'recyclerScreen'");
        view = finder.findRequiredView(source, R.id.rl_screen, "field 'rlScreen'");
        target.rlScreen = finder.castView(view, R.id.rl_screen, "field 'rlScreen'");
        view = finder.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll' and method 'onClick'");
        target.tvSelectAll = finder.castView(view, R.id.tv_select_all, "field 'tvSelectAll'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clearing every bound field lets the views and their listeners be collected once the
        // activity is done. Any use of these fields after unbind will see null.
        target.ivBack = null;
        target.linearBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.linearRight = null;
        target.rlToolbar = null;
        target.linearBg = null;
        target.recycler1 = null;
        target.tv1 = null;
        target.ivArrowLeft = null;
        target.llArrowLeft = null;
        target.tv2 = null;
        target.ivArrowRight = null;
        target.llArrowRight = null;
        target.recyclerView = null;
        target.refresh = null;
        target.dialog = null;
        target.sidrbar = null;
        target.recyclerScreen = null;
        target.rlScreen = null;
        target.tvSelectAll = null;
    }
}
