/*
 * Supplies the time labels down the left side of the appointment table, one text row per string.
 * Each label is given the width and height passed in by the caller, in pixels.
 */
package com.ixsanex.ui.home.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;

import java.util.List;

public class AppointmentLeftAdapter extends RecyclerviewBasicAdapter<String> {
    private int width;
    private int height;

    public AppointmentLeftAdapter(Context context, List<String> datas, int layoutId, int width, int height) {
        super(context, datas, layoutId);
        this.width = width;
        this.height = height;
    }

    @Override
    public void convert(ViewHolder holder, String s, int position) {
        TextView tvTime = holder.getView(R.id.textView);
        tvTime.setText(s);
        //动态调用textView的宽和高
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tvTime.getLayoutParams();
        // The cast of the layout params means the text view's parent in the item layout must be a
        // LinearLayout. Any other parent throws ClassCastException.
        lp.height = height;
        lp.width = width;
        // Setting the params back on the view makes it lay out again at the new size.
        tvTime.setLayoutParams(lp);
    }
}
