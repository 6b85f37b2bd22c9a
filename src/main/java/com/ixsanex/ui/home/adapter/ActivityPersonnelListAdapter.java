/*
 * Binds staff taking part in an activity into list rows. A row shows the name, the comment count,
 * a star rating from the level, an avatar, and the service and customer-gain counts. A tap on a
 * row is passed to the listener together with the row's position.
 */
package com.ixsanex.ui.home.adapter;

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
import com.ixsanex.logic.home.model.ActivityPersonnelListBean;
import com.ixsanex.ui.staff.view.ratingbar.RatingBar;
import com.ixsanex.util.Constants;

import java.util.List;

public class ActivityPersonnelListAdapter extends RecyclerviewBasicAdapter<ActivityPersonnelListBean> {
    private OptListener optListener;

    public ActivityPersonnelListAdapter(Context context, List<ActivityPersonnelListBean> datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, ActivityPersonnelListBean bean, final int position) {
        LinearLayout ll_lay = holder.getView(R.id.ll_lay);
        TextView tvName = holder.getView(R.id.tv_name);
        RatingBar ratingBar = holder.getView(R.id.ratingbar);
        SimpleDraweeView simpleDraweeView = holder.getView(R.id.simpleDraweeView);
        TextView tv_score = holder.getView(R.id.tv_score);
        TextView tv_count = holder.getView(R.id.tv_count);
        TextView tv_tuoke = holder.getView(R.id.tv_tuoke);

        tvName.setText(bean.getName());
        // The score field shows the comment count, set as text.
        tv_score.setText(bean.getCommentCount());
        String level = bean.getLevel();
        // Level must parse as an integer and is used directly as the star count. An empty level
        // shows no stars.
        if (!TextUtils.isEmpty(level)) {
            // Integer.valueOf throws NumberFormatException on a non-numeric level, so the level
            // must be digits such as 4, which shows four stars.
            int valve = Integer.valueOf(level);
            ratingBar.setStar(valve);
        } else {
            ratingBar.setStar(0);
        }
        String path = bean.getHeader();
        // With no header path the avatar is cleared.
        if (!TextUtils.isEmpty(path)) {
            // The avatar address is the shared picture prefix followed by the header path.
            Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + path);
            simpleDraweeView.setImageURI(uri);
        } else {
            simpleDraweeView.setImageURI((Uri) null);
        }
        // An order count of 12 reads 服务过: 12次, and the line below reads 拓客 followed by the
        // generalize count and 次.
        tv_count.setText("服务过: " + bean.getOrderCount() + "次");
        tv_tuoke.setText("拓客" + bean.getGeneralizeCount() + "次");
        ll_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when this row was bound.
                optListener.onOptClick(v, position);
            }
        });
    }
}
