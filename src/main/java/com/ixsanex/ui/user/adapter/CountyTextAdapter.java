package com.ixsanex.ui.user.adapter;

import android.content.Context;

import com.ixsanex.logic.user.model.AreaBean;

import java.util.ArrayList;

/**
 * Rows of the county wheel: the counties of the chosen city, by name (see ProvinceTextAdapter).
 */
public class CountyTextAdapter extends ProvinceTextAdapter {

    public CountyTextAdapter(Context context, ArrayList<AreaBean> list, int current, int maxSize, int minSize) {
        super(context, list, current, maxSize, minSize);
    }
}
