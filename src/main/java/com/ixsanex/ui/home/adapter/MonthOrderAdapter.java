/*
 * Lists a month's appointments, one row per MonthOrderBean, showing the appointment time, the
 * reserving person's name and the project name. Tapping the row container forwards the view and
 * the bean to OptListener. No other view in the row is clickable.
 */
package com.ixsanex.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.home.model.MonthOrderBean;

import java.util.List;

public class MonthOrderAdapter extends RecyclerviewBasicAdapter<MonthOrderBean> {

    private OptListener optListener;

    public MonthOrderAdapter(Context mContext, List<MonthOrderBean> datas, int layoutId, OptListener optListener) {
        super(mContext, datas, layoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, final MonthOrderBean monthOrderBean, int position) {
        LinearLayout ll_today_appointment = holder.getView(R.id.ll_today_appointment);
        TextView tv_appointment_time  = holder.getView(R.id.tv_appointment_time);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_project_name = holder.getView(R.id.tv_project_name);
        tv_appointment_time.setText(monthOrderBean.getMakeTime());
        tv_name.setText(monthOrderBean.getReserveName());
        tv_project_name.setText(monthOrderBean.getProjectName());
        // Rebound on every convert call, so a recycled row always reports its current bean.
        ll_today_appointment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v,monthOrderBean);
            }
        });
    }

}
