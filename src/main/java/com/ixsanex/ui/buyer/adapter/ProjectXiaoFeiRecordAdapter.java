/*
 * Fills one consumption-record row with the project name, the staff member's name and the creation
 * time as given. It also loads the staff member's avatar into a Fresco SimpleDraweeView.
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
import com.ixsanex.logic.buy.model.CusContBean;
import com.ixsanex.util.Constants;

import java.util.List;

public class ProjectXiaoFeiRecordAdapter extends RecyclerviewBasicAdapter<CusContBean>{

    public ProjectXiaoFeiRecordAdapter(Context context, List<CusContBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, CusContBean bean, int position) {
        TextView textView1 = (TextView) holder.getView(R.id.tv1);
        TextView textView2 = (TextView) holder.getView(R.id.tv2);
        TextView textView3 = (TextView) holder.getView(R.id.tv3);
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) holder.getView(R.id.simpleDraweeView);
        TextView view = (TextView) holder.getView(R.id.tv4);
        textView1.setText(bean.getProjectName());
        textView2.setText(bean.getPersonnelName());
        textView3.setText(bean.getCreateTime());

        String path = bean.getPersonnelHeader();
        // A non-empty header path is appended to the Constants.IP_PORT_DEFAULT_PICTURE prefix to
        // form the image URI. A null or empty path shows the bundled default_pic drawable instead,
        // so both cases replace whatever a recycled view showed before.
        if (!TextUtils.isEmpty(path)) {
            Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + path);
            simpleDraweeView.setImageURI(uri);
        } else {
            simpleDraweeView.setImageResource(R.drawable.default_pic);
        }
    }
}
