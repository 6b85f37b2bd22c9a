package com.ixsanex.ui.home.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A ListView adapter over a list: each row is inflated from resourceId once and reused, and the
 * subclass fills it in getView(position, convertView) (find its views with ViewHolderUtil.get).
 */
public abstract class BasicAdapterListView<T> extends BaseAdapter {
    protected Context context;
    protected List<T> data;
    private final int resourceId;

    public BasicAdapterListView(Context context, List<T> data, int resourceId) {
        this.context = context;
        this.data = data;
        this.resourceId = resourceId;
    }

    /** Fills the row for position. */
    protected abstract void getView(int position, View convertView);

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(resourceId, parent, false);
        }
        getView(position, convertView);
        return convertView;
    }
}
