/*
 * Uses the same four view ids as the performance ranking. The rank shown is again the row position
 * plus one, so the places follow whatever order the list has.
 */
package com.ixsanex.ui.home.shuju.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.logic.project.model.PopularizingRateLis;

import java.util.List;

/**
 * One project's popularity among the shop's customers: its name, how many customers have had it
 * and their share of all the shop's customers.
 */
public class PopularizingRateListAdapter extends RecyclerviewBasicAdapter<PopularizingRateLis> {

    public PopularizingRateListAdapter(Context ctx, List<PopularizingRateLis> datas, int layoutId) {
        super(ctx, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, PopularizingRateLis bean, int position) {
        TextView tvRank = (TextView) holder.getView(R.id.tv_rank);
        TextView tvOne = (TextView) holder.getView(R.id.tv_one);
        TextView tvTwo = (TextView) holder.getView(R.id.tv_two);
        TextView tvThree = (TextView) holder.getView(R.id.tv_three);
        tvRank.setText(String.valueOf(position + 1));
        tvOne.setText(bean.getProjectName());
        // The count is shown with 人 appended, for example 8 becomes 8人.
        tvTwo.setText(bean.getRecordNum() + "人");
        // The ratio is shown unscaled, so a value of 12.5 appears as 12.5%.
        tvThree.setText(bean.getRatio() + "%");
    }
}
