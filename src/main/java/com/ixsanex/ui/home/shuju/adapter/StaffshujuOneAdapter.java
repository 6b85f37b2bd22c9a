/*
 * Binds HandworkDetailList beans into staff handwork detail rows showing the expense time, staff
 * name, project name, customer name and the customer's avatar. The avatar is loaded by Fresco from
 * Constants.IP_PORT_DEFAULT_PICTURE joined with the header path.
 */
package com.ixsanex.ui.home.shuju.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.logic.staff.model.HandworkDetailList;
import com.ixsanex.util.Constants;

import java.util.List;

public class StaffshujuOneAdapter extends RecyclerviewBasicAdapter<HandworkDetailList> {
    private Context mContext;

    public StaffshujuOneAdapter(Context ctx, List<HandworkDetailList> datas, int layoutId) {
        super(ctx, datas, layoutId);
        this.mContext =ctx;
    }

    @Override
    public void convert(final ViewHolder holder, final HandworkDetailList bean, int position) {
        TextView tv1 = (TextView) holder.getView(R.id.tv1);
        TextView tv2 = (TextView) holder.getView(R.id.tv2);
        TextView tv3 = (TextView) holder.getView(R.id.tv3);
        TextView tv4 = (TextView) holder.getView(R.id.tv4);
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) holder.getView(R.id.simpleDraweeView);
        // The text fields are copied straight from the bean with no fallback, so the getters
        // decide what appears when data is missing.
        tv1.setText(bean.getExpenseTime());
        tv2.setText(bean.getPersonnelName());
        tv3.setText(bean.getProjectName());
        tv4.setText(bean.getShopCustomerName());
        // A null or empty header skips the URL join. Either way setImageURI is called, so a
        // recycled holder never keeps the previous customer's avatar request.
        if (!TextUtils.isEmpty(bean.getShopCustomerHeader())) {
            Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + bean.getShopCustomerHeader());
            simpleDraweeView.setImageURI(uri);
        } else {
            simpleDraweeView.setImageURI("");
        }
    }
}
