/*
 * Binds customer rows showing the avatar, name, rank name and remark. Its call and message icons
 * pass the customer bean to an optional OptListener. An adapter built without a listener still
 * shows the rows, but its icons do nothing when tapped.
 */
package com.ixsanex.ui.buyer.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.buy.model.CustomerBeanNew;
import com.ixsanex.util.Constants;

import java.util.List;

/**
 * 客户列表显示的适配器
 */

public class BuyerAdapter2 extends RecyclerviewBasicAdapter<CustomerBeanNew> {
    private OptListener optListener;

    /**
     * No listener is stored here, so the null checks in the click handlers make icon taps a no-op.
     */
    public BuyerAdapter2(Context context, List<CustomerBeanNew> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    public BuyerAdapter2(Context context, List<CustomerBeanNew> datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, final CustomerBeanNew customerBean, int position) {
        //获取控件
        ImageView iv_call = holder.getView(R.id.iv1);
        ImageView iv_message = holder.getView(R.id.iv2);

        TextView tvName = holder.getView(R.id.tv1);
        TextView tv2 = holder.getView(R.id.tv2);
        TextView tv3 = holder.getView(R.id.tv3);

        SimpleDraweeView simpleDraweeView = holder.getView(R.id.simpleDraweeView);
        String path = customerBean.getCustomerHeader();
        // An empty header path clears the image view.
        if (!TextUtils.isEmpty(path)) {
            // The path is appended to the configured picture base, so it must be relative to that
            // base.
            Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + path);
            simpleDraweeView.setImageURI(uri);
        } else {
            simpleDraweeView.setImageURI((Uri) null);
        }

        tvName.setText(customerBean.getCustomerName());
        tv2.setText(customerBean.getRankName());
        tv3.setText(customerBean.getRemark());

        iv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is checked on every click because this adapter may have been built
                // without one.
                if (optListener != null) {
                    optListener.onOptClick(view, customerBean);
                }
            }
        });
        iv_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The message icon sends the same bean as the call icon, so the listener tells
                // them apart by the clicked view.
                if (optListener != null) {
                    optListener.onOptClick(view,customerBean);
                }
            }
        });
    }
}
