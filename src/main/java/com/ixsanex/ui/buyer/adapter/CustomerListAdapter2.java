/*
 * Binds each customer to a list row: name, rank hint, remark, an avatar loaded by Fresco from the
 * picture host prefix, an optional section letter, and up to three status badges that collapse
 * when their label is empty. The row, call, message and follow-record areas all forward the
 * clicked view and the bound customer to the one OptListener given at construction. The listener
 * therefore tells these actions apart by the view it receives. getPositionForSection finds the
 * first customer whose sort letter matches an index letter, so the list can jump there.
 */
package com.ixsanex.ui.buyer.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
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

public class CustomerListAdapter2 extends RecyclerviewBasicAdapter<CustomerBeanNew> {
    /**
     * Receives every click from every row, so it must be non-null: each click handler calls it
     * directly.
     */
    private OptListener optListener;

    public CustomerListAdapter2(Context context,
                                List<CustomerBeanNew> datas,
                                int layoutId ,
                                OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener=optListener;

    }

    @Override
    public void convert(ViewHolder holder, final CustomerBeanNew customerBean, int position) {
        LinearLayout ll_call = holder.getView(R.id.ll_call);
        LinearLayout ll_message = holder.getView(R.id.ll_message);
        final LinearLayout ll_follow_record = holder.getView(R.id.ll_follow_record);
        TextView tv_name = holder.getView(R.id.tv_name);
        tv_name.setText(customerBean.getCustomerName());
        final LinearLayout ll_buyer = holder.getView(R.id.ll_buyer);
        SimpleDraweeView simpleDraweeView = holder.getView(R.id.simpleDraweeView);
        TextView tv_rank = holder.getView(R.id.tv_rank);
        final TextView tv_follow_record = holder.getView(R.id.tv_follow_record);
        final TextView tv_expense_record_status = holder.getView(R.id.tv_expense_record_status);
        final TextView tv_use_record_status = holder.getView(R.id.tv_use_record_status);
        final CardView card_expense_record_status = holder.getView(R.id.card_expense_record_status);
        final CardView card_follow_record = holder.getView(R.id.card_follow_record);
        final CardView card_use_record_status = holder.getView(R.id.card_use_record_status);
        // A null rank name shows the fixed placeholder as a hint rather than as text. An empty
        // string is not null, so it is set as an empty hint.
        if (customerBean.getRankName()==null){
            tv_rank.setHint("无");
        }else {
            tv_rank.setHint(customerBean.getRankName());

        }
        TextView tv_remark = holder.getView(R.id.tv_remark);
        // This is the same null fallback as the rank, but the remark is set as real text.
        if (customerBean.getRemark()==null){
            tv_remark.setText("无");
        }else {
            tv_remark.setText(customerBean.getRemark());
        }

        String path =customerBean.getCustomerHeader();
        // Only a non-empty relative path is prefixed with the picture host. Otherwise the image is
        // reset with an empty URI string, so a reused row does not keep the previous customer's
        // avatar.
        if (!TextUtils.isEmpty(path)){
            Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE+path);
            simpleDraweeView.setImageURI(uri);
        }else {
            simpleDraweeView.setImageURI("");
        }

        // Click listeners are set on every bind, so each handler captures the customer bound now.
        // The final parameter is what lets the anonymous class reach it.
        ll_buyer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v,customerBean);
            }
        });

        TextView tv_catagory = holder.getView(R.id.tv_catagory);
        // The section header shows only on rows flagged to start a new letter group. It must be
        // hidden explicitly otherwise, because rows are reused.
        if (customerBean.isShowLetter()){
            tv_catagory.setVisibility(View.VISIBLE);
            tv_catagory.setText(customerBean.getZmsx());
        }else {
            tv_catagory.setVisibility(View.GONE);
        }

        String tailRecordStatusLable = customerBean.getTailRecordStatusLabel();
        String expenseRecordStatusLable = customerBean.getExpenseRecordStatusLabel();
        String useRecordStatusLable = customerBean.getUseRecordStatusLabel();
        // All three badges are first made visible and then set again per label below, so the later
        // branches decide the final state.
        card_follow_record.setVisibility(View.VISIBLE);
        card_expense_record_status.setVisibility(View.VISIBLE);
        card_use_record_status.setVisibility(View.VISIBLE);
        // A null or empty label clears the text and removes the badge from layout with GONE, so
        // the remaining badges close up.
        if (TextUtils.isEmpty(tailRecordStatusLable)){
            tv_follow_record.setText("");
            card_follow_record.setVisibility(View.GONE);
        }else {
            tv_follow_record.setText(tailRecordStatusLable);
            card_follow_record.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(expenseRecordStatusLable)){
            tv_expense_record_status.setText("");
            card_expense_record_status.setVisibility(View.GONE);
        }else {
            tv_expense_record_status.setText(expenseRecordStatusLable);
            card_expense_record_status.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(useRecordStatusLable)){
            card_use_record_status.setVisibility(View.GONE);
            tv_use_record_status.setText("");
        }else {
            tv_use_record_status.setText(useRecordStatusLable);
            card_use_record_status.setVisibility(View.VISIBLE);
        }

        ll_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v,customerBean);
            }
        });

        ll_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v,customerBean);
            }
        });

        ll_follow_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v,customerBean);
            }
        });
    }


    /**
     * Scans linearly for the first row whose upper-cased sort letter equals the section character
     * code. For example, section 'B' (66) matches a sort string starting with 'b' or 'B'. Returns
     * -1 when no row matches. Each row's sort string must be non-null and non-empty, or charAt(0)
     * throws.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getDataSource().size(); i++) {
            String sortStr = getDataSource().get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }
}
