package com.ixsanex.frame.date;

import com.ixsanex.frame.widget.WheelView;

/** The day wheel of SelectTimeActivity2: 5 shows as "5日"; setList follows a change of month. */
public class DayWheelAdapter extends WheelView.WheelAdapter {

    private Integer[] list;

    public DayWheelAdapter(Integer[] list) {
        this.list = list;
    }

    public void setList(Integer[] list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    protected int getItemCount() {
        return list == null ? 0 : list.length;
    }

    @Override
    protected String getItem(int index) {
        return list[index] + "日";
    }
}
