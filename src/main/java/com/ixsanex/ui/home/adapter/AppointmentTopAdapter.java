/*
 * Supplies the staff names across the top of the appointment table, one text cell per StaffBean.
 * Each cell is given the width and height passed in by the caller, in pixels.
 */
package com.ixsanex.ui.home.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.logic.staff.model.StaffBean;

import java.util.List;

public class AppointmentTopAdapter extends RecyclerviewBasicAdapter<StaffBean> {
    private int width;
    private int height;

    public AppointmentTopAdapter(Context context, List<StaffBean> datas, int layoutId, int width, int height) {
        super(context, datas, layoutId);
        this.width = width;
        this.height = height;
    }

    @Override
    public void convert(ViewHolder holder, StaffBean staffBean, int position) {
        TextView tvTime = holder.getView(R.id.textView);
        tvTime.setText(staffBean.getName());
        //动态调用textView的宽和高
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tvTime.getLayoutParams();
        // The cast of the layout params above requires a LinearLayout parent for the text view in
        // the item layout. Any other parent throws ClassCastException.
        lp.height = height;
        lp.width = width;
        // Setting the params back on the view makes it lay out again at the given size.
        tvTime.setLayoutParams(lp);
    }
}
