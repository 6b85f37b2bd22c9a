/*
 * Shows the images attached to a project, using a plain RecyclerView adapter that inflates
 * project_upload_image_item for each entry. Glide loads each ProjectImagesUploadBean either from
 * its path as given or from a local File, depending on its flag, and entries loaded the first way
 * show a delete button. A tap on an image passes the bean to the OptListener, while a tap on the
 * delete button passes the position, so the listener must handle both argument types.
 */
package com.ixsanex.ui.project.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.ixsanex.AppDroid;
import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.project.model.ProjectImagesUploadBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：添加项目中图片
 */
public class ProjectUploadImageAdapter extends RecyclerView.Adapter<ProjectUploadImageAdapter.PhotoViewHolder> {
    private RequestManager glide;
    /**
     * The constructor replaces this empty list with the caller's list, and assignment shares that
     * list object rather than copying it.
     */
    private List<ProjectImagesUploadBean> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private OptListener optListener;

    public ProjectUploadImageAdapter(RequestManager requestManager,List<ProjectImagesUploadBean> datas,OptListener optListener) {
        this.datas = datas;
        this.glide = requestManager;
        this.optListener = optListener;
        inflater = LayoutInflater.from(AppDroid.getInstance());
    }
    @Override
    public ProjectUploadImageAdapter.PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.project_upload_image_item, parent, false);
        PhotoViewHolder holder = new PhotoViewHolder(itemView);
        // CENTER keeps the add_image_icon placeholder at its natural size, while loaded photos are
        // already cropped to the view by Glide's centerCrop.
        holder.ivPhoto.setScaleType(ImageView.ScaleType.CENTER);
        return holder;
    }
    @Override
    public void onBindViewHolder(final ProjectUploadImageAdapter.PhotoViewHolder holder, final int position) {
        if (datas.size() > 0){
            final ProjectImagesUploadBean bean = datas.get(position);
            boolean flag = bean.isFlag();
            // With flag false, the path goes to Glide as a string and the delete button is
            // visible. With flag true, the path is wrapped in a File and the delete button is
            // INVISIBLE but still keeps its space.
            if (flag == false){ //false 网络图片  true 本地图片
                holder.iv_delete.setVisibility(View.VISIBLE);
                glide.load(bean.getPath())
                        .centerCrop()
                        .dontAnimate()
                        .thumbnail(0.5f)
                        .placeholder(R.drawable.add_image_icon)
                        .error(R.drawable.add_image_icon)
                        .into(holder.ivPhoto);
            }else{
                holder.iv_delete.setVisibility(View.INVISIBLE);
                glide.load(new File(bean.getPath()))
                        .centerCrop()
                        .dontAnimate()
                        .thumbnail(0.5f)
                        .placeholder(R.drawable.add_image_icon)
                        .error(R.drawable.add_image_icon)
                        .into(holder.ivPhoto);
            }
            holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    optListener.onOptClick(view,bean);
                }
            });

            holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the position captured at bind time, so after items are removed the
                    // list must be rebound before later taps map to the right entry.
                    optListener.onOptClick(view,position);
                }
            });
        }

    }
    @Override
    public int getItemCount() {
        return datas.size() == 0 ? 0 : datas.size();
    }

    public List<ProjectImagesUploadBean> getDatas() {
        return datas;
    }

    /**
     * Swaps the backing list without notifying the RecyclerView; call a notify method afterwards
     * for the change to show.
     */
    public void setDatas(List<ProjectImagesUploadBean> datas) {
        this.datas = datas;
    }

    /**
     * Holds the photo and delete views, looked up once per inflated item so binding does no view
     * searches.
     */
    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivPhoto;
        private ImageView iv_delete;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            ivPhoto = (ImageView) itemView.findViewById(R.id.iv_photo);
            iv_delete = (ImageView) itemView.findViewById(R.id.iv_delete);
        }
    }

}
