/*
 * Shows the chosen staff as avatar-and-name tiles. The last element of the data list is always
 * rendered as a fixed 选择员工 tile that uses a local drawable and reports taps to the OptListener
 * with a null bean. The list therefore needs one extra element at the end for that tile, and that
 * element's contents are never read.
 */
package com.ixsanex.ui.buyer.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.staff.model.StaffBean;
import com.ixsanex.util.Constants;

import java.util.List;

public class StaffFeiPeiAdapter extends RecyclerviewBasicAdapter<StaffBean> {

    private OptListener optListener;

    public StaffFeiPeiAdapter(Context context, List<StaffBean> datas, int layoutId,OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener=optListener;
    }

    @Override
    public void convert(ViewHolder holder, final StaffBean staffBean, int position) {
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) holder.getView(R.id.simpleDraweeView);

        // The last position is worked out from the current list size on every bind, so after items
        // are added and rows are bound again, the add tile is drawn at the new last position.
        if (position == getDataSource().size() - 1) {
            tvName.setText("选择员工");
            Uri uri = Uri.parse("res://" + context.getPackageName() + "/" + R.drawable.select_staff_add);
            simpleDraweeView.setImageURI(uri);
            simpleDraweeView.setClickable(true);
            simpleDraweeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    optListener.onOptClick(v,null);
                }
            });
        } else {
            tvName.setText(staffBean.getName());
            String path = staffBean.getHeader();
            // An empty header clears the image last set on this view.
            if(!TextUtils.isEmpty(path)){
                Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE +path);
                simpleDraweeView.setImageURI(uri);
            } else {
                simpleDraweeView.setImageURI((Uri) null);
            }
            // Regular tiles turn clickability off, so a recycled view that was the add tile no
            // longer responds to taps.
            simpleDraweeView.setClickable(false);
        }
    }
}
