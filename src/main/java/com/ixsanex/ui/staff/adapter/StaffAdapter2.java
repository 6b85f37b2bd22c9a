/*
 * Binds staff rows like the other staff adapters but shows the name alone, with no shop name or
 * score number, and appends 次 to the order count. The level drives only the rating bar, and the
 * avatar comes from the header path. showSide and each bean's selected flag drive the optional
 * check box. Detail taps send the StaffBean and check box taps send the row position to the one
 * OptListener.
 */
package com.ixsanex.ui.staff.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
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

public class StaffAdapter2 extends RecyclerviewBasicAdapter<StaffBean> {

    /**
     * Public and read only at bind time, so flipping it takes effect on rows bound afterwards.
     */
    public boolean showSide = false;
    private OptListener optListener;
    private EventBus eventBus;

    public StaffAdapter2(Context context, List<StaffBean> datas, int layoutId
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
        TextView tv_count = holder.getView(R.id.tv_count);

        // Level must be integer text, or Integer.valueOf throws. An empty level shows no stars.
        String level = staff.getLevel();   //获取等级
        if (!TextUtils.isEmpty(level)) {
            int grade = Integer.valueOf(level);
            ratingBar.setStar(grade);
        } else {
            ratingBar.setStar(0);
        }

        // Both branches give the same result: the placeholder when the name is empty, otherwise
        // the name by itself. The short name does not change the text.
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

        String path = staff.getHeader();
        if (!TextUtils.isEmpty(path)) {
            Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + path);
            simpleDraweeView.setImageURI(uri);
        } else {
            // With no header path, an empty string is passed instead of a default image resource.
            simpleDraweeView.setImageURI("");
        }

        // For an order count of 3 this shows "服务过: 3次".
        tv_count.setText("服务过: " + String.valueOf(staff.getOrderCount())+"次");

        // A new listener is attached on every bind, so the captured staff always matches the row
        // currently shown.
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
        // Setting the background in both cases keeps a recycled row from showing the previous
        // bean's selection.
        if (checkBoxSelect) {
            smoothCheckBox.setBackgroundResource(R.drawable.check_yes_new);
        } else {
            smoothCheckBox.setBackgroundResource(R.drawable.check_yes_no);
        }
        smoothCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only reports the position; the bean's selected flag is not changed here.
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
