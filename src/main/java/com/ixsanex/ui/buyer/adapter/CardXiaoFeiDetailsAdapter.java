/*
 * Binds read-only detail rows for a day-based card: the project name with its total price in 元,
 * the days used and the days remaining. No clicks are handled.
 */
package com.ixsanex.ui.buyer.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.logic.buy.model.CardBean;

import java.util.List;

public class CardXiaoFeiDetailsAdapter extends RecyclerviewBasicAdapter<CardBean> {

    public CardXiaoFeiDetailsAdapter(Context context, List<CardBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, CardBean bean, int position) {
        TextView textView1 = holder.getView(R.id.tv1);
        TextView textView2 = holder.getView(R.id.tv2);
        TextView textView3 = holder.getView(R.id.tv3);
        // The name and the price are joined with no separator, so a project "A" priced 100 shows
        // as "A100元".
        textView1.setText(bean.getProjectName() + bean.getTotalPrice() + "元");
        textView2.setText(bean.getUserDay() + "天");
        textView3.setText(bean.getSurplusDay() + "天");
    }
}
