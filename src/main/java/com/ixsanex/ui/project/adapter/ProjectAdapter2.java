/*
 * Binds ProjectBean items to rows with a banner image, name, unit price, duration and course
 * price, plus a check mark that is hidden or shown for the whole list at once. The image size is
 * computed once in the constructor from the screen width and applied to each row, and Glide loads
 * the remote picture with a placeholder. The row and its check mark report the same position to
 * the OptListener, so the caller tells them apart by the view it receives. The adapter never
 * changes a bean's select flag itself.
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
import com.ixsanex.util.screen.DensityUtils;
import com.ixsanex.util.screen.ScreenUtil;

import java.util.List;

public class ProjectAdapter2 extends RecyclerviewBasicAdapter<ProjectBean> {
    private OptListener optListener;
    /**
     * Glide request manager supplied by the caller, which ties image loads to that caller's
     * lifecycle.
     */
    private RequestManager glideRequestManager;
    private int width;
    private int height;
    private boolean show = false;

    public ProjectAdapter2(Context context, List datas, int layoutId, RequestManager glideRequestManager,OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
        this.glideRequestManager = glideRequestManager;
        // Screen width minus 60dp; e.g. 1080px at density 3 gives 1080 - 180 = 900px, and the
        // height is half of that, 450px, giving a 2:1 image.
        width = ScreenUtil.getInstance().getScreenWidth() - DensityUtils.getInstance().dpToPx(60);
        height = width / 2;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    @Override
    public void convert(ViewHolder holder, final ProjectBean projectBean, final int position) {

        LinearLayout linearLayout = holder.getView(R.id.ll_lay);
        ImageView roundcircleimageview = holder.getView(R.id.roundcircleimageview);
        // The cast requires the image's parent to be a LinearLayout; any other parent type throws
        // ClassCastException.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) roundcircleimageview.getLayoutParams();
        lp.width = width;
        lp.height = height;
        roundcircleimageview.setLayoutParams(lp);
        ImageView iv_check = holder.getView(R.id.iv_check);
        TextView tv_shop_name = holder.getView(R.id.tv_shop_name);  //项目名字
        TextView tv_price_one = holder.getView(R.id.tv_price_one); //单价
        TextView tv_time = holder.getView(R.id.tv_time); //时长
        TextView tv_price_two = holder.getView(R.id.tv_price_two);  //总价
        tv_shop_name.setText(projectBean.getProjectName());
        tv_price_one.setText(projectBean.getUnitPrice()+"元/次");
        tv_time.setText("("+projectBean.getDuration()+"分钟/次)");
        tv_price_two.setText("¥"+projectBean.getCoursePrice()+"元/疗程");

        // isShowSelect hides or shows every row's check mark; rows already on screen need a rebind
        // to reflect a change.
        if (isShowSelect == true) {
            iv_check.setVisibility(View.VISIBLE);
        }else{
            iv_check.setVisibility(View.GONE);
        }

        // The drawable follows the bean's own flag, so a recycled row shows the state of the bean
        // it is now bound to.
        boolean isSelect = projectBean.isSelect();
        if (isSelect == true) {
            iv_check.setBackgroundResource(R.drawable.check_yes);
        }else{
            iv_check.setBackgroundResource(R.drawable.check_no);
        }
        // thumbnail(0.5f) first shows a half-size version of the picture; default_pic2 covers both
        // the loading state and a failed load.
        glideRequestManager.load(Constants.IP_PORT_DEFAULT_PICTURE+projectBean.getFilePath())
                .centerCrop()
                .dontAnimate()
                .thumbnail(0.5f)
                .placeholder(R.drawable.default_pic2)
                .error(R.drawable.default_pic2)
                .into(roundcircleimageview);


        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view,position);
            }
        });

        // Same callback and position as the row click above; only the view argument differs.
        iv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view,position);
            }
        });

    }

    /**
     * Starts false, so check marks stay hidden until setShowSelect(true) and a rebind.
     */
    private boolean isShowSelect = false;

    public boolean isShowSelect() {
        return isShowSelect;
    }

    public void setShowSelect(boolean showSelect) {
        isShowSelect = showSelect;
    }
}
