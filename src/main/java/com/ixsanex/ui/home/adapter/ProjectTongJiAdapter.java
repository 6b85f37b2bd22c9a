/*
 * Shows per-project statistics rows from OperationCaseDetail beans: project name, order count,
 * unit price, service duration and a project image. Images load through the caller's Glide
 * RequestManager. Every row is filled in from its bean each time convert runs for it.
 */
package com.ixsanex.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.home.model.OperationCaseDetail;
import com.ixsanex.util.Constants;

import java.util.List;

public class ProjectTongJiAdapter extends RecyclerviewBasicAdapter<OperationCaseDetail> {
    private OptListener optListener;
    /**
     * Supplied by the caller so image loads follow the caller's Glide lifecycle.
     */
    private RequestManager glideRequestManager;
    public ProjectTongJiAdapter(Context context, List datas, int layoutId, RequestManager glideRequestManager, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
        this.glideRequestManager=glideRequestManager;

    }
    @Override
    public void convert(ViewHolder holder, final OperationCaseDetail projectBean, int position) {
        ImageView roundcircleimageview =holder.getView(R.id.roundcircleimageview);//项目头像
        TextView tv_shop_name=holder.getView(R.id.tv_shop_name);//项目名称
        TextView tv_sum=holder.getView(R.id.tv_sum);//成交总计
        TextView tv_price_one=holder.getView(R.id.tv_price_one);//单价
        TextView tv_time=holder.getView(R.id.tv_time);//服务时间
        tv_shop_name.setText(projectBean.getProjectName());//项目名称
        // Values are formatted by string concatenation. An order count of 3 shows "x3", a unit
        // price of 88 shows "¥88", and a duration of 60 shows "60分钟/次" (60 minutes per session).
        tv_sum.setText("x"+projectBean.getOrderCount());//"成交总计";
        tv_price_one.setText("¥"+projectBean.getUnitPrice());//"单价";
      tv_time.setText(projectBean.getDuration()+"分钟/次");//"服务时间"
        // The file path is appended to the picture prefix constant. default_pic2 covers both
        // loading and failure, and no transform is applied here, so any rounding comes from the
        // ImageView itself.
        glideRequestManager.load(Constants.IP_PORT_DEFAULT_PICTURE+projectBean.getFilePath()).centerCrop().dontAnimate().thumbnail(0.5f).placeholder(R.drawable.default_pic2).error(R.drawable.default_pic2).into(roundcircleimageview);
    }
}
