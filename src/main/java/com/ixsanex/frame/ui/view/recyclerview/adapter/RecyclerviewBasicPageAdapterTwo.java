/*
 * Paging adapter that counts pages from 1 in currPageIndex. addDataSource replaces the list when
 * page 1 arrives and appends for later pages. The counter steps forward only when a result has
 * rows, so afterwards it names the following page. resetConfig goes back to page 1, so the next
 * result replaces the list.
 */
package com.ixsanex.frame.ui.view.recyclerview.adapter;

import android.content.Context;

import java.util.List;

public abstract class RecyclerviewBasicPageAdapterTwo<T> extends RecyclerviewBasicAdapter<T> {
    private int currPageIndex = 1;

    public int getCurrPageIndex() {
        return currPageIndex;
    }


    public void setCurrPageIndex(int currPageIndex) {
        this.currPageIndex = currPageIndex;
    }

    public RecyclerviewBasicPageAdapterTwo(Context context, List<T> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    public void resetConfig() {
        this.currPageIndex = 1;
    }

    public final void addDataSource(List<T> data) {

        // A null or empty result changes nothing, so the counter stays on the same page; datas
        // must be non-null here.
        if (currPageIndex == 1 && data != null && data.size() > 0) {
            if (datas.size() > 0) {
                datas.clear();
            }
            if (currPageIndex == 1) {
                currPageIndex++;
            }
            datas.addAll(data);
            notifyDataSetChanged();
        } else if (currPageIndex > 1 && data != null && data.size() > 0) {
            if (currPageIndex > 1) {
                currPageIndex++;
            }
            datas.addAll(data);
            notifyDataSetChanged();
        }
    }


}
