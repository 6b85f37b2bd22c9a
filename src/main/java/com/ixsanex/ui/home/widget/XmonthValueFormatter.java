/*
 * Turns an x-axis value into a label by truncating it to an int and using it as an index into the
 * month list, or returns "0" when the list is null or empty.
 */
package com.ixsanex.ui.home.widget;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

//接口实现自定义的x轴坐标
public class XmonthValueFormatter implements IAxisValueFormatter {

    List<String> month;

    public XmonthValueFormatter(List<String> month) {
        this.month = month;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {

        return month != null && month.size() > 0 ? month.get((int) value):"0";
    }
}
