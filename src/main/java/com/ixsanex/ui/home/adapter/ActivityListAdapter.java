/*
 * Binds activities into list rows. A row shows a state label, colored by the numeric approval
 * status, plus the name, a start-to-end date range, the project count, and the unit and course
 * prices. A tap on a row is passed to the listener together with the row's position.
 */
package com.ixsanex.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.home.model.ActivityBean;

import java.util.List;

public class ActivityListAdapter extends RecyclerviewBasicAdapter<ActivityBean> {

    private OptListener optListener;

    public ActivityListAdapter(Context context, List<ActivityBean> datas, int layoutId, OptListener optListener) {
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


        TextView tv_price = holder.getView(R.id.tv_price);
        TextView tv_price_liaocheng = holder.getView(R.id.tv_price_liaocheng);

        // The approval status is a numeric string: 0 gives the not-started label on grey, 1 the
        // in-progress label on orange, 2 the ended label on grey. An empty status, or any other
        // number, leaves the label as it was, so a reused row keeps its earlier state. A
        // non-numeric status makes Integer.valueOf throw NumberFormatException.
        if (!TextUtils.isEmpty(projectBean.getApproveStatus())) {
            int state = Integer.valueOf(projectBean.getApproveStatus());
            if (state == 0) {
                tv_state.setText("未开始");//状态
                tv_state.setBackgroundColor(Color.rgb(204, 204, 204));
            } else if (state == 1) {
                tv_state.setText("活动中");//状态
                tv_state.setBackgroundColor(Color.rgb(255, 187, 84));
            } else if (state == 2) {
                tv_state.setText("已结束");//状态
                tv_state.setBackgroundColor(Color.rgb(204, 204, 204));
            }
        }

        tv_pro_txt.setText(projectBean.getActivityName());//标题
        // Only the text before the first space of each timestamp is shown. A null start or end
        // date throws a NullPointerException.
        String[] str_begin = projectBean.getActivityStartDate().split(" ");
        String[] str_end = projectBean.getActivityEndDate().split(" ");
        tv_time.setText(str_begin[0] + "-" + str_end[0]);//日期
        tv_pro_num.setText(projectBean.getProjectCount());//项目数量
        // Both prices get only a yen sign in front, with no unit suffix, unlike the activity
        // details rows.
        tv_price.setText("¥" + projectBean.getActivityUnitPrice());//单价
        tv_price_liaocheng.setText("¥" + projectBean.getActivityCoursePrice());//一疗程价格

        rl_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the position bound for this row.
                optListener.onOptClick(v, position);
            }
        });
    }
}
