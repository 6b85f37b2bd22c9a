package com.ixsanex.frame.ui.view.wheelview;

/**
 * The wheel is passed in, so one listener can serve several wheels.
 */
public interface OnWheelChangedListener
{
    /**
     * 该方法在WhellView每次改变值的时候调用
     *
     * @param wheel
     *            该wheel 值变化了
     * @param oldValue
     *            旧的value
     * @param newValue
     *            新的value
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
