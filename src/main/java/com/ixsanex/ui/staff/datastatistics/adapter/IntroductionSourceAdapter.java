/*
 * Binds NewCusBean records of referred customers to list rows. Each row shows the avatar, customer
 * name, project name, and a date taken from the record's creation time. The base adapter calls
 * convert once per visible row, and every view is overwritten on each call, so reused holders
 * carry nothing over.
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

public class IntroductionSourceAdapter extends RecyclerviewBasicAdapter<NewCusBean> {

    private OptListener optListener;

    public IntroductionSourceAdapter(Context context, List datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
    }

    /**
     * The creation time, not an expense time, fills tv_create_card_date, shown exactly as the bean
     * returns it.
     */
    @Override
    public void convert(ViewHolder holder, NewCusBean consumerBean, int position) {
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) holder.getView(R.id.simpleDraweeView);
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        TextView tv_project_name = (TextView) holder.getView(R.id.tv_project_name);
        TextView tv_create_card_date = (TextView) holder.getView(R.id.tv_create_card_date);
        tv_create_card_date.setText(consumerBean.getCreateTime());
        tv_project_name.setText(consumerBean.getProjectName());
        tv_name.setText(consumerBean.getShopCustomerName());
        String path = consumerBean.getShopCustomerHeader();
        // The header path is relative to the picture server base from Constants; a null or empty
        // path sets an empty URI so the previous row's avatar is cleared.
        if (!TextUtils.isEmpty(path)){
            Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE+path);
            simpleDraweeView.setImageURI(uri);
        }else {
            simpleDraweeView.setImageURI("");
        }
    }

    //价格数字转换为String
    private String solvePriceType(double price){
        // Minimum and maximum fraction digits are both 2, so 3 becomes "3.00" and 4.567 becomes
        // "4.57", with default-locale separators and no grouping.
        DecimalFormat df = new DecimalFormat("#.##");
        df.setMinimumFractionDigits(2);
        df.setMaximumFractionDigits(2);
        return df.format(price);
    }
}
