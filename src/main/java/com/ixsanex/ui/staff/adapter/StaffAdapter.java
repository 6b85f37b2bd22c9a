/*
 * Binds staff rows that show the name with the shop, the level as stars and a number, an avatar,
 * the order count and an optional selection box. The public showSide flag decides whether the box
 * is shown, and each bean's selected state picks its image. The adapter itself never changes the
 * selection. Two kinds of click go to the same OptListener: the details area passes the StaffBean
 * and the box passes the row position, so the listener can tell them apart by argument.
 */
package com.ixsanex.ui.staff.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.staff.model.StaffBean;
import com.ixsanex.ui.staff.view.ratingbar.RatingBar;
import com.ixsanex.util.Constants;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 员工的adapter
 */

public class StaffAdapter extends RecyclerviewBasicAdapter<StaffBean> {

    /**
     * Read on each bind; after changing it, rows must be rebound before the box appears or
     * disappears.
     */
    public boolean showSide = false;
    private OptListener optListener;
    private EventBus eventBus;

    public StaffAdapter(Context context, List<StaffBean> datas, int layoutId
            , EventBus eventBus, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
        this.eventBus = eventBus;
    }

    @Override
    public void convert(ViewHolder holder, final StaffBean staff, final int position) {

        ImageView smoothCheckBox = holder.getView(R.id.smoothCheckBox);
        LinearLayout ll_staff_details = holder.getView(R.id.ll_staff_details);
        TextView tvName = holder.getView(R.id.tv_name);
        RatingBar ratingBar = holder.getView(R.id.ratingbar);
        SimpleDraweeView simpleDraweeView = holder.getView(R.id.simpleDraweeView);
        TextView tv_score = holder.getView(R.id.tv_score);
        TextView tv_count = holder.getView(R.id.tv_count);

        // Whether or not a short name is set, the text depends only on the name. An empty name
        // shows a fixed placeholder; otherwise the name and shop name appear as "N(S)".
        if (TextUtils.isEmpty(staff.getShortName())) {
            if (TextUtils.isEmpty(staff.getName())) {
                tvName.setText("暂无设置姓名");
            } else {
                tvName.setText(staff.getName() + "(" + staff.getShopName() + ")");
            }
        } else {
            if (TextUtils.isEmpty(staff.getName())) {
                tvName.setText("暂无设置姓名");
            } else {
                tvName.setText(staff.getName()+ "(" + staff.getShopName() + ")");
            }
        }


        String level =   staff.getLevel();   //获取等级
        if (!TextUtils.isEmpty(level)) {
            // A non-numeric level makes Integer.valueOf throw NumberFormatException. An empty
            // level clears the score and sets zero stars.
            int grade = Integer.valueOf(level) ;
            tv_score.setText(String.valueOf(grade));
            ratingBar.setStar(grade);
        } else {
            tv_score.setText("");
            ratingBar.setStar(0);
        }


        String path = staff.getHeader();
        if (!TextUtils.isEmpty(path)) {
            Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + path);
            simpleDraweeView.setImageURI(uri);
        } else {
            // An empty header path shows the bundled default picture instead of clearing the view.
            simpleDraweeView.setImageResource(R.drawable.default_pic);
        }

        tv_count.setText("服务过: " + String.valueOf(staff.getOrderCount()));

        ll_staff_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view, staff);
            }
        });

        if (showSide) {
            smoothCheckBox.setVisibility(View.VISIBLE);
        } else {
            smoothCheckBox.setVisibility(View.GONE);
        }

        boolean checkBoxSelect = staff.isSelected();
        Log.i("fdsfdfdfd", "convert: " + position + "---" + checkBoxSelect);
        // Both cases set a background, because rows are recycled and would otherwise keep the
        // previous staff member's checkbox image.
        if (checkBoxSelect) {
            smoothCheckBox.setBackgroundResource(R.drawable.check_yes_new);
        } else {
            smoothCheckBox.setBackgroundResource(R.drawable.check_yes_no);
        }
        smoothCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the position is reported; toggling isSelected and redrawing the row happen
                // outside this adapter.
                optListener.onOptClick(view, position);
            }
        });
    }

    public boolean isShowSide() {
        return showSide;
    }

    public void setShowSide(boolean showSide) {
        this.showSide = showSide;
    }
}
