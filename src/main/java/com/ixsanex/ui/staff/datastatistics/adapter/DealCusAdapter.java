/*
 * Binds NewCusBean deal records to rows of a RecyclerView list through the shared base adapter,
 * which calls convert once per visible row. Each row shows the avatar, expense time, customer name
 * and card type with an optional project. It also shows the record price, formatted to two
 * decimals by solvePriceType.
 */
package com.ixsanex.ui.staff.datastatistics.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.home.model.NewCusBean;
import com.ixsanex.util.Constants;

import java.text.DecimalFormat;
import java.util.List;

public class DealCusAdapter extends RecyclerviewBasicAdapter<NewCusBean> {

    private OptListener optListener;

    public DealCusAdapter(Context context, List datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, NewCusBean consumerBean, int position) {
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) holder.getView(R.id.simpleDraweeView);
        TextView tv_create_card_date = (TextView) holder.getView(R.id.tv_create_card_date);
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        TextView tv_card_type = (TextView) holder.getView(R.id.tv_card_type);
        TextView tv_price = (TextView)holder.getView(R.id.tv_price);
        tv_create_card_date.setText(consumerBean.getExpenseTime());
        tv_name.setText(consumerBean.getShopCustomerName());
        // A null project name shows only the card type; otherwise it is bracketed after it, e.g.
        // "Gold(Facial)". An empty project string still produces empty brackets.
        if (consumerBean.getCardProjectName() == null){
            tv_card_type.setText(consumerBean.getCardTypeName());
        }else {
            tv_card_type.setText(consumerBean.getCardTypeName()+"("+consumerBean.getCardProjectName()+")");
        }
        String path = consumerBean.getShopCustomerHeader();
        // The header path is relative to the picture server base in Constants; a null or empty
        // path sets an empty URI so a recycled row drops the previous avatar.
        if (!TextUtils.isEmpty(path)){
            Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE+path);
            simpleDraweeView.setImageURI(uri);
        }else {
            simpleDraweeView.setImageURI("");
        }
        // The record price is shown with exactly two decimals, e.g. 88.5 shows as "88.50".
        tv_price.setText(solvePriceType(consumerBean.getRecordPrice()));
    }

    //价格数字转换为String
    private String solvePriceType(double price){
        // Minimum and maximum fraction digits are both 2, so 7 becomes "7.00" and 2.345 is rounded
        // to two places; there is no grouping, and separators follow the default locale.
        DecimalFormat df = new DecimalFormat("#.##");
        df.setMinimumFractionDigits(2);
        df.setMaximumFractionDigits(2);
        return df.format(price);
    }
}
