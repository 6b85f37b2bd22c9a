package com.ixsanex.ui.home.view.wheelview.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.ixsanex.ui.home.view.wheelview.widget.IWheelView;
import com.ixsanex.ui.home.view.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a WheelView: its items with wheelSize / 2 empty rows before and after them, so that
 * the first and the last item can stand in the middle row; every row is itemHeight tall.
 * Subclasses make the view of one item (or of an empty row, index -1) in the style given.
 */
public abstract class BaseWheelAdapter<T> extends BaseAdapter {
    protected List<T> mList = new ArrayList<>();
    protected WheelView.WheelViewStyle mStyle = new WheelView.WheelViewStyle();
    /** The index (in mList) of the item in the middle row. */
    protected int mSelection;
    private int mWheelSize = IWheelView.WHEEL_SIZE;
    private int mItemHeight;

    /** The view of the item at index (in mList), or of an empty row when index is -1. */
    protected abstract View bindView(int index, View convertView, ViewGroup parent);

    public void setData(List<T> list) {
        mList = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    public void setWheelSize(int wheelSize) {
        mWheelSize = wheelSize;
        notifyDataSetChanged();
    }

    public void setItemHeight(int itemHeight) {
        mItemHeight = itemHeight;
        notifyDataSetChanged();
    }

    public void setStyle(WheelView.WheelViewStyle style) {
        mStyle = style;
        notifyDataSetChanged();
    }

    public void setSelection(int selection) {
        mSelection = selection;
        notifyDataSetChanged();
    }

    /** How many empty rows stand before (and after) the items. */
    public int getBlankCount() {
        return mWheelSize / 2;
    }

    @Override
    public int getCount() {
        return mList.size() + 2 * getBlankCount();
    }

    @Override
    public T getItem(int position) {
        int index = position - getBlankCount();
        return index >= 0 && index < mList.size() ? mList.get(index) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int index = position - getBlankCount();
        View view = bindView(index >= 0 && index < mList.size() ? index : -1, convertView, parent);
        view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mItemHeight));
        return view;
    }
}
