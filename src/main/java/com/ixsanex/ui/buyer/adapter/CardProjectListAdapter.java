/*
 * Binds project tiles for a picking screen, each with a name, an image and a selection mark. A
 * project flagged old shows the selected-state text in place of the check icon. Any other project
 * shows a red or gray check icon depending on its current state. Taps on the state area report the
 * row position to the OptListener.
 */
package com.ixsanex.ui.buyer.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.project.model.ProjectBean;
import com.ixsanex.util.Constants;

import java.util.List;

public class CardProjectListAdapter extends RecyclerviewBasicAdapter<ProjectBean> {
    private OptListener optListener;

    public CardProjectListAdapter(Context context, List<ProjectBean> datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, ProjectBean bean, final int position) {
        SimpleDraweeView simpleDraweeView = holder.getView(R.id.simpleDraweeView);

        LinearLayout linear_state = holder.getView(R.id.linear_state);
        TextView tv_pro_name = holder.getView(R.id.tv_pro_name);
        TextView tv_select_state = holder.getView(R.id.tv_select_state);
        ImageView iv_check = holder.getView(R.id.iv_check);
        tv_pro_name.setText(bean.getProjectName());
        // The image URL is built even when the file path is empty or null, because this adapter
        // has no empty-path branch like the customer adapters do.
        Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + bean.getFilePath());
        simpleDraweeView.setImageURI(uri);
        boolean old = bean.isOld();
        boolean nowState = bean.isNowState();
        // The old flag takes precedence: for an old project nowState is not consulted at all.
        if (old) {
            iv_check.setBackgroundResource(R.drawable.check_red);
            tv_select_state.setVisibility(View.VISIBLE);
            iv_check.setVisibility(View.GONE);
        } else {
            tv_select_state.setVisibility(View.GONE);
            iv_check.setVisibility(View.VISIBLE);
            // The icon is recomputed from the bean on each bind, so a toggle becomes visible only
            // after the bean is updated and the row is rebound.
            if (nowState) {
                iv_check.setBackgroundResource(R.drawable.check_red);
            } else {
                iv_check.setBackgroundResource(R.drawable.check_gray);
            }
        }

        linear_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when this row was bound.
                optListener.onOptClick(v, position);
            }
        });
    }
}
