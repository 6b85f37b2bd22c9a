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
import com.ixsanex.logic.staff.model.StaffBean;
import com.ixsanex.ui.staff.view.ratingbar.RatingBar;
import com.ixsanex.util.Constants;

import java.util.List;

/**
 * Binds staff rows with a star rating, a name, a header image, a served count and a check image.
 * Tapping a row flips the staff bean's selected flag, rebinds just that row, and then passes the
 * bean to the OptListener. Because the flag is flipped first, the listener always sees the new
 * state.
 */
public class CustomerGracedStaffAdapter extends RecyclerviewBasicAdapter<StaffBean> {

    private OptListener optListener;

    public CustomerGracedStaffAdapter(Context context, List<StaffBean> datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
    }


    @Override
    public void convert(ViewHolder holder, final StaffBean staff, final int position) {
        LinearLayout ll_selected = holder.getView(R.id.ll_selected);
        final ImageView smoothCheckBox = holder.getView(R.id.image);
        TextView tvName = holder.getView(R.id.tv_name);
        RatingBar ratingBar = holder.getView(R.id.ratingbar);
        SimpleDraweeView simpleDraweeView = holder.getView(R.id.simpleDraweeView);

        TextView tv_count = holder.getView(R.id.tv_count);

        // 技能等级
        String level = staff.getLevel();
        if (!TextUtils.isEmpty(level)) {
            // The level must be a plain integer string; "3" gives three stars, while non-numeric
            // text throws NumberFormatException, and an empty or null level gives zero stars.
            int grade = Integer.valueOf(level);
            ratingBar.setStar(grade);
        } else {
            ratingBar.setStar(0);
        }
        // 名字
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
        // 头像
        String path = staff.getHeader();
        if (!TextUtils.isEmpty(path)) {
            Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + path);
            simpleDraweeView.setImageURI(uri);
        } else {
            // An empty Uri clears the picture left over from a recycled row.
            Uri uri = Uri.parse("");
            simpleDraweeView.setImageURI(uri);

        }
        // The order count is printed as returned, e.g. 7 gives "服务过: 7次".
        tv_count.setText("服务过: " + staff.getOrderCount() + "次");

        boolean checkBoxSelect = staff.isSelected();
        if (checkBoxSelect) {
            smoothCheckBox.setBackgroundResource(R.drawable.check_yes_new);
        } else {
            smoothCheckBox.setBackgroundResource(R.drawable.check_yes_no);
        }
        ll_selected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Reads the flag at click time rather than at bind time, so repeated taps
                // alternate between selected and not.
                boolean checkBoxSelect = staff.isSelected();
                if (checkBoxSelect) {
                    staff.setSelected(false);
                } else {
                    staff.setSelected(true);
                }
                // Only this row is redrawn; the position is the one captured when the row was
                // bound.
                notifyItem(position);
                optListener.onOptClick(view, staff);
            }
        });
    }
}
