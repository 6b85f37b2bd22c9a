/*
 * Shows a list of staff with name and avatar and keeps a single selection in the index field,
 * marked by a check icon. Tapping a row stores its position as the selection, reports the staff id
 * as a string to the OptListener, then redraws the whole list. The redraw removes the old mark and
 * shows the new one. Callers can read or preset the selection through getIndex and setIndex, and
 * -1 matches no row.
 */
package com.ixsanex.ui.buyer.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.staff.model.StaffBean;
import com.ixsanex.util.Constants;

import java.util.List;

public class CustomerStaffAdapter extends RecyclerviewBasicAdapter<StaffBean> {
    private OptListener optListener;
    private int index=-1;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public CustomerStaffAdapter(Context context,
                                List<StaffBean> datas,
                                int layoutId ,
                                OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener=optListener;

    }

    @Override
    public void convert(ViewHolder holder, final StaffBean staffBean, final int position) {
        SimpleDraweeView simpleDraweeView=holder.getView(R.id.simpleDraweeView);
        final LinearLayout ll_right_staff=holder.getView(R.id.ll_right_staff);

        TextView tvName = holder.getView(R.id.tv_name);
        ImageView iv = holder.getView(R.id.iv);
        tvName.setText(staffBean.getName());
        String  path=staffBean.getHeader();
        if (!TextUtils.isEmpty(path)){
            Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE+path);
            simpleDraweeView.setImageURI(uri);
        }else {
            // A null Uri clears the image, so a reused row does not keep another staff member's
            // avatar.
            simpleDraweeView.setImageURI((Uri) null);
        }

        // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift when
        // the selection moves.
        if (index==position){
            iv.setVisibility(View.VISIBLE);
        }else {
            iv.setVisibility(View.INVISIBLE);
        }

        ll_right_staff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time. The index is updated before the
                // listener runs, so the listener can already read the new selection through
                // getIndex. notifyDataSetChanged then rebinds every row.
                index=position;
                optListener.onOptClick(v, String.valueOf(staffBean.getId()));
                notifyDataSetChanged();
            }
        });

    }
}
