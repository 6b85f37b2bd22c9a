package com.ixsanex.ui.home.today;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * A HorizontalScrollView that takes another view along: scrolling this one scrolls that one to the
 * same horizontal position (a grid's header row and its body).
 */
public class SyncHorizontalScrollView extends HorizontalScrollView {

    private View view;

    public SyncHorizontalScrollView(Context context) {
        super(context);
    }

    public SyncHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollView(View view) {
        this.view = view;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (view != null && view.getScrollX() != l) {
            view.scrollTo(l, view.getScrollY());
        }
    }
}
