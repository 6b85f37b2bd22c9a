/*
 * Binds staff rows that show the name, the level as both stars and a number, an avatar and the
 * served count, with no selection box. Each row is filled from its own StaffBean, with fallbacks
 * for an empty name, level or header path. Taps on the details area pass the row's StaffBean to
 * the OptListener.
 */
package com.ixsanex.ui.staff.adapter;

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
import com.ixsanex.logic.staff.model.StaffBean;
import com.ixsanex.ui.staff.view.ratingbar.RatingBar;
import com.ixsanex.util.Constants;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 员工的adapter
 */

public class StaffAdapterNew extends RecyclerviewBasicAdapter<StaffBean> {

    public boolean showSide = false;
    private OptListener optListener;
    private EventBus eventBus;

    public StaffAdapterNew(Context context, List<StaffBean> datas, int layoutId
            , EventBus eventBus, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
        this.eventBus = eventBus;
    }

    @Override
    public void convert(ViewHolder holder, final StaffBean staff, final int position) {

        LinearLayout ll_staff_details = holder.getView(R.id.ll_staff_details);
        TextView tvName = holder.getView(R.id.tv_name);
        RatingBar ratingBar = holder.getView(R.id.ratingbar);
        SimpleDraweeView simpleDraweeView = holder.getView(R.id.simpleDraweeView);
        TextView tv_score = holder.getView(R.id.tv_score);
        TextView tv_count = holder.getView(R.id.tv_count);

        // The short-name check does not change the outcome: an empty name shows the placeholder,
        // and any other name is shown alone without the shop.
        if (TextUtils.isEmpty(staff.getShortName())) {
            if (TextUtils.isEmpty(staff.getName())) {
                tvName.setText("暂无设置姓名");
            } else {
                tvName.setText(staff.getName());
            }
        } else {
            if (TextUtils.isEmpty(staff.getName())) {
                tvName.setText("暂无设置姓名");
            } else {
                tvName.setText(staff.getName());
            }
        }

        String level =   staff.getLevel();   //获取等级
        if (!TextUtils.isEmpty(level)) {
            // Level text "4" sets the score text to 4 and passes 4 to setStar. Text that is not an
            // integer throws NumberFormatException.
            int grade = Integer.valueOf(level);
            tv_score.setText(String.valueOf(grade));
            ratingBar.setStar(grade);
        } else {
            // An empty level clears the score text and sets zero, so a recycled row drops the
            // previous value.
            tv_score.setText("");
            ratingBar.setStar(0);
        }


        String path = staff.getHeader();
        if (!TextUtils.isEmpty(path)) {
            Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + path);
            simpleDraweeView.setImageURI(uri);
        } else {
            // Falls back to the bundled default picture when no header path is set.
            simpleDraweeView.setImageResource(R.drawable.default_pic);
        }

        // The count is turned into text with String.valueOf and placed between the 服务过 prefix and
        // the 次 suffix.
        tv_count.setText("服务过: " + String.valueOf(staff.getOrderCount())+"次");

        ll_staff_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener receives the bean, not the position, so it does not depend on the
                // row index at tap time.
                optListener.onOptClick(view, staff);
            }
        });

    }

}
