/*
 * Binds a screening-list row that shows a staff member's name and customer count. When the whole
 * item layout is tapped, it passes that row's StaffBean to the OptListener.
 */
package com.ixsanex.ui.buyer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.staff.model.StaffBean;

import java.util.List;

public class ScreenRightAdapter extends RecyclerviewBasicAdapter<StaffBean>{
    private OptListener optListener;

    public ScreenRightAdapter(Context context, List<StaffBean> datas, int layoutId, OptListener optListener)
    {
        super(context, datas, layoutId);
        this.optListener=optListener;
    }

    @Override
    public void convert(ViewHolder holder,final StaffBean staffBean, int position)
    {
        LinearLayout ll_screen_item = (LinearLayout)holder.getView(R.id.ll_screen_item);
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        TextView tv_number = (TextView) holder.getView(R.id.tv_number);
        tv_name.setText(staffBean.getName());
        tv_number.setText(staffBean.getCustomerCount());

        // A fresh click listener is attached on each bind and captures the current staffBean, so a
        // recycled item never reports the staff member it showed before.
        ll_screen_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v,staffBean);
            }
        });
    }
}
