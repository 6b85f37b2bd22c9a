/*
 * Binds the sub-entries (CategoryBean.ListEntity) of a category as text rows, coloring the row at
 * index with the yellow_word color resource and the rest with black_word. Clicking a row reports
 * its view and position to the OptListener, then records that position as index.
 */
package com.ixsanex.ui.project.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.project.model.CategoryBean;

import java.util.List;

public class CaregoryRightAdapter extends RecyclerviewBasicAdapter<CategoryBean.ListEntity> {
    private OptListener optListener;
    /**
     * Starts at -1, which matches no position, so no row is highlighted until a click or setIndex
     * picks one.
     */
    private int index = -1;
    /**
     * Kept for ContextCompat.getColor, which resolves the two text color resources on each bind.
     */
    private Context context;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public CaregoryRightAdapter(Context context, List datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
        this.context=context;
    }

    @Override
    public void convert(ViewHolder holder, CategoryBean.ListEntity listEntity, int position) {

        TextView textView = holder.getView(R.id.tv_right_name);
        if (index == position) {
            textView.setTextColor(ContextCompat.getColor(context,R.color.yellow_word));
        } else {
            textView.setTextColor(ContextCompat.getColor(context,R.color.black_word));
        }
        textView.setText(listEntity.getName());
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, position);
                index = position;
            }
        });

    }
}
