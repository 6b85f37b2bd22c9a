/*
 * Binds one order record per row: order number, order time, project name, the price labelled
 * according to price type, service time, staff name and two more price fields. Clicks on the row
 * container are forwarded, with the record, to the OptListener given at construction.
 */
package com.ixsanex.ui.buyer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.buy.model.CustomerRecordBean;

import java.util.List;

public class CustomerRecordAdapter extends RecyclerviewBasicAdapter<CustomerRecordBean> {
    private OptListener optListener;
    private RequestManager glideRequestManager;

    public CustomerRecordAdapter(Context context,
                                List<CustomerRecordBean> datas,
                                int layoutId ,
                                RequestManager glideRequestManager,
                                OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener=optListener;

    }

    @Override
    public void convert(ViewHolder holder, final CustomerRecordBean customerRecordBean, int position) {
        // The view with id ll_lay is the click target for the whole row, despite the local
        // variable's name.
        LinearLayout ll_buyer = holder.getView(R.id.ll_lay);
        TextView tv_order_num = holder.getView(R.id.tv_order_num);
        tv_order_num.setText("订单号："+customerRecordBean.getOrderNo());
        TextView tv_order_time = holder.getView(R.id.tv_order_time);
        tv_order_time.setText(customerRecordBean.getOrderTime());
        ImageView imageView=holder.getView(R.id.roundcircleimageview);
        TextView tv_pro_name = holder.getView(R.id.tv_pro_name);
        TextView tv_pro_price = holder.getView(R.id.tv_pro_price);
        TextView tv_pro_count = holder.getView(R.id.tv_pro_count);

        tv_pro_name.setText(customerRecordBean.getProjectName());
        TextView tv_pro_info = holder.getView(R.id.tv_pro_info);
        // Price type 0 labels the order price per session and type 1 per course. For any other
        // value, the info and price fields are not set in this bind.
        int type=customerRecordBean.getPriceType();
        if (type==0){
            tv_pro_info.setText(customerRecordBean.getOrderPrice()+"元/次");
            tv_pro_price.setText("¥"+customerRecordBean.getOrderPrice());
        }else if (1==type){
            tv_pro_info.setText(customerRecordBean.getOrderPrice()+"元/疗程");
            tv_pro_price.setText("¥"+customerRecordBean.getOrderPrice());

        }
        TextView tv_one = holder.getView(R.id.tv_one);
        TextView tv_two = holder.getView(R.id.tv_two);
        TextView tv_three = holder.getView(R.id.tv_three);
        TextView tv_four = holder.getView(R.id.tv_four);
        // tv_three and tv_four both show the same order price with the currency symbol.
        tv_one.setText(customerRecordBean.getMakeTime());
        tv_two.setText(customerRecordBean.getPersonnelName());
        tv_three.setText("¥"+customerRecordBean.getOrderPrice());
        tv_four.setText("¥"+customerRecordBean.getOrderPrice());

        // The listener is set on each bind, so it captures the record currently bound to this
        // holder.
        ll_buyer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v,customerRecordBean);
            }
        });

    }
}
