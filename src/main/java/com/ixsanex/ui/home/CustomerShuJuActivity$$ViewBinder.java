/*
 * Wires the customer data screen's views into CustomerShuJuActivity and releases them again. bind
 * looks up each view by its resource id in source through the ButterKnife Finder, casts it to the
 * field's declared type and stores it on the target. Six of the views also get a debouncing click
 * listener that forwards to target.OnClick, which picks its branch from the clicked view's id.
 * unbind later nulls every field that bind set, so the activity stops holding those views. bind
 * must run before the activity touches any of these fields, and after unbind they are null again.
 */
package com.ixsanex.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixsanex.R;

/**
 * The type parameter lets the same binder fill a CustomerShuJuActivity or any subclass of it,
 * since it only touches fields declared on the activity.
 */
public class CustomerShuJuActivity$$ViewBinder<T extends CustomerShuJuActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Lookups follow the field declarations. A missing id makes findRequiredView fail at once with
     * the quoted description naming the field, and a view of the wrong class makes castView fail.
     * So a layout change that drops or retypes one of these ids breaks the whole bind instead of
     * leaving a null field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each assignment below overwrites it before it is
        // cast into its field.
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        // The description names both the field and OnClick because this view feeds both; the
        // listener attached right after the cast uses the same looked-up instance.
        view = finder.findRequiredView(source, R.id.linear_back, "field 'mLinearBack' and method 'OnClick'");
        target.mLinearBack = finder.castView(view, R.id.linear_back, "field 'mLinearBack'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            // DebouncingOnClickListener drops further clicks until it re-enables itself, so a
            // quick double tap on back calls finish only once.
            @Override
            public void doClick(View p0) {
                // Passes the clicked view itself, letting OnClick choose its branch from
                // view.getId().
                target.OnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
        target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
        view = finder.findRequiredView(source, R.id.linear_right, "field 'mLinearRight'");
        target.mLinearRight = finder.castView(view, R.id.linear_right, "field 'mLinearRight'");
        view = finder.findRequiredView(source, R.id.rl_toolbar, "field 'mRlToolbar'");
        target.mRlToolbar = finder.castView(view, R.id.rl_toolbar, "field 'mRlToolbar'");
        view = finder.findRequiredView(source, R.id.linear_bg, "field 'mLinearBg'");
        target.mLinearBg = finder.castView(view, R.id.linear_bg, "field 'mLinearBg'");
        view = finder.findRequiredView(source, R.id.tv1, "field 'mTv1'");
        target.mTv1 = finder.castView(view, R.id.tv1, "field 'mTv1'");
        view = finder.findRequiredView(source, R.id.simpleDraweeView1, "field 'mSimpleDraweeView1'");
        target.mSimpleDraweeView1 = finder.castView(view, R.id.simpleDraweeView1, "field 'mSimpleDraweeView1'");
        view = finder.findRequiredView(source, R.id.simpleDraweeView2, "field 'mSimpleDraweeView2'");
        target.mSimpleDraweeView2 = finder.castView(view, R.id.simpleDraweeView2, "field 'mSimpleDraweeView2'");
        view = finder.findRequiredView(source, R.id.simpleDraweeView3, "field 'mSimpleDraweeView3'");
        target.mSimpleDraweeView3 = finder.castView(view, R.id.simpleDraweeView3, "field 'mSimpleDraweeView3'");
        view = finder.findRequiredView(source, R.id.tv_one, "field 'mTvOne'");
        target.mTvOne = finder.castView(view, R.id.tv_one, "field 'mTvOne'");
        // Rows 1 to 4 all route to the same OnClick, which tells them apart by id, so these ids
        // must stay in its switch for the taps to do anything.
        view = finder.findRequiredView(source, R.id.linear_1, "field 'mLinear1' and method 'OnClick'");
        target.mLinear1 = finder.castView(view, R.id.linear_1, "field 'mLinear1'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The three image views of each row are bound as fields only, with no listener of their
        // own.
        view = finder.findRequiredView(source, R.id.simpleDraweeView21, "field 'mSimpleDraweeView21'");
        target.mSimpleDraweeView21 = finder.castView(view, R.id.simpleDraweeView21, "field 'mSimpleDraweeView21'");
        view = finder.findRequiredView(source, R.id.simpleDraweeView22, "field 'mSimpleDraweeView22'");
        target.mSimpleDraweeView22 = finder.castView(view, R.id.simpleDraweeView22, "field 'mSimpleDraweeView22'");
        view = finder.findRequiredView(source, R.id.simpleDraweeView23, "field 'mSimpleDraweeView23'");
        target.mSimpleDraweeView23 = finder.castView(view, R.id.simpleDraweeView23, "field 'mSimpleDraweeView23'");
        view = finder.findRequiredView(source, R.id.tv_two, "field 'mTvTwo'");
        target.mTvTwo = finder.castView(view, R.id.tv_two, "field 'mTvTwo'");
        view = finder.findRequiredView(source, R.id.linear_2, "field 'mLinear2' and method 'OnClick'");
        target.mLinear2 = finder.castView(view, R.id.linear_2, "field 'mLinear2'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.simpleDraweeView31, "field 'mSimpleDraweeView31'");
        target.mSimpleDraweeView31 = finder.castView(view, R.id.simpleDraweeView31, "field 'mSimpleDraweeView31'");
        view = finder.findRequiredView(source, R.id.simpleDraweeView32, "field 'mSimpleDraweeView32'");
        target.mSimpleDraweeView32 = finder.castView(view, R.id.simpleDraweeView32, "field 'mSimpleDraweeView32'");
        view = finder.findRequiredView(source, R.id.simpleDraweeView33, "field 'mSimpleDraweeView33'");
        target.mSimpleDraweeView33 = finder.castView(view, R.id.simpleDraweeView33, "field 'mSimpleDraweeView33'");
        view = finder.findRequiredView(source, R.id.tv_three, "field 'mTvThree'");
        target.mTvThree = finder.castView(view, R.id.tv_three, "field 'mTvThree'");
        view = finder.findRequiredView(source, R.id.linear_3, "field 'mLinear3' and method 'OnClick'");
        target.mLinear3 = finder.castView(view, R.id.linear_3, "field 'mLinear3'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_four, "field 'mTvFour'");
        target.mTvFour = finder.castView(view, R.id.tv_four, "field 'mTvFour'");
        view = finder.findRequiredView(source, R.id.linear_4, "field 'mLinear4' and method 'OnClick'");
        target.mLinear4 = finder.castView(view, R.id.linear_4, "field 'mLinear4'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The date group binds its icon, the date text that the activity writes the chosen month
        // into, and the clickable container that opens the picker.
        view = finder.findRequiredView(source, R.id.iv_select_time, "field 'ivSelectTime'");
        target.ivSelectTime = finder.castView(view, R.id.iv_select_time, "field 'ivSelectTime'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
        target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
        // Only the container carries the listener, not the icon or the text. OnClick therefore
        // receives ll_select_time as its view and uses it as the shared element for the
        // transition.
        view = finder.findRequiredView(source, R.id.ll_select_time, "field 'llSelectTime' and method 'OnClick'");
        target.llSelectTime = finder.castView(view, R.id.ll_select_time, "field 'llSelectTime'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    /**
     * Clears exactly the fields bind assigned, in the same order. Listeners set on the views are
     * not removed here, so only the activity's references are dropped.
     */
    @Override
    public void unbind(T target) {
        target.mIvBack = null;
        target.mLinearBack = null;
        target.mTvTitle = null;
        target.mTvRight = null;
        target.mLinearRight = null;
        target.mRlToolbar = null;
        target.mLinearBg = null;
        target.mTv1 = null;
        target.mSimpleDraweeView1 = null;
        target.mSimpleDraweeView2 = null;
        target.mSimpleDraweeView3 = null;
        target.mTvOne = null;
        target.mLinear1 = null;
        target.mSimpleDraweeView21 = null;
        target.mSimpleDraweeView22 = null;
        target.mSimpleDraweeView23 = null;
        target.mTvTwo = null;
        target.mLinear2 = null;
        target.mSimpleDraweeView31 = null;
        target.mSimpleDraweeView32 = null;
        target.mSimpleDraweeView33 = null;
        target.mTvThree = null;
        target.mLinear3 = null;
        target.mTvFour = null;
        target.mLinear4 = null;
        target.ivSelectTime = null;
        target.tvDate = null;
        target.llSelectTime = null;
    }
}
