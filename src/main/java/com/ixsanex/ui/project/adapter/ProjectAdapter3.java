/*
 * Binds ProjectBean items to rows with a Glide-loaded picture, name, unit price, duration and
 * course price, and an iv_edit image used as a check mark. Selection is kept inside the adapter.
 * Tapping the image flips the bean's select flag and rebinds every row, so the drawable matches
 * the new state.
 */
package com.ixsanex.ui.project.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.project.model.ProjectBean;
import com.ixsanex.util.Constants;

import java.util.List;

public class ProjectAdapter3 extends RecyclerviewBasicAdapter<ProjectBean> {
    private OptListener optListener;
    private RequestManager glideRequestManager;

    public ProjectAdapter3(Context context, List datas, int layoutId, RequestManager glideRequestManager,OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
        this.glideRequestManager = glideRequestManager;
    }


    @Override
    public void convert(ViewHolder holder, final ProjectBean projectBean, int position) {
        LinearLayout llLay = holder.getView(R.id.ll_lay);
        ImageView roundcircleimageview = holder.getView(R.id.roundcircleimageview);
        final ImageView imageView = holder.getView(R.id.iv_edit);
        TextView tv_shop_name = holder.getView(R.id.tv_shop_name);  //项目名字
        TextView tv_price_one = holder.getView(R.id.tv_price_one); //单价
        TextView tv_time = holder.getView(R.id.tv_time); //时长
        TextView tv_price_two = holder.getView(R.id.tv_price_two);  //总价
        tv_shop_name.setText(projectBean.getProjectName());
        // The unit price gets a currency sign and a per-session label; the duration gets a
        // minutes-per-session label without brackets.
        tv_price_one.setText("¥"+projectBean.getUnitPrice()+"元/次");
        tv_time.setText(projectBean.getDuration()+"分钟/次");
        tv_price_two.setText("¥"+projectBean.getCoursePrice()+"元/疗程");
        glideRequestManager.load(Constants.IP_PORT_DEFAULT_PICTURE+projectBean.getFilePath())
                .centerCrop()
                .dontAnimate()
                .thumbnail(0.5f)
                .placeholder(R.drawable.default_pic2)
                .error(R.drawable.default_pic2)
                .into(roundcircleimageview);

        // The drawable reflects the stored flag, so a recycled row shows the state of the bean it
        // is now bound to.
        boolean isSelect = projectBean.isSelect();
        if (isSelect == true) {
            imageView.setBackgroundResource(R.drawable.check_yes);
        }else{
            imageView.setBackgroundResource(R.drawable.check_no);
        }

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is read at click time, not at bind time, so repeated taps alternate
                // even before the row is rebound.
                if (projectBean.isSelect()) {
                    projectBean.setSelect(false);
                }else{
                    projectBean.setSelect(true);
                }
                // Rebinding the list is what swaps check_yes and check_no; without it, the tapped
                // image keeps its old drawable.
                notifyDataSetChanged();
            }
        });
    }
}
