package com.ixsanex.ui.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ixsanex.frame.ui.view.wheelview.adapter.AbstractWheelTextAdapter;
import com.ixsanex.logic.user.model.AreaBean;

import java.util.ArrayList;

/**
 * Rows of an area wheel (the province / city / county picker): one AreaBean a row, showing its
 * name. The row at current, the one the wheel opens on, is drawn at maxSize sp and the others at
 * minSize sp. CityTextAdapter and CountyTextAdapter are the same adapter for the other two wheels.
 */
public class ProvinceTextAdapter extends AbstractWheelTextAdapter {

    private final ArrayList<AreaBean> list;
    private final int current;
    private final int maxSize;
    private final int minSize;

    public ProvinceTextAdapter(Context context, ArrayList<AreaBean> list, int current, int maxSize, int minSize) {
        super(context);
        this.list = list == null ? new ArrayList<AreaBean>() : list;
        this.current = current;
        this.maxSize = maxSize;
        this.minSize = minSize;
    }

    @Override
    public int getItemsCount() {
        return list.size();
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index < 0 || index >= list.size() || list.get(index) == null) {
            return "";
        }
        String name = list.get(index).getName();
        return name == null ? "" : name;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        setTextSize(index == current ? maxSize : minSize);
        return super.getItem(index, convertView, parent);
    }

}
