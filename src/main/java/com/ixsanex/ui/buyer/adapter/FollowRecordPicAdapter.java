/*
 * Binds one attached picture of a follow-up record into a square image cell and forwards taps on
 * it to the OptListener. Before loading, it writes the owning record's position and the picture's
 * own position into the PicBean. The listener so receives a bean that locates the picture in both
 * the outer and inner lists.
 */
package com.ixsanex.ui.buyer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.RequestManager;
import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.buy.model.FollowRecordBean;
import com.ixsanex.util.Constants;

import java.util.List;

public class FollowRecordPicAdapter extends RecyclerviewBasicAdapter<FollowRecordBean.PicBean> {
    private OptListener optListener;
    private int widthHeight;
    /**
     * Position of the owning record in the outer list, fixed for the life of this adapter.
     */
    private int mainPosition;
    private RequestManager glideRequestManager;
    private Context context;

    public FollowRecordPicAdapter(Context context,
                               List<FollowRecordBean.PicBean> datas,
                               int layoutId,
                               OptListener optListener,
                               RequestManager glideRequestManager,
                               int widthHeight,
                               int mainPosition) {
        super(context, datas, layoutId);
        this.optListener = optListener;
        this.context = context;
        this.glideRequestManager = glideRequestManager;
        this.widthHeight = widthHeight;
        this.mainPosition=mainPosition;
    }

    @Override
    public void convert(ViewHolder holder, final FollowRecordBean.PicBean picBean, final int position) {
        ImageView imageView = holder.getView(R.id.iv_pic);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        // Each cell is a square of widthHeight pixels, chosen by the caller. The cast requires the
        // image's parent in the item layout to be a LinearLayout.
        layoutParams.height = widthHeight;
        layoutParams.width = widthHeight;

        // These positions are written onto the bean on every bind, so they reflect the most recent
        // binding of that bean.
        picBean.setMainPosition(mainPosition);
        picBean.setDetailPosition(position);

        // The picture URL is the host prefix plus the file path, centre-cropped with no animation.
        // A half-size thumbnail is requested first, and the default drawable shows while loading
        // and on error.
        glideRequestManager
                .load(Constants.IP_PORT_DEFAULT_PICTURE+picBean.getFilePath())
                .centerCrop()
                .dontAnimate()
                .thumbnail(0.5f)
                .placeholder(R.drawable.default_pic2)
                .error(R.drawable.default_pic2)
                .into(imageView);
        // The tap passes the bean itself, so the listener reads both positions set just above.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v,picBean);
            }
        });
    }
}
