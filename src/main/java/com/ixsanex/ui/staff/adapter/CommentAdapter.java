/*
 * Binds one CommentBean per RecyclerView row through the base adapter's convert callback. The
 * customer name fills both the customer and commenter text views, and the time and content are
 * copied as the bean returns them. The customer header path becomes an image URI. The rating bar
 * is always set to five stars, and the looked-up score view is never written.
 */
package com.ixsanex.ui.staff.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.logic.staff.model.CommentBean;
import com.ixsanex.ui.staff.view.ratingbar.RatingBar;
import com.ixsanex.util.Constants;

import java.util.List;

public class CommentAdapter extends RecyclerviewBasicAdapter<CommentBean> {

    public CommentAdapter(Context context, List<CommentBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }


    @Override
    public void convert(ViewHolder holder, final CommentBean commentBean, int position) {
        TextView tv_customer_name = holder.getView(R.id.tv_customer_name);

        TextView tvName = holder.getView(R.id.tv_commenter_name);
        SimpleDraweeView simpleDraweeView = holder.getView(R.id.simpleDraweeView);

        TextView tvTime = holder.getView(R.id.tv_comment_time);
        TextView tvContent = holder.getView(R.id.tv_comment_content);

        RatingBar ratingBar = holder.getView(R.id.ratingbar);
        TextView tv_score = holder.getView(R.id.tv_score);

       // Fixed at five stars for every row; no field of the bean feeds the rating.
       ratingBar.setStar(5f);
        tv_customer_name.setText(commentBean.getCustomerName());
        tvName.setText(commentBean.getCustomerName());
        tvTime.setText(commentBean.getCommentTime());
        tvContent.setText(commentBean.getContent());
        // Header paths are relative to Constants.IP_PORT_DEFAULT_PICTURE; an empty path clears the
        // image view.
        String path = commentBean.getCustomerHeader();
        // Both branches set the image because rows are recycled; without the else branch a row
        // with no header would keep the previous row's picture.
        if (!TextUtils.isEmpty(path)) {
            Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + path);
            simpleDraweeView.setImageURI(uri);
        } else {
            simpleDraweeView.setImageURI((Uri) null);
        }

    }
}
