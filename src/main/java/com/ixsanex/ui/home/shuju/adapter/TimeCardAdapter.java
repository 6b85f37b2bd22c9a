/*
 * Binds Row2 beans into time-card record rows showing the creation time, record type, staff name,
 * project name and record price in 元. Each row also shows the staff member's avatar, loaded by
 * Fresco from Constants.IP_PORT_DEFAULT_PICTURE joined with the header path.
 */
package com.ixsanex.ui.home.shuju.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicPageAdapterTwo;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.home.model.Row2;
import com.ixsanex.util.Constants;

import java.util.List;

public class TimeCardAdapter extends RecyclerviewBasicPageAdapterTwo<Row2> {
    private RequestManager glideRequestManager;

    private OptListener optListener;
    /**
     * Accepts a raw List, which passes unchecked to the generic base class. Its elements must be
     * Row2, because convert receives them typed as Row2.
     */
    public TimeCardAdapter(Context ctx, List datas, int layoutId, RequestManager glideRequestManager,
                           OptListener optListener) {
        super(ctx, datas, layoutId);
        this.optListener=optListener;
        this.glideRequestManager=glideRequestManager;
    }

    @Override
    public void convert(ViewHolder holder, final Row2 bean, int position) {
        SimpleDraweeView simpleDraweeView=(SimpleDraweeView)holder.getView(R.id.simpleDraweeView);
        TextView tv1=(TextView)holder.getView(R.id.tv1);
        TextView tv2=(TextView)holder.getView(R.id.tv2);
        TextView tv3=(TextView)holder.getView(R.id.tv3);
        TextView tv4=(TextView)holder.getView(R.id.tv4);
        TextView tv5=(TextView)holder.getView(R.id.tv5);

        tv1.setText(bean.getCreateTime());
        tv2.setText(bean.getRecordTypeLabel());
        tv3.setText(bean.getPersonnelName());
        tv4.setText(bean.getProjectName());
        // The price is appended to 元 with no formatting, so 80 shows 80元.
        tv5.setText(bean.getRecordPrice()+"元");

        // Unlike the customer-avatar adapters, this one shows the staff member's header image
        // rather than the customer's.
        if (!TextUtils.isEmpty(bean.getPersonnelHeader())){
            Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + bean.getPersonnelHeader());
            simpleDraweeView.setImageURI(uri);
        } else {
            // The cast selects the setImageURI(Uri) overload, because a bare null would be
            // ambiguous with the String overload. The call still replaces a recycled holder's
            // image source.
            simpleDraweeView.setImageURI((Uri) null);
        }
    }
}
