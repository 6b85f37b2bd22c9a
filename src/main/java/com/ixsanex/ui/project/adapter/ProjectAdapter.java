/*
 * Binds ProjectBean items to cards that show a remote picture, the project name and an edit area
 * whose visibility follows the show flag. The picture height is recomputed from the screen width
 * on every bind. A click on the card passes the whole bean, not its position, to the OptListener.
 */
package com.ixsanex.ui.project.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.project.model.ProjectBean;
import com.ixsanex.util.Constants;
import com.ixsanex.util.screen.DensityUtils;
import com.ixsanex.util.screen.ScreenUtil;

import java.util.List;

/**
 * 项目适配器
 */

public class ProjectAdapter extends RecyclerviewBasicAdapter<ProjectBean> {

    private OptListener optListener;
    /**
     * Controls whether ll_edit appears; a change applies to rows as they are bound after setShow
     * is called.
     */
    private boolean show = false;

    public ProjectAdapter(Context context, List datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    @Override
    public void convert(ViewHolder holder, final ProjectBean projectBean, int position) {

        SimpleDraweeView simpleDraweeView = holder.getView(R.id.simpleDraweeView);
        LinearLayout linearLayout = holder.getView(R.id.ll_lay);
        LinearLayout ll_edit = holder.getView(R.id.ll_edit);
        TextView textView =  holder.getView(R.id.tv_name);
        // The cast requires the picture's parent in the item layout to be a LinearLayout; any
        // other parent type throws ClassCastException here.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) simpleDraweeView.getLayoutParams();
        // Half the screen width less 10dp; e.g. on a 1080px-wide screen where 10dp is 30px, this
        // gives 540 - 30 = 510px.
        int height = ScreenUtil.getInstance().getScreenWidth() / 2 - DensityUtils.getInstance().dpToPx(10);
        linearParams.height = height;
        simpleDraweeView.setLayoutParams(linearParams);
        // The address is the Constants.IP_PORT_DEFAULT_PICTURE prefix joined directly to the
        // bean's file path, with no separator added.
        Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + projectBean.getFilePath());
        simpleDraweeView.setImageURI(uri);
        // The name is shown after a fixed label meaning "project name".
        textView.setText("项目名称: "+projectBean.getProjectName());
        if (show == true){
            ll_edit.setVisibility(View.VISIBLE);
        }else{
            ll_edit.setVisibility(View.GONE);
        }
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view,projectBean);
            }
        });
    }
}
