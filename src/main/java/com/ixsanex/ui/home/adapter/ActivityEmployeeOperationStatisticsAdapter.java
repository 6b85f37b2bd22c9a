/*
 * Fills each row of a sold-project statistics list from a SalesProjectDetailBean. A row shows the
 * name, the unit price, the minutes per session, the order count after an X, and the project
 * picture. The picture loads through the caller's Glide request manager with the same placeholder
 * and error image as the activity details rows.
 */
package com.ixsanex.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.staff.model.SalesProjectDetailBean;
import com.ixsanex.util.Constants;

import java.util.List;

public class ActivityEmployeeOperationStatisticsAdapter extends RecyclerviewBasicAdapter<SalesProjectDetailBean> {

    private OptListener optListener;
    private RequestManager glideRequestManager;

    /**
     * The listener comes before the request manager here, the reverse of ActivityDetailsAdapter.
     * Swapping the arguments between the two adapters fails to compile because their types differ.
     */
    public ActivityEmployeeOperationStatisticsAdapter(Context context, List<SalesProjectDetailBean> datas, int layoutId, OptListener optListener, RequestManager requestManager) {
        super(context, datas, layoutId);
        this.optListener = optListener;
        this.glideRequestManager = requestManager;
    }

    @Override
    public void convert(ViewHolder holder, SalesProjectDetailBean salesProjectDetailBean, final int position) {

        ImageView roundcircleimageview = holder.getView(R.id.roundcircleimageview);
        TextView tv_shop_name = holder.getView(R.id.tv_shop_name);
        TextView tv_price_one = holder.getView(R.id.tv_price_one);//单价
        TextView tv_time = holder.getView(R.id.tv_time);//时间
        TextView tv_number = holder.getView(R.id.tv_number);//数量

        tv_shop_name.setText(salesProjectDetailBean.getProjectName());//名称
        tv_price_one.setText("¥" + salesProjectDetailBean.getUnitPrice() + "元/次");//活动单价
        tv_time.setText(salesProjectDetailBean.getDuration() + "分钟/次");//时间
        // An order count of 3 shows as X3.
        tv_number.setText("X"+salesProjectDetailBean.getOrderCount());//数量

        String path = salesProjectDetailBean.getFilePath();
        // The file path is appended to the picture prefix unchecked. The default picture covers
        // both the loading time and a failed load.
        glideRequestManager.load(Constants.IP_PORT_DEFAULT_PICTURE + path)
                .centerCrop()
                .dontAnimate()
                .thumbnail(0.5f)
                .placeholder(R.drawable.default_pic2)
                .error(R.drawable.default_pic2)
                .into(roundcircleimageview);
    }
}
