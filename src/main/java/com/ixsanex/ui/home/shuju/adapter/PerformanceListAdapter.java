/*
 * Fills four text views per row from a PerformanceList. The rank is the row's place in the list,
 * not a value from the bean, so the list has to arrive already ordered by performance.
 */
package com.ixsanex.ui.home.shuju.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.logic.project.model.PerformanceList;

import java.util.List;

/**
 * One project of the month's performance ranking: its place, name, performance and its share of
 * the month's project performance.
 */
public class PerformanceListAdapter extends RecyclerviewBasicAdapter<PerformanceList> {

    public PerformanceListAdapter(Context ctx, List<PerformanceList> datas, int layoutId) {
        super(ctx, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, PerformanceList bean, int position) {
        TextView tvRank = (TextView) holder.getView(R.id.tv_rank);
        TextView tvOne = (TextView) holder.getView(R.id.tv_one);
        TextView tvTwo = (TextView) holder.getView(R.id.tv_two);
        TextView tvThree = (TextView) holder.getView(R.id.tv_three);
        // The first row, at position 0, shows rank 1.
        tvRank.setText(String.valueOf(position + 1));
        tvOne.setText(bean.getProjectName());
        // The amount is shown as the bean gives it with 元 appended. The ratio gets a percent sign,
        // so it has to be a percentage already.
        tvTwo.setText(bean.getTotalPerformance() + "元");
        tvThree.setText(bean.getRatio() + "%");
    }
}
