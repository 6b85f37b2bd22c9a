/*
 * Connects SelectStaffActivity's annotated fields to its layout's views, routes clicks on the back
 * and confirm containers to the activity's onClick, and later clears those fields. The activity's
 * init reaches bind through ButterKnife.bind(this), and onDestroy reaches unbind through
 * ButterKnife.unbind(this).
 */
package com.ixsanex.ui.buyer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsanex.R;

public class SelectStaffActivity$$ViewBinder<T extends SelectStaffActivity> implements ButterKnife.ViewBinder<T> {
    public SelectStaffActivity$$ViewBinder() {
    }

    /**
     * Resolves eight views by id. If any id is missing from source, findRequiredView throws with
     * the quoted field description, so the layout and this field list must stay in step.
     */
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view = (View)finder.findRequiredView(source, R.id.iv_back, "field \'ivBack\'");
        target.ivBack = (ImageView)finder.castView(view, R.id.iv_back, "field \'ivBack\'");
        // linear_back is both stored and given a listener, hence a description naming the field
        // and onClick.
        view = (View)finder.findRequiredView(source, R.id.linear_back, "field \'linearBack\' and method \'onClick\'");
        target.linearBack = (LinearLayout)finder.castView(view, R.id.linear_back, "field \'linearBack\'");
        // Clicks go through ButterKnife's debouncing listener to onClick, which finishes the
        // screen for this id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.tv_title, "field \'tvTitle\'");
        target.tvTitle = (TextView)finder.castView(view, R.id.tv_title, "field \'tvTitle\'");
        view = (View)finder.findRequiredView(source, R.id.tv_right, "field \'tvRight\'");
        target.tvRight = (TextView)finder.castView(view, R.id.tv_right, "field \'tvRight\'");
        // linear_right uses the same onClick; its id selects the confirm branch there.
        view = (View)finder.findRequiredView(source, R.id.linear_right, "field \'linearRight\' and method \'onClick\'");
        target.linearRight = (LinearLayout)finder.castView(view, R.id.linear_right, "field \'linearRight\'");
        // Same debounced forwarding as for linear_back.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.rl_toolbar, "field \'rlToolbar\'");
        target.rlToolbar = (RelativeLayout)finder.castView(view, R.id.rl_toolbar, "field \'rlToolbar\'");
        view = (View)finder.findRequiredView(source, R.id.linear_bg, "field \'linearBg\'");
        target.linearBg = (LinearLayout)finder.castView(view, R.id.linear_bg, "field \'linearBg\'");
        view = (View)finder.findRequiredView(source, R.id.recycler2, "field \'recycler2\'");
        target.recycler2 = (RecyclerView)finder.castView(view, R.id.recycler2, "field \'recycler2\'");
    }

    /**
     * Nulls all eight bound fields so the activity no longer reaches its views through them after
     * destroy.
     */
    public void unbind(T target) {
        target.ivBack = null;
        target.linearBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.linearRight = null;
        target.rlToolbar = null;
        target.linearBg = null;
        target.recycler2 = null;
    }
}
