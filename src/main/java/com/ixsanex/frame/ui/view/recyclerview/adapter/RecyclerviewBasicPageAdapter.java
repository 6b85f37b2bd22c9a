/*
 * Paging adapter driven by an IPage callback. loadPage sets a loading flag and asks IPage for rows
 * starting at currPageIndex. The caller returns the result through addDataSource, loadSuccess or
 * loadFailure, and each of these clears the flag. On success currPageIndex moves forward by
 * pageSize, so it works as a row offset, and lastPageIndex keeps the last good value to roll back
 * to after a failure. A loadPage call made while a load is pending is dropped, so every request
 * must be answered, or paging stops.
 */
package com.ixsanex.frame.ui.view.recyclerview.adapter;

import android.content.Context;
import android.widget.Toast;

import com.ixsanex.R;

import java.util.List;

public abstract class RecyclerviewBasicPageAdapter<T> extends RecyclerviewBasicAdapter<T> {


    private int pageSize;
    private int currPageIndex;
    private int lastPageIndex;
    private boolean isLoading;
    private IPage iPage;
    private Object lock = new Object();


    public RecyclerviewBasicPageAdapter(Context context, List<T> datas, int layoutId, IPage iPage) {
        super(context, datas, layoutId);
        this.iPage = iPage;
        initPageConfig();
    }

    public void loadPage(boolean isFirstPage) {
        // Only the check-and-set of the flag is locked; the load call itself runs outside the
        // lock.
        synchronized (lock) {
            if (isLoading) {
                return;
            }
            isLoading = true;
        }

        iPage.load(currPageIndex, pageSize);

    }

    public void initPageConfig() {
        this.currPageIndex = getStartPageIndex();
        lastPageIndex = currPageIndex;
        this.pageSize = getPageSize();
        this.isLoading = false;
    }

    public void resetConfig() {
        this.currPageIndex = getStartPageIndex();
        lastPageIndex = currPageIndex;
        this.pageSize = getPageSize();
        this.isLoading = false;
    }

    public void decreaseStartIndex() {
        currPageIndex--;
    }


    public void decreaseStartIndex(int size) {
        currPageIndex -= size;
    }


    private void checkBound() {
        if (currPageIndex < 0) {
            currPageIndex = 0;
        }
    }

    public void loadSuccess() {

        finishLoad(true);

    }

    public void loadFailure() {

        finishLoad(false);
    }

    /**
     * On success the current index is advanced and then kept in lastPageIndex; on failure the
     * current index is reset to lastPageIndex.
     */
    private void finishLoad(boolean isSuc) {

        // Example: from offset 0 with size 10, a success moves both indexes to 10; a following
        // empty page fails and sets currPageIndex back to 10.
        synchronized (lock) {
            isLoading = false;
        }

        if (isSuc) {
            currPageIndex += pageSize;
            lastPageIndex = currPageIndex;
        } else {
            currPageIndex = lastPageIndex;
        }
    }

    public final void addDataSource(List<T> data) {

        if (data != null && data.size() != 0) {

            // With no current rows, the incoming list itself becomes the data source rather than
            // being copied into it.
            if (datas == null || datas.size() == 0) {
                datas = data;
                notifyDataSetChanged();
                finishLoad(true);
            } else {


                // Being back at the start offset means a refresh, so old rows are dropped before
                // the new page is added.
                if (currPageIndex == getStartPageIndex() && datas != null && datas.size() > 0) {
                    //currPageIndex == 0 for this is first page
                    datas.clear();
                }

                datas.addAll(data);
                notifyDataSetChanged();
                finishLoad(true);

            }


        } else {
            // An empty result on a later page shows the no-more-data message, while on the first
            // page it stays silent; either way the index is rolled back.
            if (!isFirstPage()) {
                Toast.makeText(context, context.getString(R.string.no_more_data), Toast.LENGTH_SHORT).show();
            }

            finishLoad(false);
        }

    }

    public int getPageSize() {
        return IPage.DEFAULT_PAGE_SIZE;
    }

    /**
     * True while the offset is below one page size; with size 10, offsets 0 to 9 count as the
     * first page.
     */
    public boolean isFirstPage() {
        return this.currPageIndex < pageSize;
    }


    public int getStartPageIndex() {
        return IPage.DEFAULT_START_PAGE_INDEX;

    }


    /**
     * Implemented by the caller to fetch rows; pageIndex is the row offset kept by the adapter,
     * not a page number.
     */
    public interface IPage {

        int DEFAULT_PAGE_SIZE = 10;
        int DEFAULT_START_PAGE_INDEX = 0;

        /**
         * load目标数据
         *
         * @param pageIndex
         * @param pageSize
         */
        void load(int pageIndex, int pageSize);
    }


}
