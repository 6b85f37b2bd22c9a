/*
 * Binds each CategoryBean to a text row and colors the row at the remembered index pink and every
 * other row black. A click hands the view and position to the OptListener, then stores that
 * position as the new index. The colors change only when the rows are bound again.
 */
package com.ixsanex.ui.project.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.project.model.CategoryBean;

import java.util.List;

public class CaregoryAdapter extends RecyclerviewBasicAdapter<CategoryBean> {
    private OptListener optListener;
    /**
     * Highlighted position; it starts at 0, so the first row is pink before any click.
     */
    private int index = 0;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public CaregoryAdapter(Context context, List datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, CategoryBean categoryBean, int position) {

        TextView textView = holder.getView(R.id.tv_name);
        if (index == position) {
            textView.setTextColor(Color.argb(255, 233, 30, 99));
        } else {
            textView.setTextColor(Color.argb(255, 0, 0, 0));
        }
        textView.setText(categoryBean.getName());
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, position);
                // The listener runs before index is updated, so inside onOptClick getIndex() still
                // returns the previously highlighted position.
                index = position;
            }
        });

    }
}
