/*
 * Base RecyclerView adapter that keeps a list handed in by the caller and binds each element
 * through the abstract convert hook. Holders are inflated from one layout resource. The view type
 * is the position itself, so only position 0 can use the alternate layout set with
 * setLatyoutIdHear. The add, remove, swap and range methods change the shared list in place. Each
 * one then sends the matching fine-grained notify call, so rows update one by one instead of the
 * whole list rebinding.
 */
package com.ixsanex.frame.ui.view.recyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 基本适配器示范
 */
public abstract class RecyclerviewBasicAdapterNew<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context context;
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    /**
     * Stored by reference, not copied, so changes the caller makes to this list show up here
     * without any notify call.
     */
    protected List<T> datas;
    protected int layoutId;
    /**
     * Alternate layout for the row whose view type equals TYPE_ITEM; 0 means unset, so layoutId is
     * used instead.
     */
    private int latyoutIdHear = 0;
    protected LayoutInflater inflater;

    public RecyclerviewBasicAdapterNew(Context context, List<T> datas, int layoutId) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = null;
        // viewType equals the position (see getItemViewType), so this branch is reached only for
        // position 0, and every other position inflates layoutId.
        if (viewType == TYPE_ITEM) {
            if (latyoutIdHear == 0) {
                viewHolder = ViewHolder.createViewHolder(parent, layoutId);
            } else {
                viewHolder = ViewHolder.createViewHolder(parent, latyoutIdHear);
            }
        } else {
            viewHolder = ViewHolder.createViewHolder(parent, layoutId);
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so RecyclerView reuses a holder only for the same
        // position.
        return position;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Positions outside the list, and a null or empty list, leave the holder unbound instead
        // of throwing.
        if (datas != null && datas.size() > 0 && position < datas.size()) {
            convert(holder, datas.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    public abstract void convert(ViewHolder holder, T t, int position);

    //set data source
    public void setDataSource(List<T> datas) {
        this.datas = datas;
    }

    //get data source
    public List<T> getDataSource() {
        return datas;
    }

    //添加单个数据
    public void addItem(T item) {

        if (item != null && datas != null) {

            if (datas.size() == 0) {
                // Both branches append at the end; for an empty list the end is index 0.
                datas.add(0, item);
                notifyItemInserted(0);
            } else {
                int possition = datas.size();
                datas.add(possition, item);
                notifyItemInserted(possition);
            }
        }

    }

    //删除单一item
    public void removeItem(T item) {
        if (item == null || datas == null || datas.size() == 0) {
            return;
        }
        // indexOf compares with equals, so only the first matching element is removed.
        int possition = datas.indexOf(item);
        if (possition < 0) {
            return;
        }
        datas.remove(possition);
        notifyItemRemoved(possition);
    }


    //item刷新
    public void notifyItem(int possition) {
        // The non-null payload marks a partial change, but only the two-argument onBindViewHolder
        // is overridden, so the row is still rebound in full through convert.
        notifyItemChanged(possition, "jdsjlzx");
    }


    //交换两个item
    public void moveItemMove(int fromPossition, int toPossition) {

        if (datas == null || datas.size() == 0) {
            return;
        }
        // Swaps the two slots and refreshes both rows instead of reporting a move; e.g.
        // moveItemMove(1, 3) puts the old row 3 element at 1 and the old row 1 element at 3. Both
        // positions must be valid indexes or get throws.
        T fromBean = datas.get(fromPossition);
        T toBean = datas.get(toPossition);

        datas.set(fromPossition, toBean);
        datas.set(toPossition, fromBean);
        notifyItemChanged(fromPossition);
        notifyItemChanged(toPossition);
    }


    //item数量改变数据notify
    public void notifyItemLotSizeChange(int positionStart, int itemCount) {
        notifyItemRangeChanged(positionStart, itemCount);
    }


    //添加多项(可用于load more )
    public void addLotSizeItem(List<T> items) {
        if (items == null || items.size() <= 0 || datas == null) {
            return;
        }


        if (datas.size() == 0) {
            datas.addAll(items);
            notifyItemRangeInserted(0, datas.size());
        } else {
            // The old size is the first inserted position: with 5 existing and 3 new items, rows 5
            // to 7 are reported inserted.
            int item_index = datas.size();
            datas.addAll(items);
            notifyItemRangeInserted(item_index, items.size());
        }
    }

    //移除多个item
    public void notifyItemRangeRemove(int positionStart, int itemCount) {

        if (datas == null || datas.size() == 0) {
            return;
        }

        notifyItemRangeRemoved(positionStart, itemCount);

        if (itemCount > 0 && positionStart >= 0) {
            // Each removal shifts later elements left, so removing at positionStart itemCount
            // times takes the original indexes in order; e.g. (2, 3) removes original indexes 2, 3
            // and 4.
            for (int i = 0; i < itemCount; i++) {
                datas.remove(positionStart);
            }
        }


    }

    /**
     * Affects only holders created after this call; holders that already exist keep their layout.
     */
    public void setLatyoutIdHear(int latyoutIdHear) {
        this.latyoutIdHear = latyoutIdHear;
    }


}
