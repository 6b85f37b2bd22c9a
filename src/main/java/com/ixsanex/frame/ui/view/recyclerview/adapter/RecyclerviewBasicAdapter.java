package com.ixsanex.frame.ui.view.recyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Base RecyclerView adapter: one row layout for every item, rows filled in by convert.
 */
public abstract class RecyclerviewBasicAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context context;
    protected List<T> datas;
    private int layoutId;

    public RecyclerviewBasicAdapter(Context context, List<T> datas, int layoutId) {
        this.context = context;
        this.datas = datas;
        this.layoutId = layoutId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.createViewHolder(parent, layoutId);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A position past the end of the list (it changed without a notify) is left unbound.
        if (datas != null && position < datas.size()) {
            convert(holder, datas.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    /**
     * Fills one row's views with item t at position.
     */
    public abstract void convert(ViewHolder holder, T t, int position);

    /**
     * Swaps in a new list without notifying; callers follow it with notifyDataSetChanged().
     */
    public void setDataSource(List<T> datas) {
        this.datas = datas;
    }

    /**
     * The live list the adapter shows.
     */
    public List<T> getDataSource() {
        return datas;
    }

    /**
     * Removes the first item equal to item and animates its row out; the rows after it are rebound
     * so their positions stay right. An absent item does nothing.
     */
    public void removeItem(T item) {
        if (item == null || datas == null) {
            return;
        }
        int position = datas.indexOf(item);
        if (position < 0) {
            return;
        }
        datas.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, datas.size() - position);
    }

    /**
     * Rebinds the row at position.
     */
    public void notifyItem(int position) {
        notifyItemChanged(position);
    }
}
