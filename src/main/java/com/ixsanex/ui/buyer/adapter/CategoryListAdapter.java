/*
 * Shows each rank as a tab labelled with its name and customer count, drawing one position as
 * selected in pink and the rest in grey. A click passes the tapped position to the OptListener;
 * the adapter itself never changes the selection.
 */
package com.ixsanex.ui.buyer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.buy.model.RankBean;

import java.util.List;

public class CategoryListAdapter extends RecyclerviewBasicAdapter<RankBean> {

    private OptListener optListener;
    /**
     * Position drawn as selected; starts at 0, so the first tab is highlighted until setIndex is
     * called.
     */
    private int index = 0;

    public CategoryListAdapter(Context context, List<RankBean> datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
    }

    @Override

    public void convert(ViewHolder holder, final RankBean rankBean, final int position) {
        TextView tv_catergory_name = holder.getView(R.id.tv_catergory_name);
        // Names over four characters are shown cut to their first five; the bean keeps the
        // full name. For example, "ABCDEFG" is shown as
        // "ABCDE".
        String rank = rankBean.getRank();
        if (rank.length() > 4) {
            rank = rank.substring(0, 5);
        }
        Log.i("aaab", "convert: " + rank);
        tv_catergory_name.setText(rank + "(" + rankBean.getCustomerCount() + ")");
        // Only the row whose position equals index gets the pink colour and background; all others
        // are reset to grey, which also clears a recycled highlight.
        if (index == position) {
            tv_catergory_name.setTextColor(Color.rgb(255, 75, 94));
            tv_catergory_name.setBackgroundResource(R.drawable.shape_pink_newl);
        } else {
            tv_catergory_name.setTextColor(Color.rgb(198, 198, 198));
            tv_catergory_name.setBackgroundResource(R.drawable.shape_grey_new);
        }
        //事件监听
        tv_catergory_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured when this row was bound.
                optListener.onOptClick(view, position);
            }
        });
    }

    public int getIndex() {
        return index;
    }

    /**
     * Stores the value only; rows show the new selection the next time they are bound.
     */
    public void setIndex(int index) {
        this.index = index;
    }
}
