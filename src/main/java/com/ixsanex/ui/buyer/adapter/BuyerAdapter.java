/*
 * Binds customer rows: the name, an avatar built from the picture-server base plus the customer's
 * header path, a call button and a row click. The call button and row click both hand the customer
 * bean to the OptListener. A selection checkbox is shown or hidden on every row by the
 * adapter-wide showSide flag. That flag is read only inside convert, so a change shows up only on
 * rows bound afterwards.
 */
package com.ixsanex.ui.buyer.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixsanex.R;
import com.ixsanex.frame.ui.view.checkbox.SmoothCheckBox;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.buy.model.CustomerBeanNew;
import com.ixsanex.util.Constants;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 客户列表显示的适配器
 */

public class BuyerAdapter extends RecyclerviewBasicAdapter<CustomerBeanNew> {
    private OptListener optListener;

    public boolean isShowSide() {
        return showSide;
    }

    /**
     * Rows already on screen keep their old checkbox visibility until they are rebound, so callers
     * refresh the list after changing this.
     */
    public void setShowSide(boolean showSide) {
        this.showSide = showSide;
    }

    /**
     * This field is public, so setting it directly has the same effect as the setter.
     */
    public boolean showSide = false;

    /**
     * Set only by the second constructor; with the first constructor it stays null.
     */
    private EventBus eventBus;

    public BuyerAdapter(Context context, List<CustomerBeanNew> datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
    }

    public BuyerAdapter(Context context, List<CustomerBeanNew> datas, int layoutId, EventBus eventBus, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
        this.eventBus = eventBus;
    }

    @Override
    public void convert(ViewHolder holder, final CustomerBeanNew customerBean, int position) {
        //获取控件
        SmoothCheckBox smoothCheckBox = holder.getView(R.id.smoothCheckBox);
        LinearLayout ll_buyer = holder.getView(R.id.ll_buyer);

        TextView tvName = holder.getView(R.id.tv_name);
        TextView view1 = holder.getView(R.id.tv_grade);
        SimpleDraweeView simpleDraweeView = holder.getView(R.id.simpleDraweeView);
        final Button ivCall = holder.getView(R.id.iv_call);
        tvName.setText(customerBean.getCustomerName());
        String path = customerBean.getCustomerHeader();
        // No image request is made for an empty header path, and the view's last image is cleared.
        if (!TextUtils.isEmpty(path)) {
            // The URL is the configured picture base with the stored path appended, so the path
            // must be relative to that base.
            Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + path);
            simpleDraweeView.setImageURI(uri);
        } else {
            simpleDraweeView.setImageURI((Uri) null);
        }
        ivCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The call button and the whole row send the same bean, so the listener tells them
                // apart by the view.
                optListener.onOptClick(view, customerBean);
            }
        });
        ll_buyer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view, customerBean);
            }
        });
        // Only visibility is controlled here; the checked state of the box is not set in this
        // method.
        if(showSide){
            smoothCheckBox.setVisibility(View.VISIBLE);
        }else {
            smoothCheckBox.setVisibility(View.GONE);
        }
    }
}
