/*
 * Renders a product ranking list with the same row fields as the performance detail list: name,
 * bought quantity and total performance. Unlike that list, it does not record the row position on
 * the bean. A tap on the detail block just passes the view and the bean to OptListener.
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

public class GoodsRankingsAdapter extends RecyclerviewBasicAdapter<GoodsBean> {

    private OptListener optListener;
    public GoodsRankingsAdapter(Context mContext, List datas, int layoutId, OptListener optListener) {
        super(mContext, datas, layoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, final GoodsBean goodsBean, int position) {
        TextView tv_goods_name = holder.getView(R.id.tv_goods_name);
        TextView tv_goods_number = holder.getView(R.id.tv_goods_number);
        TextView tv_total_performance = holder.getView(R.id.tv_total_performance);
        LinearLayout ll_performance_detail = holder.getView(R.id.ll_performance_detail);
        tv_goods_name.setText(goodsBean.getProductName());
        tv_goods_number.setText(goodsBean.getBuyNum());
        tv_total_performance.setText(goodsBean.getTotalPerformance());
        // Reattached on each bind, so a recycled row forwards the bean it currently displays.
        ll_performance_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v,goodsBean);
            }
        });
    }
}
