/*
 * Shows the left-hand category list, with a marker view beside each item whose CategoryBean is
 * flagged selected. The selection lives in the beans themselves. The index field remembers which
 * position was last selected, so a click can clear that bean before marking the clicked one and
 * rebinding all rows.
 */
package com.ixsanex.ui.project.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.project.model.CategoryBean;

import java.util.List;

public class CaregoryLeftAdapter extends RecyclerviewBasicAdapter<CategoryBean> {
    private OptListener optListener;
    /**
     * Position of the bean last marked selected, set by a click or by setIndex; it must be a valid
     * index into the data source, because the click handler dereferences it.
     */
    private int index = 0;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public CaregoryLeftAdapter(Context context, List datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
    }


    @Override
    public void convert(ViewHolder holder, final CategoryBean categoryBean, final int position) {
        // Each bean records its current row position every time it is bound.
        categoryBean.setPosition(position);
        final View left = holder.getView(R.id.left);
        TextView tv_project = holder.getView(R.id.tv_project);
        tv_project.setText(categoryBean.getName());
        LinearLayout llone = holder.getView(R.id.ll_one);
        if (categoryBean.isSelected() == true) {
            left.setVisibility(View.VISIBLE);
        } else {
            left.setVisibility(View.GONE);
        }
        llone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view, position);
                // Clears the old selection through index before index is overwritten; e.g. moving
                // from row 0 to row 3 unsets bean 0, sets index to 3 and flags bean 3, so after
                // notifyDataSetChanged the marker moves from row 0 to row 3.
                getDataSource().get(index).setSelected(false);
                index = position;
                categoryBean.setSelected(true);
                notifyDataSetChanged();
            }
        });

    }
}
