/*
 * Binds HandworkList beans into two-column staff rows: a name, and a count suffixed with 个. Taps
 * on the row's linear container go to the OptListener together with the bean.
 */
package com.ixsanex.ui.home.shuju.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.staff.model.HandworkList;

import java.util.List;

public class HandworkListAdapter extends RecyclerviewBasicAdapter<HandworkList> {
    /**
     * Tap callback that must be non-null, because the click handler calls it without a check.
     */
    private OptListener mOptListener;

    public HandworkListAdapter(Context ctx, List<HandworkList> datas, int layoutId, OptListener optListener) {
        super(ctx, datas, layoutId);
        this.mOptListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, final HandworkList bean, int position) {
        TextView tv1 = (TextView) holder.getView(R.id.tv_one);
        TextView tv2 = (TextView) holder.getView(R.id.tv_two);
        LinearLayout linear = (LinearLayout) holder.getView(R.id.linear);
        tv1.setText(bean.getPersonnelName());
        tv2.setText(bean.getHandworkNum() + "个");
        // Rebinding replaces this listener. Because bean is final and captured, the callback
        // receives the bean that this row currently shows.
        linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOptListener.onOptClick(view, bean);

            }
        });
    }
}
