package com.ixsanex.frame.ui.view.wheelview;

/**
 * Each callback receives the wheel, so one listener can serve several wheels.
 */
public interface OnWheelScrollListener
{
    /**
     * 回调方法是当滚动开始的时候
     * 
     * @param wheel
     *            the wheel view whose state has changed
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * 当滚动结束的时候
     * 
     * @param wheel
     *            the wheel view whose state has changed
     */
    void onScrollingFinished(WheelView wheel);
}
