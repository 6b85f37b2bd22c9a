/*
 * Connects the views of an AddProjectActivity layout to the activity's fields and to its click
 * handler. bind looks up each id in the source, casts the view to the field's declared type and
 * stores it. Five of the views also get a listener that forwards the clicked view to the
 * activity's single OnClick method, which tells them apart by id: back, the right-hand save area,
 * the category row, submit and delete. unbind only clears the fields again, so it is meant to
 * follow an earlier bind.
 */
package com.ixsanex.ui.project;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsanex.R;

/**
 * Generic over T so the same binder accepts AddProjectActivity or a subclass; the fields and
 * OnClick are written and called directly from here, so they need at least package access in this
 * package.
 */
public class AddProjectActivity$$ViewBinder<T extends AddProjectActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Finder decides where ids are looked up and source is the object searched. target is final so
     * the anonymous listeners below can keep a reference to it.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView raises an error instead of returning null when the id is absent. The
        // quoted description names the field and method, so that error points at the binding that
        // failed.
        view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
        target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
        // The debouncing listener drops further clicks until the main thread has run its queued
        // reset, so a quick double tap reaches OnClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // Views without a handler are only looked up, cast and stored; init later sets tvTitle and
        // tvRight according to the add or edit mode.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        view = finder.findRequiredView(source, R.id.linear_right, "field 'linearRight' and method 'OnClick'");
        target.linearRight = finder.castView(view, R.id.linear_right, "field 'linearRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_category, "field 'tvCategory'");
        target.tvCategory = finder.castView(view, R.id.tv_category, "field 'tvCategory'");
        view = finder.findRequiredView(source, R.id.ll_category, "field 'llCategory' and method 'OnClick'");
        target.llCategory = finder.castView(view, R.id.ll_category, "field 'llCategory'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_project_name, "field 'etProjectName'");
        target.etProjectName = finder.castView(view, R.id.et_project_name, "field 'etProjectName'");
        view = finder.findRequiredView(source, R.id.et_project_brand, "field 'etProjectBrand'");
        target.etProjectBrand = finder.castView(view, R.id.et_project_brand, "field 'etProjectBrand'");
        // The activity later gives this RecyclerView a three-column grid and resizes it as
        // pictures are added or removed.
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
        target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
        view = finder.findRequiredView(source, R.id.ll_camera, "field 'llCamera'");
        target.llCamera = finder.castView(view, R.id.ll_camera, "field 'llCamera'");
        view = finder.findRequiredView(source, R.id.et_price_time, "field 'etPriceTime'");
        target.etPriceTime = finder.castView(view, R.id.et_price_time, "field 'etPriceTime'");
        view = finder.findRequiredView(source, R.id.et_time, "field 'etTime'");
        target.etTime = finder.castView(view, R.id.et_time, "field 'etTime'");
        view = finder.findRequiredView(source, R.id.et_price_liaocheng, "field 'etPriceLiaocheng'");
        target.etPriceLiaocheng = finder.castView(view, R.id.et_price_liaocheng, "field 'etPriceLiaocheng'");
        view = finder.findRequiredView(source, R.id.et_liaocheng_shuoming, "field 'etLiaochengShuoming'");
        target.etLiaochengShuoming = finder.castView(view, R.id.et_liaocheng_shuoming, "field 'etLiaochengShuoming'");
        view = finder.findRequiredView(source, R.id.et_matters, "field 'etMatters'");
        target.etMatters = finder.castView(view, R.id.et_matters, "field 'etMatters'");
        view = finder.findRequiredView(source, R.id.et_service_steps, "field 'etServiceSteps'");
        target.etServiceSteps = finder.castView(view, R.id.et_service_steps, "field 'etServiceSteps'");
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'OnClick'");
        target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'OnClick'");
        target.btnDelete = finder.castView(view, R.id.btn_delete, "field 'btnDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    /**
     * Only the field references are cleared; the click listeners set in bind stay on the views.
     * The activity calls this from onDestroy, and after that the fields must not be used.
     */
    @Override
    public void unbind(T target) {
        target.linearBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.linearRight = null;
        target.tvCategory = null;
        target.llCategory = null;
        target.etProjectName = null;
        target.etProjectBrand = null;
        target.recyclerview = null;
        target.llCamera = null;
        target.etPriceTime = null;
        target.etTime = null;
        target.etPriceLiaocheng = null;
        target.etLiaochengShuoming = null;
        target.etMatters = null;
        target.etServiceSteps = null;
        target.btnSubmit = null;
        target.btnDelete = null;
    }
}
