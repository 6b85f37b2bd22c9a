/*
 * Lists goods with their name and price and a delete control on each row. Tapping delete records
 * the row's adapter position on the bean and hands the bean to OptListener, which can then act on
 * the item at that index.
 */
package com.ixsanex.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.home.model.GoodsBean;

import java.util.List;

public class GoodsListAdapter extends RecyclerviewBasicAdapter<GoodsBean> {
    private OptListener optListener;
    public GoodsListAdapter(Context mContext, List datas, int layoutId, OptListener optListener) {
        super(mContext, datas, layoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, final GoodsBean goodsBean, final int position) {
        TextView tv_goods_name = holder.getView(R.id.tv_goods_name);
        TextView tv_goods_price = holder.getView(R.id.tv_goods_price);
        LinearLayout ll_delete = holder.getView(R.id.ll_delete);
        tv_goods_name.setText(goodsBean.getProductName());
        tv_goods_price.setText(goodsBean.getPrice());
        ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // The position comes from this bind, so the listener receives the index the
                    // row had when it was last bound.
                    goodsBean.setPosition(position);
                optListener.onOptClick(v,goodsBean);
            }
        });
    }
}
