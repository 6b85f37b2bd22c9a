/*
 * Binds one text label per card type, and a tap on a label hands that CardBean to the OptListener.
 */
package com.ixsanex.ui.buyer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.buy.model.CardBean;

import java.util.List;

public class CardTypeAdapter extends RecyclerviewBasicAdapter<CardBean> {
    private OptListener optListener;

    public CardTypeAdapter(Context context, List<CardBean> datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, final CardBean cardBean, int position) {
        TextView tv_card = holder.getView(R.id.tv_card);
        tv_card.setText(cardBean.getLabel());
        tv_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole bean is sent rather than a position, so the listener reads the chosen
                // type straight from it.
                optListener.onOptClick(v, cardBean);
            }
        });
    }
}
