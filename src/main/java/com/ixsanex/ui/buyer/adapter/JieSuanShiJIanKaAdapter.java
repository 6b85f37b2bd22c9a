/*
 * Binds each time-card CardBean on the checkout screen to a row showing the project name, the
 * added consumption count and an optional picture. The picture URL is built as the Constants
 * picture base followed by the bean's picture path.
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
import com.ixsanex.logic.buy.model.CardBean;
import com.ixsanex.util.Constants;

import java.util.List;

/**
 * @desc 结算--》时间卡适配器
 */

public class JieSuanShiJIanKaAdapter extends RecyclerviewBasicAdapter<CardBean> {
    public JieSuanShiJIanKaAdapter(Context context, List<CardBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, CardBean bean, int position) {
        TextView tv_name = holder.getView(R.id.tv_name);
        tv_name.setText(bean.getProjectName());
        SimpleDraweeView simpleDraweeView = holder.getView(R.id.simpleDraweeView);
        TextView tv_count = holder.getView(R.id.tv_count);
        // Concatenating with "" turns the count into text, because setText(int) would look the
        // number up as a string resource id.
        tv_count.setText(""+bean.getAddXiaoFeiCount());
        // An empty or null path skips the image call entirely.
        if (!TextUtils.isEmpty(bean.getProjectPicPath())) {
            Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + bean.getProjectPicPath());
            simpleDraweeView.setImageURI(uri);
        }
    }
}
