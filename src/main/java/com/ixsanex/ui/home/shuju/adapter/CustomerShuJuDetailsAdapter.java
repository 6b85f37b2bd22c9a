/*
 * Binds ExpendStatisticsDetailList beans into customer spending-detail rows showing the name,
 * visit count, most recent time and staff name. Taps on the row container go to the supplied
 * OptListener together with the tapped bean. Empty count and time values get fallbacks, so a
 * recycled row never keeps the text of an earlier item.
 */
package com.ixsanex.ui.home.shuju.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.home.model.ExpendStatisticsDetailList;

import java.util.List;

public class CustomerShuJuDetailsAdapter extends RecyclerviewBasicAdapter<ExpendStatisticsDetailList> {
    /**
     * Receives row taps and must be non-null, because onClick calls it without a check.
     */
    private OptListener optListener;

    public CustomerShuJuDetailsAdapter(Context ctx, List<ExpendStatisticsDetailList> datas, int layoutId,
                                       OptListener optListener) {
        super(ctx, datas, layoutId);
        this.optListener=optListener;

    }

    @Override
    public void convert(ViewHolder holder, final ExpendStatisticsDetailList  bean, int position) {
        LinearLayout ll_one=(LinearLayout)holder.getView(R.id.ll_one);
        TextView tv1=(TextView)holder.getView(R.id.tv1);
        TextView tv2=(TextView)holder.getView(R.id.tv2);
        TextView tv3=(TextView)holder.getView(R.id.tv3);
        TextView tv4=(TextView)holder.getView(R.id.tv4);
        tv1.setText(bean.getShopCustomerName());
        // TextUtils.isEmpty treats null and the empty string alike, so a missing count shows 0次
        // while 5 shows 5次.
        if (TextUtils.isEmpty(bean.getTotalNum())){
            tv2.setText("0次");
        }else {
            tv2.setText(bean.getTotalNum()+"次");
        }

        // The if path still writes tv3, so a recycled holder loses its previous time. The else
        // path prepends an empty string to turn the value into text for setText.
        if (TextUtils.isEmpty(bean.getRecentTime())){
            tv3.setText("");
        }else {
            tv3.setText(""+bean.getRecentTime());
        }

        // A new listener is attached on every bind and captures the final bean, so a tap reports
        // the item the row shows now rather than one from an earlier binding of the same holder.
        ll_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v,bean);
            }
        });
        tv4.setText(bean.getPersonnelName());
    }
}
