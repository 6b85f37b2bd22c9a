/*
 * Binds each NewCusBean record to one row of a RecyclerView list through the shared base adapter,
 * which calls convert once per visible row with that row's ViewHolder. A row shows the customer's
 * avatar, expense time, name and record type label. It also shows the card type, with an optional
 * project in brackets. The total performance amount is formatted to exactly two decimals by
 * solvePriceType.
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

public class AchievementCusAdapter extends RecyclerviewBasicAdapter<NewCusBean> {

    private OptListener optListener;

    public AchievementCusAdapter(Context context, List datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
    }

    /**
     * Runs for every row being shown, including reused holders, so each view is written on every
     * call and nothing from a previously bound record stays visible.
     */
    @Override
    public void convert(ViewHolder holder, final NewCusBean consumerBean, final int position) {
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) holder.getView(R.id.simpleDraweeView);
        TextView tv_create_card_date = (TextView) holder.getView(R.id.tv_create_card_date);
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        TextView tv_card_type = (TextView) holder.getView(R.id.tv_card_type);
        TextView tv_price = (TextView)holder.getView(R.id.tv_price);
        TextView tv_operating_state = (TextView) holder.getView(R.id.tv_operating_state);
        tv_create_card_date.setText(consumerBean.getExpenseTime());
        tv_name.setText(consumerBean.getShopCustomerName());
        tv_operating_state.setText(consumerBean.getRecordTypeLabel());
        // A null project name shows the card type alone; otherwise the project is appended in
        // brackets, e.g. type "Gold" and project "Facial" give "Gold(Facial)", while an empty but
        // non-null project still gives "Gold()".
        if (consumerBean.getCardProjectName() == null){
            tv_card_type.setText(consumerBean.getCardTypeName());
        }else {
            tv_card_type.setText(consumerBean.getCardTypeName()+"("+consumerBean.getCardProjectName()+")");
        }
        String path = consumerBean.getShopCustomerHeader();
        // A non-empty header path is relative and is prefixed with the picture server base from
        // Constants; a null or empty path sets an empty URI so a reused row does not keep another
        // customer's avatar.
        if (!TextUtils.isEmpty(path)){
            Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE+path);
            simpleDraweeView.setImageURI(uri);
        }else {
            simpleDraweeView.setImageURI("");
        }
        tv_price.setText(solvePriceType(consumerBean.getTotalPerformance()));
    }

    //价格数字转换为String
    private String solvePriceType(double price){
        // Always prints exactly two decimals: 3 becomes "3.00" and 1234.567 becomes "1234.57"; the
        // pattern has no grouping, and the decimal separator follows the default locale.
        DecimalFormat df = new DecimalFormat("#.##");
        df.setMinimumFractionDigits(2);
        df.setMaximumFractionDigits(2);
        return df.format(price);
    }
}
