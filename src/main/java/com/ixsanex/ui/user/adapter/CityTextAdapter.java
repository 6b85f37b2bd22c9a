package com.ixsanex.ui.user.adapter;

import android.content.Context;

import com.ixsanex.logic.user.model.AreaBean;

import java.util.ArrayList;

/**
 * Rows of the city wheel: the cities of the chosen province, by name (see ProvinceTextAdapter).
 */
public class CityTextAdapter extends ProvinceTextAdapter {

    public CityTextAdapter(Context context, ArrayList<AreaBean> list, int current, int maxSize, int minSize) {
        super(context, list, current, maxSize, minSize);
    }
}
