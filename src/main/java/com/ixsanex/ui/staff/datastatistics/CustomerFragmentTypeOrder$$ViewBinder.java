/*
 * Binds the fragment's loading view and recycler view by resource id, and clears both references
 * again on unbind.
 */
package com.ixsanex.ui.staff.datastatistics;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ixsanex.R;
import com.ixsanex.frame.ui.view.loadingview.LoadingView;

public class CustomerFragmentTypeOrder$$ViewBinder<T extends CustomerFragmentTypeOrder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup fails, reporting the quoted field name, if the id is missing from the inflated
     * view; castView then converts the found view to the field's declared type.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
        target.mLoadingView = finder.castView(view, R.id.loadingView, "field 'mLoadingView'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerViewCommon'");
        target.mRecyclerViewCommon = finder.castView(view, R.id.recycler_view, "field 'mRecyclerViewCommon'");
    }

    /**
     * Nulling both fields lets the views be released once the layout is gone.
     */
    @Override
    public void unbind(T target) {
        target.mLoadingView = null;
        target.mRecyclerViewCommon = null;
    }
}
