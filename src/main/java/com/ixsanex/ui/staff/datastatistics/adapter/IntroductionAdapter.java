/*
 * Binds NewCusBean customer records to list rows in one of two modes chosen by the flag string
 * given at construction. In IntroductionFragment.TYPE_INTRODUCTION mode the referral-source block
 * is hidden and the introduced-by line is shown. In "introductionSource" mode it is the reverse.
 * convert then fills name, rank, remark, referral count and avatar. It also decides the
 * introduced-by line's visibility again from the referrer name, so that check has the last word in
 * either mode.
 */
package com.ixsanex.ui.staff.datastatistics.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.home.model.NewCusBean;
import com.ixsanex.ui.staff.datastatistics.IntroductionFragment;
import com.ixsanex.util.Constants;

import java.text.DecimalFormat;
import java.util.List;

public class IntroductionAdapter extends RecyclerviewBasicAdapter<NewCusBean> {

    private OptListener optListener;
    /**
     * Compared with equals against the receiver constants, so a null flag matches neither mode
     * rather than throwing.
     */
    private String flag;
    public IntroductionAdapter(Context context, List datas, int layoutId, OptListener optListener, String flag) {
        super(context, datas, layoutId);
        this.optListener = optListener;
        this.flag = flag;
    }

    @Override
    public void convert(ViewHolder holder, NewCusBean consumerBean, int position) {
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) holder.getView(R.id.simpleDraweeView);
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        TextView tv_rank = (TextView) holder.getView(R.id.tv_rank);
        TextView tv_remark = (TextView) holder.getView(R.id.tv_remark);
        LinearLayout ll_introduce_source = (LinearLayout) holder.getView(R.id.ll_introduce_source);
        TextView tv_num = (TextView) holder.getView(R.id.tv_num);
        TextView tv_introduction = (TextView) holder.getView(R.id.tv_introduction);
        // Any flag other than the two known values leaves both views with whatever visibility they
        // already had, including one set while the holder showed an earlier record.
        if (IntroductionFragment.TYPE_INTRODUCTION.equals(flag)){
            ll_introduce_source.setVisibility(View.GONE);
            tv_introduction.setVisibility(View.VISIBLE);
        }else if ("introductionSource".equals(flag)){
            ll_introduce_source.setVisibility(View.VISIBLE);
            tv_introduction.setVisibility(View.GONE);
        }

        tv_remark.setText(consumerBean.getRemark());
        tv_rank.setText(consumerBean.getRankName());
        tv_name.setText(consumerBean.getCustomerName());
        tv_num.setText(consumerBean.getReferrerNum());
        // Runs after the mode branch and overrides it for tv_introduction: a null or empty
        // referrer name hides the line even in introduction mode, and a present name shows it even
        // in introductionSource mode.
        if (TextUtils.isEmpty(consumerBean.getReferrerShopCustomerName())){
            tv_introduction.setVisibility(View.GONE);
        }else {
            tv_introduction.setVisibility(View.VISIBLE);
        }
        // The text is set even when the line is hidden; with a null name it reads "由null介绍", but
        // it stays hidden because TextUtils.isEmpty treats null as empty.
        tv_introduction.setText("由"+consumerBean.getReferrerShopCustomerName()+"介绍");
        // The avatar here comes from the customer header, not the shop customer header.
        String path = consumerBean.getCustomerHeader();
        // A non-empty path is prefixed with the picture server base in Constants; a null or empty
        // path sets an empty URI so a recycled row loses its old avatar.
        if (!TextUtils.isEmpty(path)){
            Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE+path);
            simpleDraweeView.setImageURI(uri);
        }else {
            simpleDraweeView.setImageURI("");
        }
    }

    //价格数字转换为String
    private String solvePriceType(double price){
        // Always produces two decimals, e.g. 12.5 gives "12.50"; no grouping separator, and
        // symbols follow the default locale.
        DecimalFormat df = new DecimalFormat("#.##");
        df.setMinimumFractionDigits(2);
        df.setMaximumFractionDigits(2);
        return df.format(price);
    }
}
