/*
 * Binds one employee's daily summary per row from an EmployeeSummaryBean, showing the avatar,
 * name, that day's performance and the transaction count. The layout ids match the plan summary
 * list, so the same row layout can serve both. Tapping the "view" label sends the summary record's
 * id to the OptListener, not the employee bean or the position.
 */
package com.ixsanex.ui.home.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.plan.model.EmployeeSummaryBean;
import com.ixsanex.util.Constants;

import java.util.List;

public class PlanRiZhiListAdapter extends RecyclerviewBasicAdapter<EmployeeSummaryBean> {
    /**
     * Callback for the "view" label. It must be non-null when the label is tapped.
     */
    private OptListener optListener;

    public PlanRiZhiListAdapter(Context context, List datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener=optListener;
    }
    public void convert(ViewHolder holder, final EmployeeSummaryBean employeeSummaryBean, int position) {
        SimpleDraweeView simpleDraweeView=holder.getView(R.id.simpleDraweeView);//头像
        TextView tv_staff_name=holder.getView(R.id.tv_staff_name);//员工人名
        TextView tv_achievement_number=holder.getView(R.id.tv_achievement_number);//当日业绩
        TextView tv_toker_number=holder.getView(R.id.tv_toker_number);//成约人数
        TextView tv_view_detail=holder.getView(R.id.tv_view_detail);//查看
//      员工头像
        String path = employeeSummaryBean.getPersonnelHeader();
        if (!TextUtils.isEmpty(path)) {
            // A non-empty header path is appended to the picture prefix constant to form the full
            // URI.
            Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + path);
            simpleDraweeView.setImageURI(uri);
        } else {
            // The empty branch clears any avatar left on a reused view by an earlier employee.
            simpleDraweeView.setImageURI("");
        }
//        员工名字
        tv_staff_name.setText(employeeSummaryBean.getPersonnelName());
//        当日业绩
        tv_achievement_number.setText(employeeSummaryBean.getDayPerformance());
//        成约人数
        tv_toker_number.setText(employeeSummaryBean.getTransaction());//成约人数
//          查看具体
        tv_view_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends getId() of the summary. The receiver has to look the record up by that id.
                optListener.onOptClick(v,employeeSummaryBean.getId());
            }
        });

    }
}
