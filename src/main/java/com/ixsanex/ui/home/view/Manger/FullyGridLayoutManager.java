package com.ixsanex.ui.home.view.Manger;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A grid that measures to all of its cells, for grids placed inside a scrolling page; the page
 * scrolls, not the grid.
 */
public class FullyGridLayoutManager extends GridLayoutManager {
    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        setAutoMeasureEnabled(true);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }
}
