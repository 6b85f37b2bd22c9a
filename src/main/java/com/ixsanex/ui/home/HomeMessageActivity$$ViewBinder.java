/*
 * Binds the message list screen's header, list and refresh views to the activity's fields by
 * resource id. Clicks on the back container go through a debouncing listener to the activity's
 * OnClick. unbind nulls the same six fields, so the activity stops holding the views.
 */
package com.ixsanex.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsanex.R;
import com.ixsanex.frame.ui.view.refresh.SuperSwipeRefreshLayout;

public class HomeMessageActivity$$ViewBinder<T extends HomeMessageActivity> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {

		View view;
		// findRequiredView fails with an error that quotes the description string when the layout
		// lacks the id. Every id here must therefore exist in the layout the activity inflates.
		view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
		target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
		// Only the back container gets a listener, matching the single id on the activity's
		// @OnClick. The debouncing wrapper lets a quick double tap reach OnClick only once.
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
		view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
		target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
		view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
		target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
	}

	@Override
	public void unbind(T target) {

		target.linearBack = null;
		target.tvTitle = null;
		target.tvRight = null;
		target.linearRight = null;
		target.recyclerView = null;
		target.refresh = null;
	}

}
