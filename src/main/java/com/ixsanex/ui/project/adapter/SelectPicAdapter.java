/*
 * Binds SelectPicBean items to remote pictures, each with a tappable select marker whose drawable
 * follows the bean's select flag. Glide loads each picture from the shared picture prefix plus the
 * bean's file path. The adapter does not change the flag itself. A tap on the marker only reports
 * the position to the OptListener, so the marker changes after the caller updates the bean and the
 * row is bound again.
 */
package com.ixsanex.ui.project.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.RequestManager;
import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.project.model.SelectPicBean;
import com.ixsanex.util.Constants;

import java.util.List;

public class SelectPicAdapter extends RecyclerviewBasicAdapter<SelectPicBean> {
    private OptListener optListener;
    private boolean operate = false;
    private RequestManager glideRequestManager;

    public SelectPicAdapter(Context context, List<SelectPicBean> datas, int layoutId, RequestManager glideRequestManager,OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
        this.glideRequestManager = glideRequestManager;
    }


    @Override
    public void convert(ViewHolder holder, SelectPicBean selectPicBean ,final int position) {

        LinearLayout llPic = holder.getView(R.id.ll_pic);
        ImageView imageView = holder.getView(R.id.imageview);
        ImageView smoothCheckBox = holder.getView(R.id.smoothCheckBox);
        // default_pic2 is shown while the picture loads and stays if the load fails.
        glideRequestManager.load(Constants.IP_PORT_DEFAULT_PICTURE+selectPicBean.getFilePath())
                .centerCrop()
                .dontAnimate()
                .thumbnail(0.5f)
                .placeholder(R.drawable.default_pic2)
                .error(R.drawable.default_pic2)
                .into(imageView);

        // The drawable is set from the bean on every bind, so a recycled row never keeps the
        // previous item's mark.
        boolean isSelect = selectPicBean.isSelect();
        if (isSelect){
            smoothCheckBox.setBackgroundResource(R.drawable.select_yes);
        }else{
            smoothCheckBox.setBackgroundResource(R.drawable.select_no);
        }
        // The click handler is replaced on each bind, so it always reports the position this row
        // was last bound to.
        smoothCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view,position);

            }
        });
    }
}
