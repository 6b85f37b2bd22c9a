/*
 * Binds shop-management rows showing the name, address, phone, a colored text audit status, and a
 * header image resized to a 16:9 box. The row and the edit icon report to the OptListener in
 * different forms. A row tap sends "position-auth" as a string, while an edit tap sends the bare
 * position and then hands the row's image view to the hosting ShopListActivity. The context must
 * therefore be that activity.
 */
package com.ixsanex.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.user.model.ShopBean;
import com.ixsanex.ui.user.ShopListActivity;
import com.ixsanex.util.Constants;
import com.ixsanex.util.screen.ScreenUtil;

import java.util.List;

public class ShopAdapter extends RecyclerviewBasicAdapter<ShopBean> {
    private int select = -1;
    private boolean showEdite = false;
    private boolean showflag = true;
    private OptListener optListener;
    /**
     * Kept for resource colors and for the cast to ShopListActivity when the edit icon is tapped.
     */
    private Context context;
    private RequestManager glideRequestManager;
    public ShopAdapter(Context context, List<ShopBean> datas, int layoutId, RequestManager glideRequestManager,OptListener optListener) {
        super(context, datas, layoutId);
        this.context=context;
        this.optListener=optListener;
        this.glideRequestManager=glideRequestManager;
    }

    public boolean isShowflag() {
        return showflag;
    }

    public void setShowflag(boolean showflag) {
        this.showflag = showflag;
    }

    public boolean isShowEdite() {
        return showEdite;
    }

    public void setShowEdite(boolean showEdite) {
        this.showEdite = showEdite;
    }

    @Override
    public void convert(ViewHolder holder, final ShopBean shopBean, final int position) {
        LinearLayout ll_shop_lay=holder.getView(R.id.ll_shop_lay);
        final ImageView roundedCircleImageView =holder.getView(R.id.roundcircleimageview);
        ImageView iv_edit=holder.getView(R.id.iv_edit);
        TextView tv_info =holder.getView(R.id.tv_info);
        TextView tv_adddress=holder.getView(R.id.tv_address);
        TextView tv_phone=holder.getView(R.id.tv_phone);
        TextView tv_audit_status=holder.getView(R.id.tv_audit_status);
        tv_phone.setText(shopBean.getPhone());
        tv_info.setText(shopBean.getShopName());
        tv_adddress.setText(shopBean.getAddress());

        // Auth 0 means the audit is pending, 1 means it passed and 2 means it failed.
        if(shopBean.getAuth()==0){
            tv_audit_status.setText("审核中");
            // Pending and failed audits share color2, so only the approved status is drawn in
            // black.
            tv_audit_status.setTextColor(context.getResources().getColor(R.color.color2));

        }else if(1==shopBean.getAuth()){
            tv_audit_status.setText("审核通过");
            tv_audit_status.setTextColor(context.getResources().getColor(R.color.black));

        }else if(2==shopBean.getAuth()){
            tv_audit_status.setText("审核失败");
            tv_audit_status.setTextColor(context.getResources().getColor(R.color.color2));

        }
        /***
         * 店家列表头像
         */
        glideRequestManager.load(Constants.IP_PORT_DEFAULT_PICTURE+shopBean.getHeader()).centerCrop().dontAnimate().thumbnail(0.5f).placeholder(R.drawable.default_pic2).error(R.drawable.default_pic2).into(roundedCircleImageView);

        ll_shop_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Position and auth code are joined with '-', so position 3 with auth 1 sends
                // "3-1". The receiver has to split the string to recover both values.
                optListener.onOptClick(view, position+"-"+shopBean.getAuth());
            }
        });

        iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is notified first, then the activity gets this row's image view
                // through setIvHeader. The cast fails with ClassCastException if the context is
                // not a ShopListActivity.
                optListener.onOptClick(view, position);
                (  (ShopListActivity)context).setIvHeader(roundedCircleImageView);
            }
        });

        // The division is integer, so it truncates before multiplying. A width of 1080 gives
        // 1080/16 = 67, then 67*9 = 603, slightly less than an exact 16:9 height of 607.
        int width = ScreenUtil.getInstance().getScreenWidth();
        int height = width / 16 * 9;
        // The cast requires the image view's parent to be a RelativeLayout. Any other parent makes
        // this line throw.
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) roundedCircleImageView.getLayoutParams();
        linearParams.height = height;// 控件的高按屏宽16:9设置
        // Setting the params back is what applies the new height and requests a relayout. Only the
        // height changes; the width stays as the layout defines it.
        roundedCircleImageView.setLayoutParams(linearParams);

    }
}
