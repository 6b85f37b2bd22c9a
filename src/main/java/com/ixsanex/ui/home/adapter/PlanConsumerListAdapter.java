/*
 * Binds one employee per row of a plan summary list, showing the avatar, name, total performance
 * and total deal count from an EmployeePlanBean. The text fields are set directly, with no
 * fallback for empty values. Only the "view" label is clickable, and it passes the whole bean to
 * the OptListener so the caller has every field of that employee.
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
import com.ixsanex.logic.plan.model.EmployeePlanBean;
import com.ixsanex.util.Constants;

import java.util.List;

public class PlanConsumerListAdapter extends RecyclerviewBasicAdapter<EmployeePlanBean> {
    /**
     * Callback for the "view" label. It must be non-null when the label is tapped.
     */
    private OptListener optListener;

    public PlanConsumerListAdapter(Context context, List datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener=optListener;
    }

    public void convert(ViewHolder holder, final EmployeePlanBean employeePlanBean, int position) {
        SimpleDraweeView simpleDraweeView=holder.getView(R.id.simpleDraweeView);//头像
        TextView tv_staff_name=holder.getView(R.id.tv_staff_name);//员工人名
        TextView tv_achievement_number=holder.getView(R.id.tv_achievement_number);//总共业绩
        TextView tv_toker_number=holder.getView(R.id.tv_toker_number);//成约人数
        TextView tv_view_detail=holder.getView(R.id.tv_view_detail);//查看
//      员工头像
        String path = employeePlanBean.getPersonnelHeader();
        if (!TextUtils.isEmpty(path)) {
            // A non-empty personnel header is appended to the picture prefix constant to form the
            // image URI.
            Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + path);
            simpleDraweeView.setImageURI(uri);
        } else {
            // Setting an image in the empty case keeps a reused row from showing the previous
            // employee's avatar.
            simpleDraweeView.setImageURI("");
        }
//        员工名字
        tv_staff_name.setText(employeePlanBean.getPersonnelName());
//        总的业绩
        tv_achievement_number.setText(employeePlanBean.getPlanTotalPerformance());
//        总的人数
        tv_toker_number.setText(employeePlanBean.getPlanTotalIntroduce());
//          查看具体
        tv_view_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole bean is sent, not an id. The bean is captured as final, so it is the
                // one this row was last bound with.
                optListener.onOptClick(v,employeePlanBean);
            }
        });

    }
}
