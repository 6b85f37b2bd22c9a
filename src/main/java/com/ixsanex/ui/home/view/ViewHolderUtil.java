package com.ixsanex.ui.home.view;

import android.util.SparseArray;
import android.view.View;

/**
 * Finds a view of a ListView row by id once and keeps it in the row's tag for the next binding.
 */
public final class ViewHolderUtil {
    private ViewHolderUtil() {
    }

    @SuppressWarnings("unchecked")
    public static View get(View row, int id) {
        SparseArray<View> holder = (SparseArray<View>) row.getTag();
        if (holder == null) {
            holder = new SparseArray<>();
            row.setTag(holder);
        }
        View child = holder.get(id);
        if (child == null) {
            child = row.findViewById(id);
            holder.put(id, child);
        }
        return child;
    }
}
