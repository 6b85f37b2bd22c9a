package com.ixsanex.frame.ui.view.wheelview.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies a WheelView's rows: how many there are and the view that shows each one.
 */
public interface WheelViewAdapter {

    int getItemsCount();

    /**
     * The view for row index; convertView, when not null, is a view this adapter returned before
     * and may be filled again. parent only lends its layout params.
     */
    View getItem(int index, View convertView, ViewGroup parent);
}
