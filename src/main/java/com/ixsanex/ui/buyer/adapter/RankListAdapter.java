/*
 * Shows a list of rank names and highlights the row whose position equals the stored index. Each
 * label click is forwarded with its position to the OptListener given at construction. The index
 * starts at -1, so no row is highlighted at first. setIndex only stores the value, so the new
 * highlight appears only after rows are bound again.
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

public class RankListAdapter extends RecyclerviewBasicAdapter<RankBean> {
    private OptListener optListener;
    private int index=-1;
    public RankListAdapter(Context context, List<RankBean> datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener=optListener;
    }

    @Override
    public void convert(ViewHolder holder, RankBean rankBean,final int position) {

        TextView textView = (TextView) holder.getView(R.id.tv_content);
        textView.setText(rankBean.getRank());

        // Both colors are set on every bind because rows are recycled: a highlighted view reused
        // at another position must be reset to black.
        if(index==position){
            textView.setTextColor(Color.rgb(237, 20, 91));
        }else{
            textView.setTextColor(Color.rgb(0, 0, 0));
        }

        // The listener receives the position captured at bind time, not the RankBean.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view,position);
            }
        });
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
