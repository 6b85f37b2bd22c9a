/*
 * Shows per-product performance rows with the product name, bought quantity and total performance,
 * and makes the whole detail block clickable. On a click the bound position is written into the
 * bean before OptListener receives it, so the handler knows both the item and its row index.
 * Tapping therefore changes the bean as a side effect.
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

public class GoodsPerformanceDetailAdapter extends RecyclerviewBasicAdapter<GoodsBean>{

    private OptListener optListener;

    public GoodsPerformanceDetailAdapter(Context mContext, List datas, int layoutId, OptListener optListener) {
        super(mContext, datas, layoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, final GoodsBean goodsBean, final int position) {
        TextView tv_goods_name = holder.getView(R.id.tv_goods_name);
        TextView tv_goods_number = holder.getView(R.id.tv_goods_number);
        TextView tv_total_performance = holder.getView(R.id.tv_total_performance);
        LinearLayout ll_performance_detail = holder.getView(R.id.ll_performance_detail);
        tv_goods_name.setText(goodsBean.getProductName());
        tv_goods_number.setText(goodsBean.getBuyNum());
        tv_total_performance.setText(goodsBean.getTotalPerformance());
        ll_performance_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set just before the callback, so the listener reads the position of this tap
                // rather than any earlier one stored on the bean.
                goodsBean.setPosition(position);
                optListener.onOptClick(v,goodsBean);
            }
        });
    }
}
