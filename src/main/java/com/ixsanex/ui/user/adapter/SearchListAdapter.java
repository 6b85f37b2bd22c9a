/*
 * Shows bank search results in the same row layout as the bank list, always hiding the letter
 * header. A placeholder bean whose name is the no-data text shows a search image in place of a
 * bank icon. Taps report the shown name to the listener.
 */
package com.ixsanex.ui.user.adapter;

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
import com.ixsanex.logic.user.model.BankBean;
import com.ixsanex.util.Constants;

import java.util.List;

public class SearchListAdapter extends RecyclerviewBasicAdapter<BankBean> {
    private OptListener optListener;
    private Context context;

    public SearchListAdapter(Context context, List datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, final BankBean bankBean, int position) {
        LinearLayout ll_initials = (LinearLayout) holder.getView(R.id.ll_initials);
        TextView tv_initials = (TextView) holder.getView(R.id.tv_initials);
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) holder.getView(R.id.simpleDraweeView);
        ImageView iv_search = (ImageView) holder.getView(R.id.iv_search);
        final TextView tv_bank = (TextView) holder.getView(R.id.tv_bank);
        LinearLayout ll_bank = (LinearLayout) holder.getView(R.id.ll_bank);
        // 搜索结果不显示首字母
        ll_initials.setVisibility(View.GONE);

        // Only a bean whose name is exactly the literal "没有数据" ("no data") counts as the
        // placeholder, so the caller must insert such a bean for the empty-result image to appear.
        if ("没有数据".equals(bankBean.getName())) {
            iv_search.setVisibility(View.VISIBLE);
            simpleDraweeView.setVisibility(View.GONE);
        } else {
            // The icon path is resolved against the picture host as in the bank list; an empty
            // icon clears the image with a null Uri.
            if (!TextUtils.isEmpty(bankBean.getIcon())) {
                Uri uri = Uri.parse( Constants.IP_PORT_DEFAULT_PICTURE +bankBean.getIcon());
                simpleDraweeView.setImageURI(uri);
            } else {
                simpleDraweeView.setImageURI((Uri) null);
            }
            // Both visibilities are set in each branch, so a recycled row that switches between
            // placeholder and result shows only the right image.
            iv_search.setVisibility(View.GONE);
            simpleDraweeView.setVisibility(View.VISIBLE);
        }
        tv_bank.setText(bankBean.getName());

        ll_bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The placeholder row is clickable too, so the listener receives the no-data text
                // and must tell it apart from a bank name.
                optListener.onOptClick(v, tv_bank.getText());
            }
        });
    }
}
