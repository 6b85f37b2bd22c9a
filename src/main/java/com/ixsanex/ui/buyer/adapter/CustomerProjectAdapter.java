/*
 * Binds each customer project to a row showing its name, its per-session and per-course prices and
 * a picture loaded with Glide. The Glide RequestManager is supplied by the caller, so image loads
 * follow that owner's lifecycle rather than one created here.
 */
package com.ixsanex.ui.buyer.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.buy.model.CustomerProjectBean;
import com.ixsanex.util.Constants;

import java.util.List;

public class CustomerProjectAdapter extends RecyclerviewBasicAdapter<CustomerProjectBean> {
    private OptListener optListener;
    private RequestManager glideRequestManager;

    public CustomerProjectAdapter(Context context,
                                List<CustomerProjectBean> datas,
                                int layoutId ,
                                RequestManager glideRequestManager,
                                OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener=optListener;
        this.glideRequestManager=glideRequestManager;

    }

    @Override
    public void convert(ViewHolder holder, final CustomerProjectBean customerProjectBean, int position) {
        LinearLayout ll_lay = holder.getView(R.id.ll_lay);
        ImageView roundcircleimageview = holder.getView(R.id.roundcircleimageview);
        TextView tv_shop_name = holder.getView(R.id.tv_shop_name);
        TextView tv_price_one = holder.getView(R.id.tv_price_one);
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_price_two = holder.getView(R.id.tv_price_two);
        tv_shop_name.setText(customerProjectBean.getProjectName());
        // Prices are concatenated exactly as the bean returns them, with no formatting or
        // rounding. The currency symbol and unit text simply surround that value.
        tv_price_one.setText("¥"+customerProjectBean.getUnitPrice()+"元/次");
        tv_price_two.setText("¥"+customerProjectBean.getCoursePrice()+"元/疗程");

        // The picture URL is the host prefix plus the bean's file path. A half-size thumbnail is
        // requested first, and the same default drawable is used while loading and on failure.
        // dontAnimate stops cross-fades when a recycled row switches images.
        glideRequestManager
                .load(Constants.IP_PORT_DEFAULT_PICTURE+customerProjectBean.getFilePath())
                .centerCrop()
                .dontAnimate()
                .thumbnail(0.5f)
                .placeholder(R.drawable.default_pic2)
                .error(R.drawable.default_pic2)
                .into(roundcircleimageview);
    }
}
