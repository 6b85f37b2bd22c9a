/*
 * Binds each card to three labels: the card type name joined directly to the total price, then the
 * used amount, then the remaining amount, each followed by the yuan sign "元".
 */
package com.ixsanex.ui.buyer.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.logic.buy.model.CardBean;

import java.util.List;

public class CardXiaoFeiDetailsAdapter3 extends RecyclerviewBasicAdapter<CardBean> {

    public CardXiaoFeiDetailsAdapter3(Context context, List<CardBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, CardBean bean, int position) {
        TextView textView1 = holder.getView(R.id.tv1);
        TextView textView2 = holder.getView(R.id.tv2);
        TextView textView3 = holder.getView(R.id.tv3);
        // No separator goes between name and price, so type "储值卡" with total 500 is shown as
        // "储值卡500元".
        textView1.setText(bean.getCardTypeName() + bean.getTotalPrice() + "元");
        textView2.setText(bean.getUserPrice() + "元");
        textView3.setText(bean.getSurplusPrice() + "元");
    }


}
