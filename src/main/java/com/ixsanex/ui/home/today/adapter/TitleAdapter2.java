package com.ixsanex.ui.home.today.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * The header row of the appointment grid: one staff name per column, as wide as a column of
 * ShuJuAdapter2.
 */
public class TitleAdapter2 extends RecyclerviewBasicAdapter<String> {

    public TitleAdapter2(Context context, List<String> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, String name, int position) {
        TextView tvStaffName = holder.getView(R.id.tv_staff_name);
        tvStaffName.setText(name);
    }
}
