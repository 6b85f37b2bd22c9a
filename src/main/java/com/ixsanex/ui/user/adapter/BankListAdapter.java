/*
 * Fills bank list rows with an optional initial-letter header, an icon loaded from the picture
 * host and the bank name, and reports taps with the shown name. getPositionForSection scans the
 * same data source for the first row of a given letter, so an index control can jump into the
 * list.
 */
package com.ixsanex.ui.user.adapter;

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
import com.ixsanex.logic.user.model.BankBean;
import com.ixsanex.util.Constants;

import java.util.List;

public class BankListAdapter extends RecyclerviewBasicAdapter<BankBean> {
    /**
     * Called with the tapped view and the bank name text as a CharSequence, not with the BankBean
     * itself.
     */
    private OptListener optListener;

    public BankListAdapter(Context context, List datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, final BankBean bankBean, int position) {
        LinearLayout ll_initials = (LinearLayout) holder.getView(R.id.ll_initials);
        TextView tv_initials = (TextView) holder.getView(R.id.tv_initials);
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) holder.getView(R.id.simpleDraweeView);
        final TextView tv_bank = (TextView) holder.getView(R.id.tv_bank);
        LinearLayout ll_bank = (LinearLayout) holder.getView(R.id.ll_bank);
        // 显示银行首字母
        if (bankBean.isShowLetter()) {
            ll_initials.setVisibility(View.VISIBLE);
            tv_initials.setText(bankBean.getSortLetters());
        } else {
            ll_initials.setVisibility(View.GONE);
        }
        tv_initials.setText(bankBean.getSortLetters());

        // The icon is a relative path appended to Constants.IP_PORT_DEFAULT_PICTURE. An empty icon
        // passes a null Uri so a recycled row drops the image it showed for another bank.
        if (!TextUtils.isEmpty(bankBean.getIcon())) {
            Uri uri = Uri.parse( Constants.IP_PORT_DEFAULT_PICTURE +bankBean.getIcon());
            simpleDraweeView.setImageURI(uri);
        } else {
            simpleDraweeView.setImageURI((Uri) null);
        }
        tv_bank.setText(bankBean.getName());

        ll_bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is read from the text view when the tap happens; it holds
                // bankBean.getName(), set above.
                optListener.onOptClick(v, tv_bank.getText());
            }
        });
    }


    /**
     * 根据首字母的char值获取该分类第一次出现的位置，没有则返回-1
     */
    public int getPositionForSection(int section) {
        // This is a linear scan where the first match wins, so it costs one pass over the data for
        // each lookup.
        for (int i = 0; i < getDataSource().size(); i++) {
            String sortStr = getDataSource().get(i).getSortLetters();
            // Every sort-letters value must be non-null and non-empty, or toUpperCase or charAt(0)
            // throws.
            char firstChar = sortStr.toUpperCase().charAt(0);
            // The char is compared with section by its code. For example, section 66 ('B') matches
            // a stored "b" after upper-casing and returns that row's index.
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }
}
