/*
 * Binds monthly staff performance rows, each with an avatar, a name and three totals, and adds a
 * month header above the first row of each run of equal months. The header decision compares the
 * bean's month with the previous entry in datas, so it depends on list order and not on stored
 * state. The date field only records the month of the last header bound. Taps on a row's detail
 * area go to the OptListener with that row's bean.
 */
package com.ixsanex.ui.staff.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.staff.model.OperatePerformanceBean;
import com.ixsanex.util.Constants;

import java.util.List;

public class OperatePerformanceAdapter extends RecyclerviewBasicAdapter<OperatePerformanceBean> {

    /**
     * Receives the detail-area clicks with the tapped view and the bound bean, so it must be set
     * before any row is tapped.
     */
    OptListener optListener;

    public OperatePerformanceAdapter(Context context, List<OperatePerformanceBean> datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
    }

    /**
     * The month of the last row bound with a header; whether a row shows one is decided by the
     * row above it, not by this.
     */
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Month of the most recently bound row that shows a header; it starts empty.
     */
    private String date = "";

    @Override
    public void convert(ViewHolder holder, final OperatePerformanceBean operatePerformanceBean, int position) {
        LinearLayout ll_detail = holder.getView(R.id.ll_detail);
        TextView tv_date = holder.getView(R.id.tv_date);

        SimpleDraweeView simpleDraweeView = holder.getView(R.id.simpleDraweeView);
        TextView tv_staff_name = holder.getView(R.id.tv_staff_name);
        TextView tv_operate_project_number = holder.getView(R.id.tv_operate_project_number);
        TextView tv_total_performance_number = holder.getView(R.id.tv_total_performance_number);
        TextView tv_total_consumption_number = holder.getView(R.id.tv_total_consumption_number);

        // The header shows only when this row's month differs from the row above it, so rows
        // must arrive grouped by month.
        if (position > 0 && datas.get(position - 1).getMonth().equals(operatePerformanceBean.getMonth())) {
            // getMonth() must be non-null on the previous row, since equals is called on that
            // row's month.
            tv_date.setVisibility(View.GONE);
        } else {
            tv_date.setVisibility(View.VISIBLE);
            // Splits the month on hyphens and joins the first two parts with 年 and 月, so a month
            // "x-y" shows as "x年y月". A month without a hyphen throws when index 1 is read.
            tv_date.setText(operatePerformanceBean.getMonth().split("-")[0] + "年" + operatePerformanceBean.getMonth().split("-")[1] + "月");
            date = operatePerformanceBean.getMonth();
        }

        String path = operatePerformanceBean.getPersonnelHeader();
        if (!TextUtils.isEmpty(path)){
            Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + path);
            simpleDraweeView.setImageURI(uri);
        } else {
            simpleDraweeView.setImageURI((Uri) null);
        }
        tv_staff_name.setText(operatePerformanceBean.getPersonnelName());
        // The three totals are passed straight to setText, so they appear exactly as the bean's
        // getters return them, with no formatting.
        tv_operate_project_number.setText(operatePerformanceBean.getTotalOrder());
        tv_total_performance_number.setText(operatePerformanceBean.getTotalPerformance());
        tv_total_consumption_number.setText(operatePerformanceBean.getTotalExpend());

        ll_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, operatePerformanceBean);
            }
        });

    }
}
