/*
 * Binds Rows beans into four-column rows for time-limited cards: the customer name, the project
 * name joined to its total price in 元, the validity length, and the remaining length, with both
 * lengths in 天 (days).
 */
package com.ixsanex.ui.home.shuju.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicPageAdapterTwo;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.logic.home.model.Rows;

import java.util.List;

public class TimeCardAdapter2 extends RecyclerviewBasicPageAdapterTwo<Rows> {

    public TimeCardAdapter2(Context ctx, List datas, int layoutId) {
        super(ctx, datas, layoutId);
    }

    /**
     * The project name and price are joined without a separator, so project A at 500 shows A500元.
     * A 30-day validity with 12 days left shows 30天 and 12天.
     */
    @Override
    public void convert(ViewHolder holder, final Rows bean, int position) {
        TextView textView1 = (TextView) holder.getView(R.id.tv1);
        TextView textView2 = (TextView) holder.getView(R.id.tv2);
        TextView textView3 = (TextView) holder.getView(R.id.tv3);
        TextView textView4 = (TextView) holder.getView(R.id.tv4);

        textView1.setText(bean.getShopCustomerName());
        textView2.setText(bean.getProjectName()+bean.getTotalPrice()+"元");
        textView3.setText(bean.getValidityDay()+"天");
        textView4.setText(bean.getSurplusDay()+"天");
    }

}
