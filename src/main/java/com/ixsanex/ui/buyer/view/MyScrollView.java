/*
 * A ScrollView that passes its vertical scroll offset to an optional listener. During moves it
 * stops intercepting touches whenever Myheight.getHeigh() returns true, so the gesture goes to
 * child views.
 */
package com.ixsanex.ui.buyer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.ixsanex.util.Myheight;

public class MyScrollView extends ScrollView {

	public interface OnScrollListener{
		public void onScrollchanged(int y);
		public void onTouchUp();
		public void onTouchDown();
	}
	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public OnScrollListener onScrollListener;
	public void setOnScrollListener(OnScrollListener onScrollListener) {
		this.onScrollListener = onScrollListener;
	}
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// The listener gets only the new top offset t, in pixels. With no listener set, the scroll
		// is simply applied.
		if (onScrollListener != null) {
			onScrollListener.onScrollchanged(t);
		}
	}
	@Override
	public int computeVerticalScrollRange(){
		return super.computeVerticalScrollRange();
	}
    float xLast, yLast;
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Down positions are recorded, and the superclass still runs below, so ScrollView
                // keeps its own gesture state.
                xLast = ev.getX();
                yLast = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float curX = ev.getX();
                final float curY = ev.getY();

                xLast = curX;
                yLast = curY;
                Log.d("adfdsds", "onInterceptTouchEvent: "+curY);
				Log.d("adfdsds", "onInterceptTouchEvent: "+ Myheight.getHeigh());
				//标志为真时不拦截滑动事件，交给子控件处理
				if(Myheight.getHeigh()){
					return false;
				}else {
					return super.onInterceptTouchEvent(ev);

				}
        }
        return super.onInterceptTouchEvent(ev);
    }

}
