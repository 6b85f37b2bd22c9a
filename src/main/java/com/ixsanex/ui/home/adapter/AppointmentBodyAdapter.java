package com.ixsanex.ui.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.logic.home.model.AppiontmentBean;
import com.ixsanex.logic.staff.model.StaffBean;

import java.util.List;
import java.util.Map;

/**
 * Body of the appointment table. The item count is the number of time slots times the number of
 * staff.
 */
public class AppointmentBodyAdapter extends RecyclerView.Adapter<ViewHolder> {
    private Context context;
    private List<String> timeList;
    private List<StaffBean> staffBeanList;
    private Map<String, AppiontmentBean> apMaps;
    protected LayoutInflater inflater;
    protected int layout;
    private int width;
    private int height;

    public AppointmentBodyAdapter(Context context, List<String> timeList, List<StaffBean> staffBeanList, Map<String, AppiontmentBean> apMaps, int layout, int width, int height) {
        this.context = context;
        this.timeList = timeList;
        this.staffBeanList = staffBeanList;
        this.apMaps = apMaps;
        this.layout = layout;
        this.width = width;
        this.height = height;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.createViewHolder(parent, layout);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A cell is bound only when both lists are non-empty and the position is below the total,
        // so every item is bound. For example, 3 times and 2 staff give 6
        // items, with positions 0 to 5 bound.
        if (timeList != null && timeList.size() > 0 && staffBeanList != null && staffBeanList.size() > 0) {
            if (position < timeList.size() * staffBeanList.size()) {
                convert(holder, position);
            }
        }
    }

    public void convert(ViewHolder holder, int position) {
        TextView textView = holder.getView(R.id.textView);
        // The cast requires the TextView's parent in the item layout to be a LinearLayout. Width
        // and height are in pixels.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) textView.getLayoutParams();
        lp.height = height;
        lp.width = width;
        textView.setLayoutParams(lp);
        int row = position % timeList.size();
        int col = position / timeList.size();
        // The cell shows its own adapter position.
        textView.setText(position + "");
    }

    @Override
    public int getItemCount() {
        return timeList != null && staffBeanList != null ? (timeList.size() * staffBeanList.size()) : 0;
    }
}
