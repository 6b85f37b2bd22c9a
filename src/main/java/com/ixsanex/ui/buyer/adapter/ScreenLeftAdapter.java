/*
 * Binds a screening-list row that shows a rank name and its customer count. When the whole item
 * layout is tapped, it passes that row's RankBean to the OptListener.
 */
package com.ixsanex.ui.buyer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.buy.model.RankBean;

import java.util.List;

public class ScreenLeftAdapter extends RecyclerviewBasicAdapter<RankBean>{
    private OptListener optListener;

    public ScreenLeftAdapter(Context context, List<RankBean> datas, int layoutId,OptListener optListener)
    {
        super(context, datas, layoutId);
        this.optListener=optListener;
    }

    @Override
    public void convert(ViewHolder holder,final RankBean rankBean, int position)
    {
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        TextView tv_number = (TextView) holder.getView(R.id.tv_number);
        tv_name.setText(rankBean.getRank());
        tv_number.setText(rankBean.getCustomerCount());

       LinearLayout ll_screen_item= (LinearLayout) holder.getView(R.id.ll_screen_item);

        // The listener is replaced on every bind, so the bean it hands over is always the one this
        // recycled item currently shows. The listener needs no position lookup into the data list.
        ll_screen_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v,rankBean);
            }
        });
    }
}
