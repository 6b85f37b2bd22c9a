/*
 * Binds staff rows showing only the name and a header image, loaded from the picture base in
 * Constants plus the header path. No click handling is set up here, although the constructor takes
 * an OptListener.
 */
package com.ixsanex.ui.buyer.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.staff.model.StaffBean;
import com.ixsanex.util.Constants;

import java.util.List;

public class CustomerGracedStaffFeiPeiAdapter extends RecyclerviewBasicAdapter<StaffBean> {
    private OptListener optListener;


    public CustomerGracedStaffFeiPeiAdapter(Context context, List<StaffBean> datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder,final StaffBean staffBean, int position) {
        TextView tvName= holder.getView(R.id.tv_name);
        SimpleDraweeView simpleDraweeView= holder.getView(R.id.simpleDraweeView);

        // The name is set as returned, with no placeholder for an empty value.
        tvName.setText(staffBean.getName());

        String path = staffBean.getHeader();
        if (!TextUtils.isEmpty(path)) {
            Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + path);
            simpleDraweeView.setImageURI(uri);
        } else {
            // A null Uri clears any image a recycled row still shows.
            simpleDraweeView.setImageURI((Uri) null);
        }

    }
}
