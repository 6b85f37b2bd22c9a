/*
 * Shows project names as tappable text and passes each tap and its bean to the listener. On every
 * bind it forces the text view's width to the value given to the constructor, so all rows share
 * that width.
 */
package com.ixsanex.ui.buyer.adapter.card;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.project.model.ProjectBean;

import java.util.List;

public class PopupProAdapter extends RecyclerviewBasicAdapter<ProjectBean> {

    private OptListener optListener;
    private int width;
    private int height;

    public PopupProAdapter(Context context, List<ProjectBean> datas, int layoutId, OptListener optListener, int width, int height) {
        super(context, datas, layoutId);
        this.optListener = optListener;
        this.width = width;
        this.height = height;

    }

    @Override
    public void convert(ViewHolder holder, final ProjectBean bean, int i) {
        TextView textView = (TextView) holder.getView(R.id.tv_date);
        textView.setText(bean.getProjectName());
        // The cast requires the text view to sit directly in a LinearLayout; another parent would
        // throw ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();

        // The width is a layout value in pixels and is set again on every bind, so recycled rows
        // cannot keep an old width.
        layoutParams.width = width;
        textView.setLayoutParams(layoutParams);

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, bean);

            }
        });
    }
}
