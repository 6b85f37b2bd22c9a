/*
 * Binds each CTStaffBean to a RecyclerView row, showing a star rating taken from its level, the
 * name, an avatar and how many orders the staff member has served. The avatar URL is the shared
 * picture base from Constants followed by the bean's header path. A remove icon appears only while
 * showSide is true. Tapping it writes the row's current adapter position into the bean and hands
 * the bean to the OptListener, which decides what happens next.
 */
package com.ixsanex.ui.buyer.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.buy.model.CTStaffBean;
import com.ixsanex.ui.staff.view.ratingbar.RatingBar;
import com.ixsanex.util.Constants;

import java.util.List;

/**
 * @desc 点名的adapter
 */

public class GracedStaffAdapter extends RecyclerviewBasicAdapter<CTStaffBean> {
    private OptListener optListener;
    /**
     * Controls the remove icon for every row. It can be read or written directly or through the
     * accessors below.
     */
    public boolean showSide = false;

    public GracedStaffAdapter(Context context, List<CTStaffBean> datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
    }


    public boolean isShowSide() {
        return showSide;
    }

    /**
     * Does not notify the adapter, so rows already on screen keep their old icon visibility until
     * they are bound again.
     */
    public void setShowSide(boolean showSide) {
        this.showSide = showSide;
    }

    @Override
    public void convert(ViewHolder holder, CTStaffBean ctStaffBean, int position) {

        TextView tvName = holder.getView(R.id.tv_name);
        RatingBar ratingBar = holder.getView(R.id.ratingbar);
        SimpleDraweeView simpleDraweeView = holder.getView(R.id.simpleDraweeView);
        TextView tv_count = holder.getView(R.id.tv_count);
        ImageView relieve = holder.getView(R.id.relieve);

        String level = ctStaffBean.getLevel();
        if (!TextUtils.isEmpty(level)) {
            // level must be an integer string when present. A null or empty level shows no
            // stars.
            int grade = Integer.valueOf(level);
            ratingBar.setStar(grade);
        } else {
            ratingBar.setStar(0);
        }
        tvName.setText(ctStaffBean.getName());
        String path = ctStaffBean.getHeader();
        if (!TextUtils.isEmpty(path)) {
            Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + path);
            simpleDraweeView.setImageURI(uri);
        } else {
            // Clears the image so that a recycled holder does not keep the previous staff member's
            // avatar.
            simpleDraweeView.setImageURI("");
        }
        tv_count.setText("服务过: " + ctStaffBean.getOrderCount() + "次");
        // Visibility is set in both directions because holders are reused between rows.
        if (showSide) {
            relieve.setVisibility(View.VISIBLE);
        } else {
            relieve.setVisibility(View.GONE);
        }
        relieve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not captured at bind time, so it
                // stays correct if rows have moved since this holder was bound.
                ctStaffBean.setPosition(holder.getAdapterPosition());
                optListener.onOptClick(v, ctStaffBean);
            }
        });
    }
}
