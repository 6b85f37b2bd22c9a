/*
 * Binds each stored-value card item on the checkout screen to a row. The row shows the project
 * name, the quantity, an optional picture and the amount. The picture URL is the shared base from
 * Constants followed by the item's path.
 */
package com.ixsanex.ui.buyer.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.logic.buy.model.AddXiaoFeiProjectModelChuZhiKa;
import com.ixsanex.util.Constants;

import java.util.List;

/**
 * @desc 结算--》充值卡适配器
 */

public class JieSuanChuZhiKaAdapter extends RecyclerviewBasicAdapter<AddXiaoFeiProjectModelChuZhiKa> {
    public JieSuanChuZhiKaAdapter(Context context, List<AddXiaoFeiProjectModelChuZhiKa> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, AddXiaoFeiProjectModelChuZhiKa bean, int position) {
        TextView tv_name = holder.getView(R.id.tv_name);
        tv_name.setText(bean.getProName());
        SimpleDraweeView simpleDraweeView = holder.getView(R.id.simpleDraweeView);
        TextView tv_count = holder.getView(R.id.tv_count);
        // The count is prefixed with "x", so a count of 3 reads "x3".
        tv_count.setText("x" + bean.getCount());

        // When the path is empty, no image call is made for this row.
        if (!TextUtils.isEmpty(bean.getProPath())) {
            Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + bean.getProPath());
            simpleDraweeView.setImageURI(uri);
        }
        TextView tv_money = holder.getView(R.id.tv_money);
        // The amount is printed as the getter returns it after a yuan sign, so 12.5 reads "¥12.5".
        tv_money.setText("¥" + bean.getMoney());
    }
}
