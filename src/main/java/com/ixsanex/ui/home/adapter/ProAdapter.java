/*
 * Lists project names, one per row, each with an icon at R.id.iv_del. Tapping that icon reports
 * the row's adapter position to the OptListener. What happens next is left to the caller.
 */
package com.ixsanex.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.project.model.ProjectBean;

import java.util.List;

public class ProAdapter extends RecyclerviewBasicAdapter<ProjectBean> {
    private int select = -1;
    /**
     * Callback for icon taps. It must be non-null when an icon is tapped.
     */
    private OptListener optListener;
    public ProAdapter(Context context, List<ProjectBean> datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener=optListener;
    }

    @Override
    public void convert(ViewHolder holder, final ProjectBean projectBean, final int position) {
        ImageView iv=holder.getView(R.id.iv_del);
        TextView tv_info=holder.getView(R.id.tv_txt);
        tv_info.setText(projectBean.getProjectName());;
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured at bind time. Each rebind installs a fresh
                // listener, so it stays current.
                optListener.onOptClick(view, position);
            }
        });

    }
}
