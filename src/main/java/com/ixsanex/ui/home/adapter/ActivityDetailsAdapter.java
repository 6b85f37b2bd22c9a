/*
 * Fills each row of an activity's project list from one ProjectDtosBean. A row shows the name, the
 * duration, and the activity unit and course prices, each next to its regular price drawn struck
 * through. It also loads the project's picture through the Glide request manager the caller passes
 * in.
 */
package com.ixsanex.ui.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.home.model.ActivityDetailsBean;
import com.ixsanex.util.Constants;

import java.util.List;

public class ActivityDetailsAdapter extends RecyclerviewBasicAdapter<ActivityDetailsBean.ProjectDtosBean> {

    private OptListener optListener;
    private RequestManager glideRequestManager;

    /**
     * The list parameter is untyped, so the compiler does not check that it holds only
     * ProjectDtosBean items. The Glide request manager comes before the listener here, which is
     * the reverse order from the employee statistics adapter.
     */
    public ActivityDetailsAdapter(Context context, List datas, int layoutId, RequestManager glideRequestManager, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
        this.glideRequestManager = glideRequestManager;
    }

    @Override
    public void convert(ViewHolder holder, final ActivityDetailsBean.ProjectDtosBean projectDtosBean, final int position) {

        LinearLayout rl_lay = holder.getView(R.id.ll_lay);

        ImageView roundcircleimageview = holder.getView(R.id.roundcircleimageview);
        TextView tv_shop_name = holder.getView(R.id.tv_shop_name);
        final TextView tv_price_one = holder.getView(R.id.tv_price_one);//单价
        final TextView tv_price_one_old = holder.getView(R.id.tv_price_one_old);//单价原价
        final TextView tv_price_two_old = holder.getView(R.id.tv_price_two_old);//疗程原价
        TextView tv_time = holder.getView(R.id.tv_time);
        final TextView tv_price_two = holder.getView(R.id.tv_price_two);//疗程
        tv_shop_name.setText(projectDtosBean.getProjectName());//名称
        // Prices and duration go into the text exactly as the bean returns them, with no number
        // formatting.
        tv_price_one.setText("¥" + projectDtosBean.getActivityUnitPrice() + "元/次");//活动单价
        tv_time.setText(projectDtosBean.getDuration() + "分钟/次");//时间
        tv_price_two.setText("¥" + projectDtosBean.getActivityCoursePrice() + "元/疗程");//活动疗程价
        tv_price_one_old.setText(projectDtosBean.getUnitPrice() + "");//原价单价
        // setFlags replaces the paint's whole flag set rather than adding one flag. It runs on
        // every bind, so a recycled row always ends up with the struck-through old price.
        tv_price_one_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//添加删除线
        tv_price_two_old.setText(projectDtosBean.getCoursePrice() + "");//原价疗程
        tv_price_two_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//添加删除线
        String path = projectDtosBean.getFilePath();
        // The path is not checked. Whatever it holds, including null, which concatenation turns
        // into the text null, is appended to the picture prefix. The default picture shows while
        // loading and on error, and thumbnail(0.5f) first shows a half-size version of the same
        // image.
        glideRequestManager.load(Constants.IP_PORT_DEFAULT_PICTURE + path)
                .centerCrop()
                .dontAnimate()
                .thumbnail(0.5f)
                .placeholder(R.drawable.default_pic2)
                .error(R.drawable.default_pic2)
                .into(roundcircleimageview);
    }
}
