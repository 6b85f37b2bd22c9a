/*
 * Drives an appointment grid whose rows are time slots and whose columns are staff members, so the
 * cell count is the product of the two list sizes. For each cell it builds a key from the staff id
 * and the slot's start time and looks it up in the appointment map. A hit paints the cell red with
 * the customer's name; a miss paints it white and blank. Every cell is resized to the width and
 * height given to the constructor.
 */
package com.ixsanex.ui.home.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsanex.R;
import com.ixsanex.logic.home.model.AppiontmentBean;
import com.ixsanex.logic.staff.model.StaffBean;

import java.util.List;
import java.util.Map;

public class GridViewAdapter  extends BaseAdapter {
    private Context context;
    private List<String> timeList;
    private List<StaffBean> staffBeanList;
    /**
     * Keyed by staff id concatenated with a slot's start time, the same form that getView builds.
     */
    private Map<String,AppiontmentBean> apMaps;
    private int layout;
    private int width;
    private int height;

    public GridViewAdapter(Context context, List<String> timeList, List<StaffBean> staffBeanList, Map<String,AppiontmentBean> apMaps, int layout, int width, int height) {
        this.context = context;
        this.timeList = timeList;
        this.staffBeanList = staffBeanList;
        this.apMaps = apMaps;
        this.layout = layout;
        this.width = width;
        this.height = height;
    }

    @Override
    public int getCount() {
        Log.i("dfdsdf", "getCount: " +timeList.size()* staffBeanList.size());
        // An empty staff list or an empty time list yields zero cells.
        return timeList.size() * staffBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than a data object, so callers get no bean from here.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null){
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(layout,parent,false);
            holder.textView = convertView.findViewById(R.id.textView);

            convertView.setTag(holder);
        }else{
            holder = (Holder)convertView.getTag();
        }


        TextView textView = holder.textView;

        // The cast requires the text view's parent in the item layout to be a LinearLayout.
        LinearLayout.LayoutParams lp=(LinearLayout.LayoutParams)textView.getLayoutParams();
        lp.height=height;
        lp.width=width;
        textView.setLayoutParams(lp);


        // rows are time slots, columns are staff members
        int line = position/staffBeanList.size();
        int column =  position%staffBeanList.size();
        // Only the text before the first '-' of the slot is used: staff id 5 and slot 09:00-09:30
        // give the key 509:00.
        String keyString = staffBeanList.get(column).getId()+timeList.get(line).split("-")[0];

        AppiontmentBean ab = apMaps.get(keyString);
        if (ab!=null){
            textView.setBackgroundResource(R.drawable.appointment_textview_red);
            textView.setText(ab.getCustomerName());
        }else{
            // A recycled cell is reset here; otherwise it would keep the text and red background
            // of an earlier appointment.
            textView.setText(" ");
            textView.setBackgroundResource(R.drawable.appointment_textview_white);
        }

        return convertView;
    }
    class  Holder{
        public TextView textView;
    }
}
