/*
 * Binds one grouped row of a card list: its month label, a price with "元" appended, and a nested
 * RecyclerView that lists that group's CardBean33 records through CardAdapter33. convert runs for
 * every row shown, so the nested list is rebuilt for whichever group the recycled row now holds.
 */
package com.ixsanex.ui.buyer.fenxi.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.logic.buy.model.CardBean22;
import com.ixsanex.logic.buy.model.CardBean33;

import java.util.List;

public class CardAdapter22 extends RecyclerviewBasicAdapter<CardBean22> {
    private Context context;

    public CardAdapter22(Context context, List<CardBean22> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, CardBean22 bean, int position) {
        RecyclerView recyclerView = holder.getView(R.id.recycler);
        TextView tv_date = holder.getView(R.id.tv_date);
        TextView tv_price = holder.getView(R.id.tv_price);
        tv_date.setText(bean.getMonthTime());
        tv_price.setText(bean.getPrice()+"元");
        List<CardBean33> infos = bean.getList();
        // A null or empty record list clears the adapter of the nested
        // RecyclerView.
        if (infos != null && infos.size() > 0) {
            // A fresh adapter and layout manager are made on every bind, because the row view and
            // its nested list may still hold another group's records.
            CardAdapter33 cardAdapter33 = new CardAdapter33(context, infos, R.layout.fragment_card_item_item222);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(cardAdapter33);
        } else {
            recyclerView.setAdapter(null);
        }
    }
}
