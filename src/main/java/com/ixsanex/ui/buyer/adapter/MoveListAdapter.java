/*
 * Shows each RankBean's rank text as a selectable row. The row whose position equals index is
 * drawn in a highlight colour and every other row in black. A tap passes the bound position to the
 * OptListener. The caller is expected to update index through setIndex and rebind rows so the
 * highlight moves.
 */
package com.ixsanex.ui.buyer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.buy.model.RankBean;

import java.util.List;

public class MoveListAdapter extends RecyclerviewBasicAdapter<RankBean> {
    private OptListener optListener;
    /**
     * -1 matches no position, because adapter positions start at 0, so no row is highlighted at
     * first.
     */
    private int index = -1;

    public MoveListAdapter(Context context, List<RankBean> datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, RankBean rankBean, final int position) {
        TextView textView = holder.getView(R.id.tv_content_move);
        textView.setText(rankBean.getRank());
        if (index == position) {
            textView.setTextColor(Color.rgb(237, 20, 91));
        } else {
            textView.setTextColor(Color.rgb(0, 0, 0));
        }

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position captured when the row was bound is passed, not the bean, so the
                // listener must look the item up itself.
                optListener.onOptClick(view, position);
            }
        });
    }

    public int getIndex() {
        return index;
    }

    /**
     * Does not notify the adapter. Rows repaint their colour only when rebound.
     */
    public void setIndex(int index) {
        this.index = index;
    }
}
