package com.ixsanex.frame.ui.view.wheelview.adapter;

import android.content.Context;

/**
 * Wheel text adapter over an array: row i shows items[i] as text.
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {

    private T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        super(context);
        this.items = items;
    }

    /**
     * Replaces the items; the wheel shows them once the adapter is set on it again.
     */
    public void SetData(T[] items) {
        this.items = items;
    }

    /**
     * The item itself when it is text, else its toString(); null for an index outside the array.
     */
    @Override
    public CharSequence getItemText(int index) {
        if (items == null || index < 0 || index >= items.length) {
            return null;
        }
        T item = items[index];
        if (item instanceof CharSequence) {
            return (CharSequence) item;
        }
        return item == null ? null : item.toString();
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.length;
    }
}
