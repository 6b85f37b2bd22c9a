/*
 * Binds NewCusBean beans into customer record rows showing the customer name, record type, expense
 * time, a card description, the total performance in 元 and the customer avatar. The card column
 * depends on both the card type and the project name. The avatar is loaded by Fresco from
 * Constants.IP_PORT_DEFAULT_PICTURE joined with the header path.
 */
package com.ixsanex.ui.home.shuju.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.logic.home.model.NewCusBean;
import com.ixsanex.util.Constants;

import java.util.List;

public class StaffshujuTwoAdapter extends RecyclerviewBasicAdapter<NewCusBean> {
    private Context mContext;

    public StaffshujuTwoAdapter(Context ctx, List<NewCusBean> datas, int layoutId) {
        super(ctx, datas, layoutId);
        this.mContext = ctx;
    }

    @Override
    public void convert(final ViewHolder holder, final NewCusBean bean, int position) {
        TextView tv1 = (TextView) holder.getView(R.id.tv1);
        TextView tv2 = (TextView) holder.getView(R.id.tv2);
        TextView tv3 = (TextView) holder.getView(R.id.tv3);
        TextView tv4 = (TextView) holder.getView(R.id.tv4);
        TextView tv5 = (TextView) holder.getView(R.id.tv5);
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) holder.getView(R.id.simpleDraweeView);
        tv3.setText(bean.getExpenseTime());
        tv2.setText(bean.getRecordTypeLabel());
        tv1.setText(bean.getShopCustomerName());
        // The card text has four outcomes. The stored-value card type 储值卡 shows alone. Any other
        // type without a project also shows alone. Another type T with project P shows as T(P). If
        // there is no card type, tv4 is set to empty text, which overwrites anything a recycled
        // row showed.
        String cardTypeName = bean.getCardTypeName();
        if (!TextUtils.isEmpty(cardTypeName)) {
            if (cardTypeName.equals("储值卡")) {
                tv4.setText(cardTypeName);
            } else if (TextUtils.isEmpty(bean.getProjectName())) {
                tv4.setText(cardTypeName);
            } else {
                tv4.setText(cardTypeName + "(" + bean.getProjectName() + ")");
            }
        } else {
            tv4.setText("");
        }
        // The performance is concatenated as it is, so 200 shows 200元.
        tv5.setText(bean.getTotalPerformance() + "元");
        // Both branches set an image source, so a recycled holder is always reassigned rather than
        // showing the previous customer's avatar.
        if (!TextUtils.isEmpty(bean.getShopCustomerHeader())) {
            Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + bean.getShopCustomerHeader());
            simpleDraweeView.setImageURI(uri);
        } else {
            simpleDraweeView.setImageURI("");
        }
    }
}
