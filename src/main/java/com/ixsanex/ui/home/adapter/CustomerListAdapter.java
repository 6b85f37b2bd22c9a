/*
 * Binds customers into a letter-grouped list. A row shows the name, rank, remark and avatar, and
 * an optional section letter above it. The row body and the call and message areas each report the
 * row's customer to the listener on a tap. getPositionForSection turns a section letter into the
 * index of the first customer under it, for jumping through the list.
 */
package com.ixsanex.ui.home.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.buy.model.CustomerBeanNew;
import com.ixsanex.util.Constants;

import java.util.List;

public class CustomerListAdapter extends RecyclerviewBasicAdapter<CustomerBeanNew> {

    private OptListener optListener;

    public CustomerListAdapter(Context context, List<CustomerBeanNew> datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, final CustomerBeanNew customerBean, final int position) {

        final LinearLayout iv_call = holder.getView(R.id.ll_call);
        final LinearLayout iv_message = holder.getView(R.id.ll_message);
        TextView tv_name = holder.getView(R.id.tv_name);
        tv_name.setText(customerBean.getCustomerName());

        LinearLayout ll_buyer = holder.getView(R.id.ll_buyer);

        SimpleDraweeView simpleDraweeView = holder.getView(R.id.simpleDraweeView);
        TextView tv_rank = holder.getView(R.id.tv_rank);

        TextView tv_follow_record = holder.getView(R.id.tv_follow_record);


        CardView card_view = holder.getView(R.id.card_view);

        // The rank goes in as hint text, which a TextView only shows while its text is empty. A
        // missing rank shows 无.
        if (customerBean.getRankName() == null) {
            tv_rank.setHint("无");
        } else {
            tv_rank.setHint(customerBean.getRankName());
        }

        TextView tv_remark = holder.getView(R.id.tv_remark);
        if (customerBean.getRemark() == null) {
            tv_remark.setText("无");
        } else {
            tv_remark.setText(customerBean.getRemark());
        }

        String path = customerBean.getCustomerHeader();
        // Only null gets the empty image. An empty path still passes this check and loads the bare
        // picture prefix.
        if (path != null) {
            Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + path);
            simpleDraweeView.setImageURI(uri);
        } else {
            simpleDraweeView.setImageURI("");
        }

        ll_buyer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the customer bean rather than the position. The same bean
                // comes from three areas, so the listener must use the clicked view v to tell them
                // apart.
                optListener.onOptClick(v, customerBean);
            }
        });

        TextView tv_catagory = holder.getView(R.id.tv_catagory);
        // The letter header shows only on rows whose bean has the show-letter flag set, normally
        // the first customer of each letter.
        if (customerBean.isShowLetter()) {
            tv_catagory.setVisibility(View.VISIBLE);
            tv_catagory.setText(customerBean.getZmsx());
        } else {
            tv_catagory.setVisibility(View.GONE);
        }

        customerBean.getTailRecordStatus();
        // The card is always shown and the follow-record text is always hidden. Setting both on
        // every bind resets any state left over from the row's earlier use.
        card_view.setVisibility(View.VISIBLE);
        tv_follow_record.setVisibility(View.GONE);

        iv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, customerBean);
            }
        });

        iv_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, customerBean);
            }
        });


    }

    public int getPositionForSection(int section) {
        // Scans the data in list order and returns the index of the first customer whose sort
        // letters, uppercased, start with the section character. It returns -1 when no customer
        // matches. For example, section 66, which is B, matches a first customer sorted under b or
        // B. A null or empty sort string throws an exception.
        for (int i = 0; i < getDataSource().size(); i++) {
            String str = getDataSource().get(i).getSortLetters();
            char firstChar = str.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }
}
