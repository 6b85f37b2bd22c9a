/*
 * Fills a two-column row with a project name and its record count, as one row per entry of a
 * project ranking list. The count gets the "次" unit unless it is the marker "无".
 */
package com.ixsanex.ui.buyer.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.logic.buy.model.ProjectRankingBean;

import java.util.List;

public class ProjectRankingAdapter extends RecyclerviewBasicAdapter<ProjectRankingBean> {
    public ProjectRankingAdapter(Context context, List<ProjectRankingBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, ProjectRankingBean bean, int position) {
        TextView textView1 = holder.getView(R.id.tv_one);
        TextView textView2 = holder.getView(R.id.tv_two);
        textView1.setText(bean.getProjectName());
        // "无" is shown as it is. Every other value, for example "12", is shown with 次 appended as
        // "12次".
        if ("无".equals(bean.getRecordNum())){
            textView2.setText(bean.getRecordNum());
        }else {
            textView2.setText(bean.getRecordNum()+"次");
        }
    }
}
