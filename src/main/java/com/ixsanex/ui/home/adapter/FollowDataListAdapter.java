/*
 * Binds each FollowDataBean to one row of a paged recycler list: an avatar loaded from the picture
 * server, the name, the managed-customer count and five follow-up counts, each ending in 人. Every
 * tappable part of the row is the follow button or one of the five count blocks. Each of them
 * reports the same bean to the shared OptListener together with the tapped view, so the listener
 * tells the actions apart by the view's id. convert only reads the bean and sets view state.
 */
package com.ixsanex.ui.home.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicPageAdapterTwo;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.home.model.FollowDataBean;
import com.ixsanex.util.Constants;

import java.util.List;

public class FollowDataListAdapter extends RecyclerviewBasicPageAdapterTwo<FollowDataBean> {

    /**
     * Receives every click from every row; clicks call it directly, so callers must pass a
     * non-null listener.
     */
    private OptListener optListener;

    public FollowDataListAdapter(Context mContext, List<FollowDataBean> datas, int layoutId, OptListener optListener) {
        super(mContext, datas, layoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, final FollowDataBean followDataBean, int position) {
        final SimpleDraweeView simpleDraweeView = (SimpleDraweeView)holder.getView(R.id.simpleDraweeView);
        String path = followDataBean.getHeader();
        // A null header clears the image with an empty URI, so a recycled row does not keep the
        // previous person's avatar. Otherwise the relative path is appended to the server prefix:
        // a path avatar/1.png becomes Constants.IP_PORT_DEFAULT_PICTURE followed by avatar/1.png.
        if (path !=  null) {
            Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + path);
            simpleDraweeView.setImageURI(uri);
        } else {
            simpleDraweeView.setImageURI("");
        }
        TextView tv_name = holder.getView(R.id.tv_name);
        tv_name.setText(followDataBean.getName());
        TextView tv_manage = holder.getView(R.id.tv_manage);
        // Renders as 管理顾客N人; a customer count of 12 gives 管理顾客12人.
        tv_manage.setText("管理顾客"+followDataBean.getCustomerCount()+"人");
        TextView tv_follow_candler = holder.getView(R.id.tv_follow_candler);
        // Listeners are reassigned on every bind, so a recycled holder forwards the bean it
        // currently shows, not the one it was first bound to.
        tv_follow_candler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v,followDataBean);
            }
        });
        TextView tv_yday_follow_number = holder.getView(R.id.tv_yday_follow_number);
        tv_yday_follow_number.setText(followDataBean.getYesterday()+"人");
        TextView tv_tday_follow_number = holder.getView(R.id.tv_tday_follow_number);
        tv_tday_follow_number.setText(followDataBean.getToday()+"人");
        TextView tv_three_day_follow_number = holder.getView(R.id.tv_three_day_follow_number);
        // The three-, seven- and fifteen-day fields show getOne, getThree and getFive
        // respectively.
        tv_three_day_follow_number.setText(followDataBean.getOne()+"人");
        TextView tv_seven_day_follow_number = holder.getView(R.id.tv_seven_day_follow_number);
        tv_seven_day_follow_number.setText(followDataBean.getThree()+"人");
        TextView tv_fifteen_day_follow_number = holder.getView(R.id.tv_fifteen_day_follow_number);
        tv_fifteen_day_follow_number.setText(followDataBean.getFive()+"人");
        LinearLayout ll_yDay = holder.getView(R.id.ll_yDay);
        LinearLayout ll_tDay = holder.getView(R.id.ll_tDay);
        LinearLayout ll_one = holder.getView(R.id.ll_one);
        LinearLayout ll_two = holder.getView(R.id.ll_two);
        LinearLayout ll_three = holder.getView(R.id.ll_three);
        // The five count blocks share one handler shape; the listener learns which block was
        // tapped only through v.
        ll_yDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v,followDataBean);
            }
        });
        ll_tDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v,followDataBean);
            }
        });
        ll_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v,followDataBean);
            }
        });
        ll_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v,followDataBean);
            }
        });
        ll_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v,followDataBean);
            }
        });

    }
}
