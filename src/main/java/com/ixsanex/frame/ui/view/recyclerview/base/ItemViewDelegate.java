/*
 * Contract for one item type in a multi-type list: which layout to inflate, whether it handles a
 * given item and position, and how to bind that item to a holder.
 */
package com.ixsanex.frame.ui.view.recyclerview.base;

public interface ItemViewDelegate<T> {
    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
