/*
 * Binds ShopAmountList.RowsBean entries into detail rows showing the creation date, staff name,
 * project name, customer name and a customer avatar loaded through Fresco's SimpleDraweeView.
 * ShopAmountListAdapter uses it as the adapter for the nested list inside each per-day row.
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
import com.ixsanex.logic.home.model.ShopAmountList;
import com.ixsanex.util.Constants;

import java.util.List;

public class MonthRecycleAdapter extends RecyclerviewBasicAdapter<ShopAmountList.RowsBean> {

  public MonthRecycleAdapter(Context ctx, List<ShopAmountList.RowsBean> datas, int layoutId) {
    super(ctx, datas, layoutId);
  }

  @Override public void convert(ViewHolder holder, final ShopAmountList.RowsBean bean, int position) {
    TextView tv1 = (TextView) holder.getView(R.id.tv1);
    TextView tv2 = (TextView) holder.getView(R.id.tv2);
    TextView tv3 = (TextView) holder.getView(R.id.tv3);
    TextView tv4 = (TextView) holder.getView(R.id.tv4);
    SimpleDraweeView simpleDraweeView=(SimpleDraweeView)holder.getView(R.id.simpleDraweeView);
    // The empty-string prefix converts the date value to a String before it is passed to setText.
    tv1.setText(""+bean.getCreateDate());
    tv2.setText(bean.getPersonnelName());
    tv3.setText(bean.getProjectName());
    tv4.setText(bean.getShopCustomerName());

    // The header is a relative path appended to Constants.IP_PORT_DEFAULT_PICTURE. Both branches
    // set an image source, so a recycled view is always given a new one instead of keeping the
    // previous customer's avatar.
    if (!TextUtils.isEmpty(bean.getShopCustomerHeader())) {
      Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + bean.getShopCustomerHeader());
      simpleDraweeView.setImageURI(uri);
    } else {
      simpleDraweeView.setImageURI("");
    }
  }
}
