/*
 * Renders each card as a fixed-ratio tile showing its name, satisfaction text, total, used and
 * remaining amounts, a usage progress bar and the opening time. The card type string picks which
 * bean fields feed these: types 1 and 4 use the count fields, 2 the price fields and 3 the day
 * fields. Each pair of total and used values is passed to calculProgress. The tile size is
 * computed once from the screen width and cached in the width and height fields for all later
 * rows.
 */
package com.ixsanex.ui.buyer.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.buy.model.CardBean;
import com.ixsanex.util.screen.DensityUtils;
import com.ixsanex.util.screen.ScreenUtil;

import java.util.List;

public class ExpiredCardAdapter extends RecyclerviewBasicAdapter<CardBean> {
    private OptListener optListener;
    private Context context;
    /**
     * Cached tile size in pixels. Zero means it is not yet computed.
     */
    private int width = 0;
    private int height = 0;

    public ExpiredCardAdapter(Context context,
                              List<CardBean> datas,
                              int layoutId,
                              OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, CardBean bean, final int position) {
        RelativeLayout relativeLayout = holder.getView(R.id.rl_card);
        // Example: on a 1080 px wide screen where 30 dp is 90 px, width = 1080 - 180 = 900 and
        // height = (int)(900 / 2.6) = 346.
        if (width == 0 || height == 0) {
            width = ScreenUtil.getInstance().getScreenWidth() - DensityUtils.getInstance().dpToPx(30)*2;
            height = (int) (width / 2.6);
        }
        ViewGroup.LayoutParams vp = relativeLayout.getLayoutParams();
        vp.width = width;
        vp.height = height;
        // The cached size is written to the layout params on every bind, so each recycled tile
        // gets the same dimensions.
        relativeLayout.setLayoutParams(vp);

        TextView tv_card_name = holder.getView(R.id.tv_card_name);
        TextView tv_card_total_data = holder.getView(R.id.tv_card_total_data);
        TextView tv_used = holder.getView(R.id.tv_used);
        TextView tv_surplus = holder.getView(R.id.tv_surplus);
        ProgressBar progress_bar = holder.getView(R.id.progress_bar);
        TextView tv_create_card_date = holder.getView(R.id.tv_create_card_date);
        TextView tv_satisfied_degree=holder.getView(R.id.tv_satisfied_degree);
        tv_card_name.setText(bean.getCardTypeName());
        String cardType = bean.getCardType();
        tv_satisfied_degree.setText(bean.getSatisficint());

        // For a card type outside 1 to 4, the amount texts, progress bar and opening time are not
        // set in this bind.
        if ("1".equals(cardType)) {
            tv_card_total_data.setText(bean.getTotalNum() + "次");
            tv_used.setText("已使用" + bean.getUserNum() + "次");
            tv_surplus.setText("剩余：" + bean.getSurplusNum() + "次");
            int progress = calculProgress(bean.getTotalNum(), bean.getUserNum());
            progress_bar.setProgress(progress);
            tv_create_card_date.setText("开卡时间：" + bean.getOpenCardTime());
        } else if ("2".equals(cardType)) {
            tv_card_total_data.setText(bean.getTotalPrice() + "元");
            tv_used.setText("已使用" + bean.getUserPrice() + "元");
            tv_surplus.setText("剩余：" + bean.getSurplusPrice() + "元");
            int progress = calculProgress(bean.getTotalPrice(), bean.getUserPrice());
            progress_bar.setProgress(progress);
            tv_create_card_date.setText("开卡时间：" + bean.getOpenCardTime());
        } else if ("3".equals(cardType)) {
            tv_card_total_data.setText(bean.getValidityDay() + "天");
            tv_used.setText("已使用" + bean.getUserDay() + "天");
            tv_surplus.setText("剩余：" + bean.getSurplusDay() + "天");
            int progress = calculProgress(bean.getValidityDay(), bean.getUserDay());
            progress_bar.setProgress(progress);
            tv_create_card_date.setText("开卡时间：" + bean.getOpenCardTime());
        } else if ("4".equals(cardType)) {
            tv_card_total_data.setText(bean.getTotalNum() + "次");
            tv_used.setText("已使用" + bean.getUserNum() + "次");
            tv_surplus.setText("剩余：" + bean.getSurplusNum() + "次");
            int progress = calculProgress(bean.getTotalNum(), bean.getUserNum());
            progress_bar.setProgress(progress);
            tv_create_card_date.setText("开卡时间：" + bean.getOpenCardTime());
        }
    }

    /**
     * Returns used / total scaled by 10000 and truncated toward zero. For example, total "8" and
     * used "3" give (int)(0.375 * 10000) = 3750. Null or non-numeric input makes parseDouble
     * throw, and 0 is returned. A zero total does not throw with doubles: a positive used value
     * gives Infinity, which the cast turns into Integer.MAX_VALUE, and 0/0 gives NaN, which
     * becomes 0.
     */
    private int calculProgress(String total, String used) {
        int p = 0;
        try {
            double t = Double.parseDouble(total);
            double s = Double.parseDouble(used);
            p = (int) (s / t * 10000);
        } catch (Exception e) {
            return p;
        }
        return p;

    }
}
