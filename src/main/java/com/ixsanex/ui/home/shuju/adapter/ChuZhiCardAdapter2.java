/*
 * Binds each Rows bean into a three-column row showing the customer name, the total price and the
 * remaining price, with both prices suffixed with 元 (yuan).
 */
package com.ixsanex.ui.home.shuju.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicPageAdapterTwo;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.logic.home.model.Rows;

import java.util.List;

public class ChuZhiCardAdapter2 extends RecyclerviewBasicPageAdapterTwo<Rows> {

    public ChuZhiCardAdapter2(Context ctx, List datas, int layoutId) {
        super(ctx, datas, layoutId);
    }

    /**
     * Both prices are concatenated as they are with the 元 suffix. The layout must provide tv1, tv2
     * and tv3 as TextViews, and a null price reference would render as the text null followed by
     * 元.
     */
    @Override
    public void convert(ViewHolder holder, final Rows bean, int position) {
        TextView textView1 = (TextView) holder.getView(R.id.tv1);
        TextView textView2 = (TextView) holder.getView(R.id.tv2);
        TextView textView3 = (TextView) holder.getView(R.id.tv3);

        textView1.setText(bean.getShopCustomerName());
        textView2.setText(bean.getTotalPrice()+"元");
        textView3.setText(bean.getSurplusPrice()+"元");
    }

}
