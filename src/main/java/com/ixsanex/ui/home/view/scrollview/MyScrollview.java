package com.ixsanex.ui.home.view.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A vertical ScrollView that keeps another one at the same height: the time column and the body
 * of the appointment grid scroll together.
 */
public class MyScrollview extends ScrollView {
    private MyScrollview scrollView;

    public MyScrollview(Context context) {
        super(context);
    }

    public MyScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The scroll view that follows this one's vertical position. */
    public void setScrollView(MyScrollview scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollView != null && scrollView.getScrollY() != t) {
            scrollView.scrollTo(scrollView.getScrollX(), t);
        }
    }
}
