/*
 * Connects SearchCustomerActivity's annotated view fields to the views in its layout, attaches its
 * back-button click handler, and later clears those references. ButterKnife.bind(this) in the
 * activity's init reaches bind, and ButterKnife.unbind(this) in onDestroy reaches unbind. bind has
 * to run after the layout is in place, because each lookup fails when its id is absent.
 */
package com.ixsanex.ui.buyer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsanex.R;

public class SearchCustomerActivity$$ViewBinder<T extends SearchCustomerActivity> implements ButterKnife.ViewBinder<T> {
    public SearchCustomerActivity$$ViewBinder() {
    }

    /**
     * Looks up six views by id in source and casts each one to its field's type. findRequiredView
     * throws if an id is not found, and the quoted description names the field in that error. A
     * missing or mistyped view therefore fails here at bind time rather than as a later null
     * dereference.
     */
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view = (View)finder.findRequiredView(source, R.id.iv_back, "field \'ivBack\'");
        target.ivBack = (ImageView)finder.castView(view, R.id.iv_back, "field \'ivBack\'");
        // This view is both stored and given a listener, so its description names the field and
        // the OnClick method.
        view = (View)finder.findRequiredView(source, R.id.linear_back, "field \'linearBack\' and method \'OnClick\'");
        target.linearBack = (LinearLayout)finder.castView(view, R.id.linear_back, "field \'linearBack\'");
        // Clicks pass through ButterKnife's debouncing listener before reaching the activity's
        // OnClick, which finishes the screen for this id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.et_content, "field \'etContent\'");
        target.etContent = (EditText)finder.castView(view, R.id.et_content, "field \'etContent\'");
        view = (View)finder.findRequiredView(source, R.id.tv_right, "field \'tvRight\'");
        target.tvRight = (TextView)finder.castView(view, R.id.tv_right, "field \'tvRight\'");
        view = (View)finder.findRequiredView(source, R.id.linear_right, "field \'linearRight\'");
        target.linearRight = (LinearLayout)finder.castView(view, R.id.linear_right, "field \'linearRight\'");
        view = (View)finder.findRequiredView(source, R.id.recyclerview, "field \'recyclerview\'");
        target.recyclerview = (RecyclerView)finder.castView(view, R.id.recyclerview, "field \'recyclerview\'");
    }

    /**
     * Nulls all six bound fields so the activity no longer holds its views after destroy; any
     * field read after this gives null.
     */
    public void unbind(T target) {
        target.ivBack = null;
        target.linearBack = null;
        target.etContent = null;
        target.tvRight = null;
        target.linearRight = null;
        target.recyclerview = null;
    }
}
