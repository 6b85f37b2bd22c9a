package com.ixsanex.ui.buyer.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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

/**
 * Binds customers for a selectable list, grouped by letter. Each row shows a header image, the
 * name and the rank name. A letter header is shown when the bean asks for one, and a check image
 * reflects the bean's selected flag. A tap on the row hands the bean to the OptListener, which
 * owns any change to the selection. getPositionForSection lets an index bar jump to the first
 * customer under a letter.
 */
public class CustomerFenPeiAdapter extends RecyclerviewBasicAdapter<CustomerBeanNew> {

    private OptListener optListener;

    public CustomerFenPeiAdapter(Context context, List<CustomerBeanNew> datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(final ViewHolder holder, final CustomerBeanNew customerBean, int position) {
        final ImageView imageView = holder.getView(R.id.image_customer);
        LinearLayout ll_select_customer = holder.getView(R.id.ll_select_customer);
        TextView tv1 = holder.getView(R.id.tv1);
        final TextView tv2 = holder.getView(R.id.tv2);

        TextView tv3 = holder.getView(R.id.tv3);
        SimpleDraweeView simpleDraweeView = holder.getView(R.id.simpleDraweeView);
        String path = customerBean.getCustomerHeader();
        // With no path, an empty Uri is set so a recycled row does not keep the previous
        // customer's picture.
        if (!TextUtils.isEmpty(path)) {
            Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + path);
            simpleDraweeView.setImageURI(uri);
        }else{
            Uri uri = Uri.parse("");
            simpleDraweeView.setImageURI(uri);
        }
        tv1.setText(customerBean.getCustomerName());
        tv2.setText(customerBean.getRankName());

        TextView tv_catagory =  holder.getView(R.id.tv_catagory);
        // The bean decides which rows open a letter group; the adapter does not compare
        // neighbouring items.
        boolean showLetter = customerBean.isShowLetter();
        if(showLetter)
        {
            tv_catagory.setVisibility(View.VISIBLE);
            tv_catagory.setText(customerBean.getZmsx());
        }
        else
            tv_catagory.setVisibility(View.GONE);

        boolean checkBoxSelect = customerBean.isSelected();
        // Only shows the flag; the adapter never flips it, so the listener must update the bean
        // and refresh the list.
        if (checkBoxSelect) {
            imageView.setBackgroundResource(R.drawable.check_yes_new);
        } else {
            imageView.setBackgroundResource(R.drawable.check_yes_no);
        }
        ll_select_customer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view, customerBean);
            }
        });
    }

 /**
  * Scans from the top and returns the index of the first item whose sort letters, upper-cased,
  * start with a char equal to section; -1 if none does. Example: section 'B' (66) with sort
  * letters "a", "b" returns 1. Each sort string must be non-null and non-empty, or charAt(0)
  * throws.
  */
 public int getPositionForSection(int section) {
     for (int i = 0; i <getDataSource().size(); i++) {
         String sortStr = getDataSource().get(i).getSortLetters();
         char firstChar = sortStr.toUpperCase().charAt(0);
         if (firstChar == section) {
             return i;
         }
     }
     return -1;
 }
}
