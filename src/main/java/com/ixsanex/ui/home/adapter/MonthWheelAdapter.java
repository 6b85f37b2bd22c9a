/*
 * Feeds month numbers to a WheelView and labels each with 月, so entry 3 shows as 3月; a null array
 * yields an empty wheel.
 */
package com.ixsanex.ui.home.adapter;

import com.ixsanex.frame.widget.WheelView;

public class MonthWheelAdapter extends WheelView.WheelAdapter {

    private Integer[] list;


    public MonthWheelAdapter(Integer[] list){
        this.list = list;
    }


    @Override
    protected int getItemCount() {
        return list==null?0:list.length;
    }

    @Override
    protected String getItem(int index) {
        return list[index]+"月";
    }


}
