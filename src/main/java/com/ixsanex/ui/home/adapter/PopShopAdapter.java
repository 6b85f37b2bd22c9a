/*
 * Binds shop rows in a pop-up shop picker, showing a header image, the shop name and an
 * audit-status badge. Images load through the RequestManager handed in by the caller, so the loads
 * follow that caller's Glide lifecycle. A tap anywhere on the row reports the adapter position to
 * the OptListener. The badge depends on the auth code and is shown only while showflag is true.
 */
package com.ixsanex.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.frame.utils.glide.GlideCircleTransform;
import com.ixsanex.logic.user.model.ShopBean;
import com.ixsanex.util.Constants;

import java.util.List;

public class PopShopAdapter extends RecyclerviewBasicAdapter<ShopBean> {
    private int select = -1;
    private boolean showflag = true;
    /**
     * Receives the row position on tap. It must be non-null before any row is clicked.
     */
    private OptListener optListener;
    private RequestManager glideRequestManager;
    public PopShopAdapter(Context context, List<ShopBean> datas, int layoutId, RequestManager glideRequestManager, OptListener optListener) {

        super(context, datas, layoutId);
        this.optListener = optListener;
        this.glideRequestManager=glideRequestManager;
    }

    @Override
    public void convert(ViewHolder holder, final ShopBean shopBean, final int position) {
        LinearLayout ll_pop=holder.getView(R.id.ll_pop);
        ImageView iv_pop=holder.getView(R.id.iv_pop);
        TextView tv_pop=holder.getView(R.id.tv_pop);
        ImageView iv_icon=holder.getView(R.id.iv_icon);
        ll_pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position comes from the bind that set this listener. Every bind replaces the
                // listener, so the reported position matches the row's current content.
                optListener.onOptClick(view, position);
            }
        });
        // Glide shows default_pic2 while loading and again if the load fails, requests a half-size
        // thumbnail first, and applies GlideCircleTransform before drawing into iv_pop.
        glideRequestManager.load(Constants.IP_PORT_DEFAULT_PICTURE+shopBean.getHeader()).centerCrop().dontAnimate().thumbnail(0.5f).placeholder(R.drawable.default_pic2).error(R.drawable.default_pic2).transform(new GlideCircleTransform(context)).into(iv_pop);
        tv_pop.setText(shopBean.getShopName());
//        店家状态类型：0审核中，1审核通过，2审核失败
        if(showflag) {
            // Auth code 0 (pending) and code 2 (failed) show a badge. Code 1 (approved) hides it.
            int authCode = shopBean.getAuth();
            if (0 == authCode) {
                iv_icon.setVisibility(View.VISIBLE);
                iv_icon.setBackgroundResource(R.drawable.shenhe_icon);
            } else if (1 == authCode) {
                // INVISIBLE rather than GONE keeps the badge's space, so names in approved and
                // unapproved rows stay aligned.
                iv_icon.setVisibility(View.INVISIBLE);
                iv_icon.setBackgroundResource(R.drawable.shenhe_icon);
            } else if (2 == authCode) {
                iv_icon.setVisibility(View.VISIBLE);
                // A failed audit uses no_pass_icon instead of the pending icon.
                iv_icon.setBackgroundResource(R.drawable.no_pass_icon);
            }
        }else{
            // With showflag off, no badge is shown for any shop.
            iv_icon.setVisibility(View.INVISIBLE);
        }


    }
}
