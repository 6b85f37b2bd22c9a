/*
 * Binds ShopAmountList beans, one per day, into rows showing the day and its total count with the
 * 次 suffix. Each row contains a nested RecyclerView whose items come from the bean's rows and are
 * bound by MonthRecycleAdapter using the month_shop_details_item2 layout.
 */
package com.ixsanex.ui.home.shuju.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.logic.home.model.ShopAmountList;

import java.util.List;

public class ShopAmountListAdapter extends RecyclerviewBasicAdapter<ShopAmountList> {
    /**
     * Kept from the constructor so that convert can build the nested adapter and its layout
     * manager for each row.
     */
    private Context mContext;

    public ShopAmountListAdapter(Context ctx, List<ShopAmountList> datas, int layoutId) {
        super(ctx, datas, layoutId);
        this.mContext =ctx;
    }

    @Override
    public void convert(final ViewHolder holder, final ShopAmountList bean, final int position) {
        TextView tv1 = (TextView) holder.getView(R.id.tv1);
        TextView tv2 = (TextView) holder.getView(R.id.tv2);
        tv1.setText(bean.getDay());
        tv2.setText(bean.getTotalNum() + "次");
        LinearLayout linear = (LinearLayout) holder.getView(R.id.linear);
        RecyclerView recycler = (RecyclerView) holder.getView(R.id.recycler);
        // Nested list showing the day's individual rows
        MonthRecycleAdapter rowsAdapter = new MonthRecycleAdapter(mContext, bean.getRows(), R.layout.month_shop_details_item2);
        // A fresh adapter and LinearLayoutManager are set on every bind, replacing those a
        // recycled holder carried. This way the inner list always matches the current day's rows;
        // a day with 3 rows shows exactly those 3 rows.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setAdapter(rowsAdapter);
    }
}
