// Stand-in for MPAndroidChart, which no registry here serves: the X axis. Its labels are drawn
// below the plot (the only position the app uses).
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    private XAxisPosition position = XAxisPosition.BOTTOM;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}
