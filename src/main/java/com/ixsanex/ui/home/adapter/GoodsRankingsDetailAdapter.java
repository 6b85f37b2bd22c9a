/*
 * Fills each row of a ranking detail list with the buying customer's name and the number of units
 * they bought, both taken from a GoodsBean. convert sets only text, and the rows register no click
 * handlers.
 */
package com.ixsanex.ui.home.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.home.model.GoodsBean;

import java.util.List;

public class GoodsRankingsDetailAdapter extends RecyclerviewBasicAdapter<GoodsBean> {

    private OptListener optListener;
    public GoodsRankingsDetailAdapter(Context mContext, List datas, int layoutId, OptListener optListener) {
        super(mContext, datas, layoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, final GoodsBean goodsBean, int position) {
        TextView tv_customer_name = holder.getView(R.id.tv_customer_name);
        TextView tv_goods_number = holder.getView(R.id.tv_goods_number);
        tv_customer_name.setText(goodsBean.getShopCustomerName());
        tv_goods_number.setText(goodsBean.getBuyNum());
    }
}
