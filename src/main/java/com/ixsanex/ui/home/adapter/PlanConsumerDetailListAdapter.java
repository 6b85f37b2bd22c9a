/*
 * Binds one customer row of a plan's detail list, showing the avatar, rank name, performance
 * amount and deal count, with fallback text for empty fields. The base adapter calls convert once
 * for each position it binds, passing the bean at that position. A tap on the row hands that
 * customer's id to the OptListener given at construction, and the owning screen decides what to do
 * with it.
 */
package com.ixsanex.ui.home.adapter;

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
import com.ixsanex.logic.plan.model.EmployeePlanDetailBean;
import com.ixsanex.util.Constants;

import java.util.List;

public class PlanConsumerDetailListAdapter extends RecyclerviewBasicAdapter<EmployeePlanDetailBean> {
    /**
     * Receives row taps. It is dereferenced inside the click handler, so it must be non-null by
     * the time a row is tapped.
     */
    private OptListener optListener;

    /**
     * datas is passed to the base adapter as a raw List, but convert receives each element typed
     * as EmployeePlanDetailBean, so every element must be of that type.
     */
    public PlanConsumerDetailListAdapter(Context context, List datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener=optListener;
    }


    @Override
    public void convert(ViewHolder holder, final EmployeePlanDetailBean employeePlanDetailBean, int position) {
        LinearLayout ll_lay=holder.getView(R.id.ll_lay);//客户详细
        TextView et_money=holder.getView(R.id.et_money);//成约金额
        TextView et_people=holder.getView(R.id.et_people);//成约人数
        TextView tv_grade=holder.getView(R.id.tv_grade);//客户等级名称
        TextView tv_name=holder.getView(R.id.tv_name);//顾客名称
        SimpleDraweeView simpleDraweeView=holder.getView(R.id.simpleDraweeView);//头像
//      客户头像
        String path = employeePlanDetailBean.getCustomerHeader();
        if (!TextUtils.isEmpty(path)) {
            // A non-empty header is treated as a relative path and appended to the picture prefix
            // constant to form the full image URI.
            Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + path);
            simpleDraweeView.setImageURI(uri);
        } else {
            // The empty branch still sets an image so a reused row view does not keep showing the
            // avatar of the customer it was bound to before.
            simpleDraweeView.setImageURI("");
        }
//        客户级别名称
       if(TextUtils.isEmpty(employeePlanDetailBean.getRankName())){
           // An empty rank name shows the "no category yet" label instead of a blank field.
           tv_grade.setText("暂无分类");
       }else{
           tv_grade.setText(employeePlanDetailBean.getRankName());//客户等级名称
       }
//        计数业绩金额
        if(TextUtils.isEmpty(employeePlanDetailBean.getPlanPerformance())){
            // An empty performance value shows "0.0". A non-empty value is shown exactly as the
            // bean's string holds it, with no reformatting.
            et_money.setText("0.0");
        }else{
            et_money.setText(employeePlanDetailBean.getPlanPerformance());
        }
//        成约人数
        if(TextUtils.isEmpty(employeePlanDetailBean.getPlanIntroduce())){
            // An empty deal count shows "0" instead of a blank field.
            et_people.setText("0");
        }else {
            et_people.setText(employeePlanDetailBean.getPlanIntroduce());
        }
//        客户名称
        tv_name.setText(employeePlanDetailBean.getCustomerName());
//        点击每条客户
        ll_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The listener gets only the customer id. The bean is captured as final, so a click
               // reports the row as it was bound.
               optListener.onOptClick(v,employeePlanDetailBean.getCustomerId());

            }
        });

    }
}
