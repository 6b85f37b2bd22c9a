package com.ixsanex.ui.home.today.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.logic.home.model.AppiontmentBean;
import com.ixsanex.logic.home.model.MakeTime;
import com.ixsanex.logic.staff.model.StaffBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The body of the appointment grid, one item per staff column (the items are the column indexes
 * into the staff list): rowCount cells down, one per time slot, each showing the customers whose
 * appointment with that staff member starts in the slot. A slot runs from its time up to the next
 * slot's time; the last slot holds everything from its time on.
 */
public class ShuJuAdapter2 extends RecyclerviewBasicAdapter<Integer> {

    private List<AppiontmentBean> appointments;
    private List<StaffBean> staffList;
    private int rowCount;
    private List<MakeTime> makeTimes;

    public ShuJuAdapter2(Context context, List<Integer> columns, int layoutId, List<AppiontmentBean> appointments,
                         List<StaffBean> staffList, int rowCount, List<MakeTime> makeTimes) {
        super(context, columns, layoutId);
        this.appointments = appointments;
        this.staffList = staffList;
        this.rowCount = rowCount;
        this.makeTimes = makeTimes;
    }

    @Override
    public void convert(ViewHolder holder, Integer column, int position) {
        LinearLayout llColumn = holder.getView(R.id.ll_column);
        llColumn.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(context);
        for (LayBean cell : cells(staffList.get(column))) {
            View view = inflater.inflate(R.layout.activity_today_shuju_item, llColumn, false);
            TextView tvData = (TextView) view.findViewById(R.id.tv_data);
            LinearLayout linContent = (LinearLayout) view.findViewById(R.id.lin_content);
            tvData.setText(cell.getCustomerNames());
            linContent.setBackgroundColor(ContextCompat.getColor(context,
                    TextUtils.isEmpty(cell.getCustomerNames()) ? R.color.white : R.color.appointment_cell));
            llColumn.addView(view);
        }
    }

    /** The column's cells, one per row. */
    private List<LayBean> cells(StaffBean staff) {
        List<LayBean> cells = new ArrayList<>();
        for (int row = 0; row < rowCount; row++) {
            String from = makeTimes.get(row).getMakeTime();
            String to = row + 1 < makeTimes.size() ? makeTimes.get(row + 1).getMakeTime() : null;
            StringBuilder names = new StringBuilder();
            for (AppiontmentBean appointment : appointments) {
                String time = appointment.getMakeTime();
                if (String.valueOf(staff.getId()).equals(appointment.getPersonnelId()) && time != null
                        && time.compareTo(from) >= 0 && (to == null || time.compareTo(to) < 0)) {
                    names.append(names.length() == 0 ? "" : "\n").append(appointment.getCustomerName());
                }
            }
            cells.add(new LayBean(from, names.toString()));
        }
        return cells;
    }
}
