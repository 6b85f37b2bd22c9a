/*
 * Shows follow-up records, each with the author's avatar and name, a fixed operation label, the
 * creation time, the remark and a nested two-column grid of attached pictures. Each row builds a
 * FollowRecordPicAdapter and hands it the click listener, the Glide manager, the picture cell size
 * and the row position. Picture taps therefore reach the same OptListener, carrying both the
 * record position and the picture position.
 */
package com.ixsanex.ui.buyer.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.buy.model.FollowRecordBean;
import com.ixsanex.util.Constants;

import java.util.List;

public class FollowRecordAdapter extends RecyclerviewBasicAdapter<FollowRecordBean> {
    private OptListener optListener;
    private int widthHeight;
    private RequestManager glideRequestManager;
    private Context context;

    public FollowRecordAdapter(Context context,
                               List<FollowRecordBean> datas,
                               int layoutId,
                               OptListener optListener,
                               RequestManager glideRequestManager,
                               int widthHeight) {
        super(context, datas, layoutId);
        this.optListener = optListener;
        this.context = context;
        this.glideRequestManager = glideRequestManager;
        this.widthHeight = widthHeight;
    }

    @Override
    public void convert(ViewHolder holder, final FollowRecordBean followRecordBean, final int position) {
        SimpleDraweeView simpleDraweeView = holder.getView(R.id.simpleDraweeView);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_operation = holder.getView(R.id.tv_operation);
        TextView tv_date = holder.getView(R.id.tv_date);
        TextView tv_content = holder.getView(R.id.tv_content);
        RecyclerView recycler_view = holder.getView(R.id.recycler_view);

        String path = followRecordBean.getPersonnelHeader();
        if (!TextUtils.isEmpty(path)) {
            Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + path);
            simpleDraweeView.setImageURI(uri);
        } else {
            // Clearing with a null Uri stops a reused row from showing a previous author's avatar.
            simpleDraweeView.setImageURI((Uri) null);
        }
        tv_name.setText(followRecordBean.getPersonnelName());
        tv_operation.setText("维护");
        tv_date.setText(followRecordBean.getCreateTime());
        tv_content.setText(followRecordBean.getRemark());
        // The grid manager is created only when the nested list has none, so rebinding a reused
        // holder keeps its existing two-column manager instead of building a new one.
        if (recycler_view.getLayoutManager()==null){
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context,2);
            recycler_view.setLayoutManager(gridLayoutManager);
        }

        // The picture adapter is made on every bind, as a reused holder may show another record.
        // It is given this record's position so the pictures can report which record they belong to.
        FollowRecordPicAdapter followRecordPicAdapter = new FollowRecordPicAdapter(
                context,
                followRecordBean.getTailRecordFiles(),
                R.layout.follow_record_pic_item,
                optListener,
                glideRequestManager,
                widthHeight,
                position);
        // Setting the adapter replaces the one a reused holder had, so its grid shows only this
        // record's pictures.
        recycler_view.setAdapter(followRecordPicAdapter);
    }
}
