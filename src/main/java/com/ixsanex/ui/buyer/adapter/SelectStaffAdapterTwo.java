/*
 * Shows the same staff row as SelectStaffAdapter, for StaffBean2 items: star rating, name, avatar,
 * served-order count and a check image taken from isSelected. It does not toggle the selection
 * itself. A tap only reports the row position to the OptListener, so the check image changes only
 * after the bean's flag is updated and the rows are bound again.
 */
package com.ixsanex.ui.buyer.adapter;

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
import com.ixsanex.logic.staff.model.StaffBean2;
import com.ixsanex.ui.staff.view.ratingbar.RatingBar;
import com.ixsanex.util.Constants;

import java.util.List;

/**
 * @Desc 选择员工
 */

public class SelectStaffAdapterTwo extends RecyclerviewBasicAdapter<StaffBean2> {
    private OptListener optListener;

    public SelectStaffAdapterTwo(Context context, List<StaffBean2> datas, int layoutId, OptListener optListener){
        super(context, datas, layoutId);
        this.optListener=optListener;
    }

    @Override
    public void convert(ViewHolder holder, final StaffBean2 staff, final int position){
        LinearLayout ll_selected = (LinearLayout) holder.getView(R.id.ll_selected);
        ImageView smoothCheckBox = (ImageView) holder.getView(R.id.image);
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        RatingBar ratingBar = (RatingBar) holder.getView(R.id.ratingbar);
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) holder.getView(R.id.simpleDraweeView);
        TextView tv_count = (TextView) holder.getView(R.id.tv_count);

        String level = staff.getLevel();
        if(!TextUtils.isEmpty(level)){
            // level must be integer text, or this throws NumberFormatException. An empty level
            // shows no stars.
            int grade = Integer.valueOf(level);
            ratingBar.setStar(grade);
        }else{
            ratingBar.setStar(0);
        }

        // Whatever the short name holds, the full name is shown when present, and otherwise the
        // placeholder 暂无设置姓名.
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
        // A non-empty header is appended to the Constants.IP_PORT_DEFAULT_PICTURE prefix.
        // Otherwise an empty-string URI is set, so a recycled view always gets a new image source.
        if(!TextUtils.isEmpty(path)){
            Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE +path);
            simpleDraweeView.setImageURI(uri);
        }else{
            Uri uri = Uri.parse("");
            simpleDraweeView.setImageURI(uri);
        }
        // An order count of 3, for example, shows as 服务过: 3次.
        tv_count.setText("服务过: "+String.valueOf(staff.getOrderCount())+"次");

        // Both cases set the image, so a recycled row shows only its own bean's selection.
        boolean checkBoxSelect=staff.isSelected();
        if(checkBoxSelect){
            smoothCheckBox.setBackgroundResource(R.drawable.check_yes_new);
        }else{
            smoothCheckBox.setBackgroundResource(R.drawable.check_yes_no);
        }

        // The position is captured when the row is bound. The listener is expected to use it to
        // find the StaffBean2 in the data list.
        ll_selected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view,position);
            }
        });
    }
}
