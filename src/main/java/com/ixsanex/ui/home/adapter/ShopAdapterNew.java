/*
 * Binds each ShopBean into a recycled row. The caller picks the highlighted row with setIndex, but
 * that call does not refresh the list, so the highlight only changes when rows are bound again.
 */
package com.ixsanex.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.user.model.ShopBean;

import java.util.List;

/**
 * The side menu's shop rows: name, address, counts and approval badge, the chosen shop
 * highlighted; a tap on a row reports its position.
 */
public class ShopAdapterNew extends RecyclerviewBasicAdapter<ShopBean> {
    private final OptListener optListener;
    /**
     * At -1 no position matches, so no row is highlighted until setIndex is called.
     */
    private int index = -1;

    public ShopAdapterNew(Context context, List<ShopBean> datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public void convert(ViewHolder holder, ShopBean shopBean, final int position) {
        LinearLayout llShopLay = holder.getView(R.id.ll_shop_lay);
        ((TextView) holder.getView(R.id.tv_info)).setText(shopBean.getShopName());
        ((TextView) holder.getView(R.id.tv_adddress)).setText(shopBean.getAddress());
        ((TextView) holder.getView(R.id.tv_pro_num)).setText(shopBean.getProjectCount());
        ((TextView) holder.getView(R.id.tv_staff_num)).setText(shopBean.getPersonnelCount());
        // 店家状态类型：0审核中，1审核通过，2审核失败
        ImageView ivIcon = holder.getView(R.id.iv_icon);
        // Only auth 1 hides the badge. INVISIBLE keeps its space, so the row layout does not
        // shift; 0, 2 and any other value show it.
        ivIcon.setVisibility(shopBean.getAuth() == 1 ? View.INVISIBLE : View.VISIBLE);
        // Only auth 2 gets the failed icon, and 0 or any unknown value shows the review icon.
        ivIcon.setBackgroundResource(shopBean.getAuth() == 2 ? R.drawable.no_pass_icon : R.drawable.shenhe_icon);
        // The background is set on every bind, so a reused row never keeps another row's
        // highlight.
        llShopLay.setBackgroundResource(index == position ? R.drawable.rect_press : R.drawable.rect_normal);
        llShopLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured when the row was last bound.
                optListener.onOptClick(view, position);
            }
        });
    }
}
