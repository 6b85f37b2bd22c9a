// Stand-in for MPAndroidChart, which no registry here serves: the chart's description text,
// drawn in the bottom right corner when it is not empty.
package com.github.mikephil.charting.components;

public class Description {

    private String text = "";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
