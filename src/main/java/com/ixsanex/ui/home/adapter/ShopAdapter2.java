/*
 * Binds shop rows in a ListView-style adapter, showing the name, address, project and staff
 * counts, header image, audit badge and a selection highlight. The highlight follows the public
 * index field. A value of -1 means nothing is selected, and index can be moved by the caller or
 * set automatically when position 0 is bound. Whether the edit area is visible follows showEdite.
 * The row, top area and bottom area all report the same position to the OptListener, so the
 * listener must tell them apart by the clicked view.
 */
package com.ixsanex.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.user.model.ShopBean;
import com.ixsanex.ui.home.view.BasicAdapterListView;
import com.ixsanex.ui.home.view.RoundedCircleImageView;
import com.ixsanex.ui.home.view.ViewHolderUtil;
import com.ixsanex.util.Constants;

import java.util.List;

public class ShopAdapter2 extends BasicAdapterListView<ShopBean> {
    private int select = -1;
    private boolean showEdite = false;
    private boolean showflag = true;
    private OptListener optListener;
    private RequestManager glideRequestManager;
    /**
     * The selected row position, with -1 for none. A change shows up the next time each row is
     * bound.
     */
    public int index = -1;
    public ShopAdapter2(Context context, List<ShopBean> data, int resourceId, RequestManager glideRequestManager, OptListener optListener) {
        super(context, data,resourceId);
        this.glideRequestManager=glideRequestManager;
        this.optListener=optListener;
    }


    public boolean isShowEdite() {
        return showEdite;
    }

    public void setShowEdite(boolean showEdite) {
        this.showEdite = showEdite;
    }


    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    protected void getView(final int position, View convertView) {
        // The bean is final so the click handlers below can capture it.
        final ShopBean shopBean = getItem(position);
        LinearLayout ll_edit=(LinearLayout)ViewHolderUtil.get(convertView, R.id.ll_edit);
        LinearLayout ll_top=(LinearLayout)ViewHolderUtil.get(convertView, R.id.ll_top);
        LinearLayout ll_buttom=(LinearLayout)ViewHolderUtil.get(convertView, R.id.ll_buttom);
        LinearLayout ll_shop_lay=(LinearLayout)ViewHolderUtil.get(convertView, R.id.ll_shop_lay);


        RoundedCircleImageView roundedCircleImageView=(RoundedCircleImageView)ViewHolderUtil.get(convertView, R.id.roundcircleimageview);
        TextView tv_info=(TextView)ViewHolderUtil.get(convertView, R.id.tv_info);
        ImageView iv_icon=(ImageView)ViewHolderUtil.get(convertView, R.id.iv_icon);
        TextView tv_adddress=(TextView)ViewHolderUtil.get(convertView, R.id.tv_adddress);
        TextView tv_pro_num=(TextView)ViewHolderUtil.get(convertView, R.id.tv_pro_num);
        TextView tv_staff_num=(TextView)ViewHolderUtil.get(convertView, R.id.tv_staff_num);
        tv_info.setText(shopBean.getShopName());
        tv_adddress.setText(shopBean.getAddress());
        // Project and staff counts are set straight from the bean.
        tv_pro_num.setText(shopBean.getProjectCount());//项目数量
        tv_staff_num.setText(shopBean.getPersonnelCount());//员工数量
        // Row taps send the position. ll_top and ll_buttom send the same position further down.
        ll_shop_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view, position);
            }
        });
        /***
         * 店家列表头像
         */
        glideRequestManager.load(Constants.IP_PORT_DEFAULT_PICTURE+shopBean.getHeader()).centerCrop().dontAnimate().thumbnail(0.5f).placeholder(R.drawable.default_pic2).error(R.drawable.default_pic2).into(roundedCircleImageView);

        //        店家状态类型：0审核中，1审核通过，2审核失败
        if(showflag) {
            // Auth 0 means pending, 1 means approved and 2 means failed. Only pending and failed
            // show a badge.
            int authCode = shopBean.getAuth();
            if (0 == authCode) {
                iv_icon.setVisibility(View.VISIBLE);
                iv_icon.setBackgroundResource(R.drawable.shenhe_icon);
            } else if (1 == authCode) {
                // Approved shops only hide the badge, without changing its background, because a
                // hidden badge shows nothing.
                iv_icon.setVisibility(View.INVISIBLE);
            } else if (2 == authCode) {
                iv_icon.setVisibility(View.VISIBLE);
                iv_icon.setBackgroundResource(R.drawable.no_pass_icon);
            }
            // Auto-selects an approved first shop. If index is -1 and position 0 has auth 1, index
            // becomes 0 and that row gets highlighted. If the first shop is not approved, index
            // stays -1 and no row is highlighted.
            if(position == 0){
                if (shopBean.getAuth() == 1) {//只有审核通过的才可以去选择
                    if (index == -1 ||index==0) {
                        index = position;//这里带代表第几个，
                    }
                    // The background ends up decided by the index comparison further down, which
                    // runs after this block on every bind.
                    ll_shop_lay.setBackgroundResource(R.drawable.rect_press);
                }else{
                    ll_shop_lay.setBackgroundResource(R.drawable.rect_normal);
                }
            }else {
                ll_shop_lay.setBackgroundResource(R.drawable.rect_normal);
            }

        }else {
            iv_icon.setVisibility(View.INVISIBLE);
        }


        /***************************绘制店家选则状态************************************/
        if(index==position ){
            ll_shop_lay.setBackgroundResource(R.drawable.rect_press);

        }else{
            ll_shop_lay.setBackgroundResource(R.drawable.rect_normal);
        }

        // INVISIBLE keeps the edit area's space, so the row height is the same in both modes.
        if(showEdite){
            ll_edit.setVisibility(View.VISIBLE);
        }else{
            ll_edit.setVisibility(View.INVISIBLE);
        }

        // Same position payload as the row tap. The receiver must check the clicked view's id to
        // know which area was hit.
        ll_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view,position);
            }
        });
        // The bottom area reports the same position too, so only the view's id tells it apart from
        // the other two.
        ll_buttom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view, position);
            }
        });
    }
}
