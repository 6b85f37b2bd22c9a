/*
 * Binds finished activities into list rows. Every row gets a fixed ended label on a grey
 * background, the expense count, the activity name and a start-to-end date range. A tap on a row
 * is passed to the listener together with the row's position.
 */
package com.ixsanex.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.home.model.ActivityBean;

import java.util.List;

public class ActivityFinishListAdapter extends RecyclerviewBasicAdapter<ActivityBean> {

    private OptListener optListener;

    public ActivityFinishListAdapter(Context context, List<ActivityBean> datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, ActivityBean projectBean, final int position) {

        LinearLayout rl_lay = holder.getView(R.id.ll_lay);

        TextView tv_state = holder.getView(R.id.tv_state);
        TextView tv_pro_txt = holder.getView(R.id.tv_pro_txt);
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_pro_num = holder.getView(R.id.tv_pro_num);
        TextView tv_count = holder.getView(R.id.tv_count);

        tv_state.setText("已结束");//状态
        tv_state.setBackgroundColor(Color.rgb(204, 204, 204));
        tv_count.setText(projectBean.getExpenseCount() + "次");//消耗项目数量
        tv_pro_txt.setText(projectBean.getActivityName());//标题
        // Each timestamp is split on spaces and only the first piece, the part before any time, is
        // kept. The start and end are then joined with a hyphen. A null date throws a
        // NullPointerException here.
        String[] str_begin = projectBean.getActivityStartDate().split(" ");
        String[] str_end = projectBean.getActivityEndDate().split(" ");
        tv_time.setText(str_begin[0] + "-" + str_end[0]);//日期
        // The project-name field is filled with the activity name, the same text as the title.
        tv_pro_num.setText(projectBean.getActivityName());//消耗项目名称

        rl_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when this row was bound, not read again at tap
                // time.
                optListener.onOptClick(v, position);
            }
        });
    }
}
