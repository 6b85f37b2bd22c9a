package com.ixsanex.frame.ui.view.wheelview;

/**
 * Item text comes back as String, so implementations convert non-text items themselves.
 */
public interface WheelAdapter {

    /**
     * @return the items count
     */
    int getItemsCount();
    
    /**
     * Returns wheelview item  
     * @param index
     *           wheelview 索引
     *            
     * @return wheelview item文本
     */
    String getItem(int index);
    
    /**
     * @return maximum item length
     */
    int getMaximumLength();
}
