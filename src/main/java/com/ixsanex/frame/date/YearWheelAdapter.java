/*
 * Supplies the year wheel from an array fixed at construction, labelling each year with 年.
 */
package com.ixsanex.frame.date;

import com.ixsanex.frame.widget.WheelView;

/** The year wheel of SelectTimeActivity2: 2024 shows as "2024年". */
public class YearWheelAdapter extends WheelView.WheelAdapter {

    private Integer[] list;

    public YearWheelAdapter(Integer[] list) {
        this.list = list;
    }

    @Override
    protected int getItemCount() {
        // A null array gives an empty wheel rather than failing.
        return list == null ? 0 : list.length;
    }

    @Override
    protected String getItem(int index) {
        return list[index] + "年";
    }
}
