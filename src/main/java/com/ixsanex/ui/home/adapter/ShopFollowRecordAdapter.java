package com.ixsanex.ui.home.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.buy.model.FollowRecordBean;
import com.ixsanex.ui.buyer.adapter.FollowRecordPicAdapter;
import com.ixsanex.util.Constants;

import java.util.List;

/**
 * The shop's follow-up feed: per record the staff member (avatar, name), the time, the customer
 * (avatar, name), the note and its pictures two to a row. The staff avatar, the customer avatar,
 * the customer name (accreditPersonnel) and each picture report to optListener, with the record or
 * the picture.
 */
public class ShopFollowRecordAdapter extends RecyclerviewBasicAdapter<FollowRecordBean> {
    private OptListener optListener;
    private RequestManager glideRequestManager;
    /**
     * Side length in pixels of each square picture.
     */
    private int widthHeight;

    public ShopFollowRecordAdapter(Context context, List<FollowRecordBean> datas, int layoutId, OptListener optListener,
                                   RequestManager glideRequestManager, int widthHeight) {
        super(context, datas, layoutId);
        this.optListener = optListener;
        this.glideRequestManager = glideRequestManager;
        this.widthHeight = widthHeight;
    }

    @Override
    public void convert(ViewHolder holder, final FollowRecordBean bean, int position) {
        SimpleDraweeView simpleDraweeView = holder.getView(R.id.simpleDraweeView);
        SimpleDraweeView simpleDraweeViewCustomer = holder.getView(R.id.simpleDraweeViewCustomer);
        TextView accreditPersonnel = holder.getView(R.id.accreditPersonnel);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvDate = holder.getView(R.id.tv_date);
        TextView tvContent = holder.getView(R.id.tv_content);
        RecyclerView recyclerView = holder.getView(R.id.recycler_view);

        simpleDraweeView.setImageURI(picture(bean.getPersonnelHeader()));
        simpleDraweeViewCustomer.setImageURI(picture(bean.getShopCustomerHeader()));
        tvName.setText(bean.getPersonnelName());
        tvDate.setText(bean.getCreateTime());
        accreditPersonnel.setText(bean.getShopCustomerName());
        tvContent.setText(bean.getRemark());
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        }
        // A new picture adapter each time, so a reused row shows this record's pictures.
        recyclerView.setAdapter(new FollowRecordPicAdapter(context, bean.getTailRecordFiles(), R.layout.follow_record_pic_item,
                optListener, glideRequestManager, widthHeight, position));

        View.OnClickListener report = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, bean);
            }
        };
        simpleDraweeView.setOnClickListener(report);
        simpleDraweeViewCustomer.setOnClickListener(report);
        accreditPersonnel.setOnClickListener(report);
    }

    /** The picture's address, or an empty one (no picture) for an empty path. */
    private static Uri picture(String path) {
        return TextUtils.isEmpty(path) ? Uri.EMPTY : Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + path);
    }
}
