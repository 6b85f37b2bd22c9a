/*
 * Shows a list of categories, with the marker view visible only on rows whose category is flagged
 * selected. Tapping a row first passes its category to the listener. It then clears the flag on
 * the entry at the stored index, stores the tapped index, sets the tapped flag and redraws every
 * row.
 */
package com.ixsanex.ui.buyer.adapter.card;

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

public class ChoosePLeftAdapter extends RecyclerviewBasicAdapter<CategoryBean> {

    private OptListener optListener;
    /**
     * Index of the entry whose flag the last tap set. It starts at 0, so the first tap clears
     * entry 0's flag whatever was selected before.
     */
    private int selectPosition = 0;

    public ChoosePLeftAdapter(Context context, List<CategoryBean> datas, int layoutId , OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;

    }

    @Override
    public void convert(ViewHolder holder, final CategoryBean categoryBean, final int position) {
        // Writes the adapter index into the bean on every bind, so the bean always carries its
        // current row index.
        categoryBean.setPosition(position);
        View left = holder.getView(R.id.left);
        TextView tv_project = (TextView) holder.getView(R.id.tv_project);
        tv_project.setText(categoryBean.getName());
        LinearLayout llone = (LinearLayout) holder.getView(R.id.ll_one);
        if(categoryBean.isSelected()){
            left.setVisibility(View.VISIBLE);
        }else{
            left.setVisibility(View.GONE);
        }
        llone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the selection moves, so it still sees the previous
                // entry flagged.
                optListener.onOptClick(v, categoryBean);
                getDataSource().get(selectPosition).setSelected(false);
                ChoosePLeftAdapter.this.selectPosition = position;
                categoryBean.setSelected(true);
                ChoosePLeftAdapter.this.notifyDataSetChanged();
            }
        });

    }
}
