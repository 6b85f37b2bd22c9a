/*
 * Lists shops by short name and marks at most one of them: the row whose position equals index
 * shows its image view, and every other row hides it. Tapping a row reports its position to the
 * OptListener. Moving the mark is left to the caller through setIndex.
 */
package com.ixsanex.ui.staff.adapter;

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

public class ShopMoveAdapter extends RecyclerviewBasicAdapter<ShopBean> {

    private OptListener optListener;
    private RequestManager glideRequestManager;
    /**
     * The value -1 matches no position, so no row is marked until setIndex is called. Changing it
     * does not redraw rows by itself; only rows bound afterwards pick it up.
     */
    private int index = -1;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public ShopMoveAdapter(Context context, List<ShopBean> datas, int layoutId
            , RequestManager glideRequestManager, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, final ShopBean shopBean, final int position) {

        LinearLayout ll_move = holder.getView(R.id.ll_move);
        TextView tv_move_shop = holder.getView(R.id.tv_move_shop);
        ImageView imageView = holder.getView(R.id.iv);
        tv_move_shop.setText(shopBean.getShortName());

        if (index == position) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }

        ll_move.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the position captured at bind time, not the bean.
                optListener.onOptClick(view, position);
            }
        });
    }
}
