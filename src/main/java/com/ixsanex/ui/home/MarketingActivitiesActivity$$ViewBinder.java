/*
 * Binds the marketing activities screen's header, loading overlay, list, refresh layout, button
 * and background views to the activity's fields by resource id. Three of them, the back container,
 * the right header container and the button, get a debouncing click listener. That listener
 * forwards to the activity's single OnClick, which tells the three apart by view id. unbind clears
 * all eleven fields again.
 */
package com.ixsanex.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsanex.R;
import com.ixsanex.frame.ui.view.loadingview.LoadingView;
import com.ixsanex.frame.ui.view.refresh.SuperSwipeRefreshLayout;

public class MarketingActivitiesActivity$$ViewBinder<T extends MarketingActivitiesActivity> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {

		View view;
		// Each lookup fails with the quoted description if the id is absent from the inflated
		// layout, so that layout must contain all eleven ids.
		view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
		target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
		// Debouncing lets a quick double tap reach OnClick only once.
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
		view = finder.findRequiredView(source, R.id.linear_right, "field 'linearRight' and method 'OnClick'");
		target.linearRight = finder.castView(view, R.id.linear_right, "field 'linearRight'");
		// The right header container shares the same OnClick as the back container; the activity
		// switches on the view id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.OnClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
		target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
		view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
		target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
		view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
		target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
		view = finder.findRequiredView(source, R.id.linear, "field 'linear'");
		target.linear = finder.castView(view, R.id.linear, "field 'linear'");
		view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'OnClick'");
		target.btn = finder.castView(view, R.id.btn, "field 'btn'");
		// The button's tap is routed the same way; in the activity this id opens the create
		// screen.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.OnClick(p0);
			}
		});
		// ivBack and linearBg are bound but get no listener; the activity only holds references to
		// them.
		view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
		target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
		view = finder.findRequiredView(source, R.id.linear_bg, "field 'linearBg'");
		target.linearBg = finder.castView(view, R.id.linear_bg, "field 'linearBg'");
	}

	@Override
	public void unbind(T target) {

		// Nulling every field makes the activity drop its view references once unbound; touching a
		// field afterwards would throw a NullPointerException.
		target.linearBack = null;
		target.tvTitle = null;
		target.tvRight = null;
		target.linearRight = null;
		target.loadingView = null;
		target.recyclerview = null;
		target.refresh = null;
		target.linear = null;
		target.btn = null;
		target.ivBack = null;
		target.linearBg = null;
	}

}
