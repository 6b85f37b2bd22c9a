package com.ixsanex.frame.ui.view.wheelview;

/**
 * 将点击时间通知侦听器接口
 */
public interface OnWheelClickedListener
{

    /**
     * 通知舍间时间点击
     * 
     * @param wheel
     *            wheel这边发生了时间
     * @param itemIndex
     *            事件点击的item索引
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
