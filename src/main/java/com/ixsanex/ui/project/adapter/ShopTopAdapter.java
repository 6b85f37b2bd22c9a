/*
 * Binds ShopBean rows for a top strip of shops, drawing a coloured line under the one row whose
 * position equals flag and a white line under the rest. Taps are passed to the OptListener with
 * the row position. Callers pick the highlighted row through setFlag and then rebind the rows.
 */
package com.ixsanex.ui.project.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.user.model.ShopBean;

import java.util.List;

public class ShopTopAdapter extends RecyclerviewBasicAdapter<ShopBean> {
    private OptListener optListener;
    /**
     * Position of the highlighted row. It starts at 0, so the first shop is highlighted until
     * setFlag is called.
     */
    private int flag = 0;

    public ShopTopAdapter(Context context, List<ShopBean> datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
    }

    public int getFlag() {
        return flag;
    }

    /**
     * Only stores the value; rows show the new highlight once they are rebound, for example after
     * notifyDataSetChanged.
     */
    public void setFlag(int flag) {
        this.flag = flag;
    }

    @Override
    public void convert(ViewHolder holder, ShopBean shopBean, final int position) {
        LinearLayout ll_lay = holder.getView(R.id.ll_lay);
        TextView tv_shop_name = holder.getView(R.id.tv_shop_name);
        View view_shop_line = holder.getView(R.id.view_shop_line);
        // For example, with flag 2, row 2 gets the line in rgb(255, 75, 94) and every other row
        // gets white, which matches a white background.
        if (flag == position) {
            view_shop_line.setBackgroundColor(Color.rgb(255, 75, 94));
        } else {
            view_shop_line.setBackgroundColor(Color.rgb(255, 255, 255));
        }
        tv_shop_name.setText(shopBean.getShopName());
        ll_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, position);
            }
        });
    }

}
