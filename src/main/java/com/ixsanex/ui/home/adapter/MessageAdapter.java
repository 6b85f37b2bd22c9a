/*
 * Binds MessageBean items to rows showing the title, creation time and summary. The whole row
 * container is the click target, and a tap passes the tapped view and the message to OptListener,
 * which decides what to open.
 */
package com.ixsanex.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.home.model.MessageBean;

import java.util.List;

public class MessageAdapter extends RecyclerviewBasicAdapter<MessageBean> {

    private OptListener optListener;

    public MessageAdapter(Context mContext, List datas, int layoutId, OptListener optListener) {
        super(mContext, datas, layoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, final MessageBean messageBean, int position) {
        LinearLayout ll_lay = holder.getView(R.id.ll_lay);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_content = holder.getView(R.id.tv_content);
        tv_title.setText(messageBean.getTitle());
        tv_time.setText(messageBean.getCreateTime());
        tv_content.setText(messageBean.getSummary());
        String img = messageBean.getFilePath();
        // Set on each bind, so a recycled row reports the message it now shows rather than an
        // earlier one.
        ll_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view, messageBean);
            }
        });
    }
}
