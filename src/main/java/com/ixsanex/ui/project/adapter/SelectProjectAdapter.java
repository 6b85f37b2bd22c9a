/*
 * Binds ProjectBean items to selectable rows with a Glide-loaded picture, name, unit price,
 * duration and course price. One constructor takes a RequestManager from the caller, and the other
 * builds one with Glide.with(context). A tap on the row reports its position to the OptListener,
 * while a tap on the check mark toggles the bean's select flag inside the adapter and rebinds the
 * list. The caller therefore learns about check-mark selections by reading the beans.
 */
package com.ixsanex.ui.project.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.project.model.ProjectBean;
import com.ixsanex.util.Constants;

import java.util.List;

public class SelectProjectAdapter extends RecyclerviewBasicAdapter<ProjectBean> {
    private OptListener optListener;
    private RequestManager glideRequestManager;

    public SelectProjectAdapter(Context context, List datas, int layoutId, RequestManager glideRequestManager,OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
        this.glideRequestManager = glideRequestManager;
    }

    public SelectProjectAdapter(Context context, List datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
        // Glide.with on the given context ties image loads to that context's lifecycle.
        this.glideRequestManager = Glide.with(context);
    }

    @Override
    public void convert(ViewHolder holder, final ProjectBean projectBean, final int position) {

        LinearLayout linearLayout = holder.getView(R.id.ll_lay);
        ImageView roundcircleimageview = holder.getView(R.id.roundcircleimageview);
        ImageView iv_check = holder.getView(R.id.iv_check);
        TextView tv_shop_name = holder.getView(R.id.tv_shop_name);  //项目名字
        TextView tv_price_one = holder.getView(R.id.tv_price_one); //单价
        TextView tv_time = holder.getView(R.id.tv_time); //时长
        TextView tv_price_two = holder.getView(R.id.tv_price_two);  //总价
        tv_shop_name.setText(projectBean.getProjectName());
        tv_price_one.setText("¥"+projectBean.getUnitPrice()+"元/次");
        tv_time.setText(projectBean.getDuration()+"分钟/次");
        tv_price_two.setText("¥"+projectBean.getCoursePrice()+"元/疗程");

        // Captured once per bind; the check-mark handler below toggles from this copy instead of
        // reading the bean again.
        final boolean isSelect = projectBean.isSelect();
        if (isSelect == true) {
            iv_check.setBackgroundResource(R.drawable.check_yes);
        }else{
            iv_check.setBackgroundResource(R.drawable.check_no);
        }
        glideRequestManager.load(Constants.IP_PORT_DEFAULT_PICTURE+projectBean.getFilePath())
                .centerCrop()
                .dontAnimate()
                .thumbnail(0.5f)
                .placeholder(R.drawable.default_pic2)
                .error(R.drawable.default_pic2)
                .into(roundcircleimageview);


        // Row taps only report the position and leave the selection unchanged.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view,position);
            }
        });

        iv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle relies on notifyDataSetChanged rebinding the row so isSelect is
                // captured again; e.g. true at bind, a tap sets false, the rebind captures false,
                // and the next tap sets true.
                if (isSelect == true) {
                    projectBean.setSelect(false);
                } else {
                    projectBean.setSelect(true);
                }
                // Rebinding every row redraws check_yes or check_no for the bean that changed.
                notifyDataSetChanged();
            }
        });


    }
}
