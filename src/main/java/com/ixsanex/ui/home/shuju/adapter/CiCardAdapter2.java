/*
 * Binds each Rows bean into a four-column row for count-based cards: the customer name, the
 * project name joined to its total price, the total number of uses, and the remaining uses.
 */
package com.ixsanex.ui.home.shuju.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicPageAdapterTwo;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.logic.home.model.Rows;

import java.util.List;

public class CiCardAdapter2 extends RecyclerviewBasicPageAdapterTwo<Rows> {

    public CiCardAdapter2(Context ctx, List datas, int layoutId) {
        super(ctx, datas, layoutId);
    }

    /**
     * Column two joins the project name and the price with no separator, so a project A priced 300
     * shows A300元. Both use counts get the 次 (times) suffix, so 10 total and 4 left show 10次 and
     * 4次.
     */
    @Override
    public void convert(ViewHolder holder, final Rows bean, int position) {
        TextView textView1 = (TextView) holder.getView(R.id.tv1);
        TextView textView2 = (TextView) holder.getView(R.id.tv2);
        TextView textView3 = (TextView) holder.getView(R.id.tv3);
        TextView textView4 = (TextView) holder.getView(R.id.tv4);

        textView1.setText(bean.getShopCustomerName());
        textView2.setText(bean.getProjectName()+bean.getTotalPrice()+"元");
        textView3.setText(bean.getTotalNum()+"次");
        textView4.setText(bean.getSurplusNum()+"次");
    }

}
