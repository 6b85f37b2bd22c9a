/*
 * Binds PerformanceList beans into two-column staff rows: a name, and the total performance
 * suffixed with 元. Taps on the row container go to the OptListener together with the bean.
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
import com.ixsanex.logic.staff.model.PerformanceList;

import java.util.List;

public class PerformanceListAdapter2 extends RecyclerviewBasicAdapter<PerformanceList> {
    /**
     * Row tap callback that must be non-null, because onClick calls it without a check.
     */
    private OptListener mOptListener;

    public PerformanceListAdapter2(Context ctx, List<PerformanceList> datas, int layoutId, OptListener optListener) {
        super(ctx, datas, layoutId);
        this.mOptListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, final PerformanceList bean, int position) {
        TextView tv1 = (TextView) holder.getView(R.id.tv_one);
        TextView tv2 = (TextView) holder.getView(R.id.tv_two);
        LinearLayout linear = (LinearLayout) holder.getView(R.id.linear);
        tv1.setText(bean.getPersonnelName());
        tv2.setText(bean.getTotalPerformance() + "元");
        // The listener is reattached on each bind and captures the final bean, so a tap on a
        // recycled row reports its current item.
        linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               mOptListener.onOptClick(view,bean);

            }
        });
    }
}
