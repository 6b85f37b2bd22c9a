/*
 * Binds each ShopBean to one row of a pop-up shop list: the shop name goes into the text view, a
 * check icon shows only for selected shops, and a tap on the row is passed to the OptListener with
 * the row's position. The adapter only reads the selected state and never changes it. Whoever
 * handles the click must update the beans and refresh the adapter for the check mark to move.
 */
package com.ixsanex.ui.project.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.user.model.ShopBean;

import java.util.List;

public class ShopPopAdapter extends RecyclerviewBasicAdapter<ShopBean> {
    private OptListener optListener;
    private RequestManager glideRequestManager;

    public ShopPopAdapter(Context context, List<ShopBean> datas, int layoutId, RequestManager glideRequestManager, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
        this.glideRequestManager = glideRequestManager;
    }

    @Override
    public void convert(ViewHolder holder, final ShopBean shopBean, final int position) {
        LinearLayout linear_shop_lay = holder.getView(R.id.linear_shop_lay);
        TextView tv_pop = holder.getView(R.id.tv_pop);
        ImageView iv_shop_select = holder.getView(R.id.iv_shop_select);
        // The listener is attached again on every bind, so a recycled row always reports the
        // position it is currently showing.
        linear_shop_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, position);
            }
        });
        boolean isSelect = shopBean.isSelect();
        if (isSelect) {
            iv_shop_select.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the icon's space in the layout, so shop names stay aligned whether
            // or not a row is selected.
            iv_shop_select.setVisibility(View.INVISIBLE);
        }
        tv_pop.setText(shopBean.getShopName());
    }

}
