/*
 * Binds RankBean ranking data where position 0 is a summary row and every later position is a
 * per-rank row with a progress bar. Binding row 0 stores its customer count in totalCus and sends
 * clicks on its area to the OptListener. Each later row's bar is filled by calculProgress from its
 * own count relative to that stored total. Correct bars therefore depend on row 0 having been
 * bound before the other rows.
 */
package com.ixsanex.ui.staff.datastatistics.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapterNew;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.buy.model.RankBean;

import java.util.List;

public class DataStatisticsAdapter extends RecyclerviewBasicAdapterNew<RankBean> {

    private OptListener optListener;
    /**
     * Written only while binding position 0; it is null until then, and later rows read whatever
     * value it last held.
     */
    private String totalCus;
    public DataStatisticsAdapter(Context context, List<RankBean> datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, final RankBean rankBean, int position) {
        if (position == 0){
            LinearLayout ll_my_customer = (LinearLayout) holder.getView(R.id.ll_my_customer);
            TextView tv_name = (TextView) holder.getView(R.id.tv_name);
            TextView tv_customer_num = (TextView) holder.getView(R.id.tv_customer_num);
            this.totalCus = rankBean.getCustomerCount();
            tv_name.setText(rankBean.getRank());
            tv_customer_num.setText(rankBean.getCustomerCount()+"个");
            // Clicks on the summary area pass the row 0 bean to the listener supplied to the
            // constructor.
            ll_my_customer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    optListener.onOptClick(v,rankBean);
                }
            });
        }else {
            TextView tv_cus_type = (TextView) holder.getView(R.id.tv_cus_type);
            TextView tv_num = (TextView) holder.getView(R.id.tv_num);
            ProgressBar progress_bar = (ProgressBar) holder.getView(R.id.progress_bar);
            // If totalCus is still null, the parse inside calculProgress throws and the bar is set
            // to 0.
            progress_bar.setProgress(calculProgress(totalCus, rankBean.getCustomerCount()));
            tv_cus_type.setText(rankBean.getRank());
            tv_num.setText(rankBean.getCustomerCount()+"个");
        }
    }

    /**
     * Returns used divided by total, scaled by 10000 and truncated, e.g. total "40" and used "10"
     * give 2500. Null or non-numeric strings throw inside the try and leave 0. A zero total gives
     * 0 when used is also zero, because NaN casts to 0, and Integer.MAX_VALUE otherwise.
     */
    private int calculProgress(String total, String used){
        int p = 0;
        try {
            double t = Double.parseDouble(total);
            double s = Double.parseDouble(used);
            p = (int) ((s/t) * 10000);
        }catch (Exception e){

        }
        return p;
    }
}
