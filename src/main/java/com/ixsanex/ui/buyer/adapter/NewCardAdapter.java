/*
 * Draws each CardBean as a card whose colour, size and labels depend on its cardType string "1" to
 * "4". The card width is computed once from the screen width and cached. The height is recomputed
 * on every bind because it depends on the type. Used and total values are turned into a progress
 * value by calculProgress. The satisfaction area, the deduct button and the whole card all forward
 * the same bean to the OptListener, which can tell them apart by the clicked view.
 */
package com.ixsanex.ui.buyer.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public class NewCardAdapter extends RecyclerviewBasicAdapter<CardBean> {

    private OptListener optListener;

    /**
     * Cached pixel size of a card. Zero means not computed yet.
     */
    private int width = 0;
    private int height = 0;
    private Context context;

    public NewCardAdapter(Context context, List<CardBean> datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
        this.context = context;
    }

    @Override
    public void convert(final ViewHolder holder, final CardBean bean, int position) {
        // Stores the bound position in the bean so the listener can locate the row from the bean
        // alone.
        bean.setPosition(position);
        RelativeLayout relativeLayout = holder.getView(R.id.rl_card);
        TextView tv_card_name = holder.getView(R.id.tv_card_name);
        TextView tv_card_total_data = holder.getView(R.id.tv_card_total_data);
        TextView tv_used = holder.getView(R.id.tv_used);
        TextView tv_surplus = holder.getView(R.id.tv_surplus);
        ProgressBar progress_bar = holder.getView(R.id.progress_bar);
        TextView tv_create_card_date = holder.getView(R.id.tv_create_card_date);
        TextView tv_satisfied_degree = holder.getView(R.id.tv_satisfied_degree);
        TextView tv_buckle_once = holder.getView(R.id.tv_buckle_once);
        LinearLayout ll_satisfied_degree = holder.getView(R.id.ll_satisfied_degree);
        LinearLayout ll_buckle_once = holder.getView(R.id.ll_buckle_once);

        TextView tv_card_project = holder.getView(R.id.tv_card_project);

        tv_card_name.setText(bean.getCardTypeName());

        final String cardType = bean.getCardType();
        // Width is the screen width minus 30dp of margin on each side. On a 1080px screen at
        // density 3, that is 1080 - 2×90 = 900px, giving an initial height of 900/2.6, truncated
        // to 346.
        if (width == 0 || height == 0) {
            width = ScreenUtil.getInstance().getScreenWidth() - DensityUtils.getInstance().dpToPx(30) * 2;
            height = (int) (width / 2.6);
        }
        // Type 1 cards are flatter: 900/3.6 = 250px, against 346px for the other types. Because
        // this runs on every bind, a reused holder always gets the height that matches its new
        // type.
        if ("1".equals(cardType)) {
            height = (int) (width / 3.6);
        } else {
            height = (int) (width / 2.6);
        }


        // The existing layout params are changed and set back, so any other params on the card are
        // kept.
        final ViewGroup.LayoutParams vp = relativeLayout.getLayoutParams();
        vp.width = width;
        vp.height = height;
        relativeLayout.setLayoutParams(vp);

        // Fills in a default label by modifying the bean itself, so the default stays on the bean
        // after this bind.
        if (bean.getSatisficintLabel() == null) bean.setSatisficintLabel("满意度");

        // Every branch sets each view's visibility both ways, because holders are recycled between
        // card types. Type 1 hides totals, usage and progress, and its button reads 体验 instead of
        // 扣一次. Only types 3 and 4 name a project.
        tv_card_project.setText("");
        if ("1".equals(cardType)) {
            tv_card_total_data.setText(bean.getTotalNum() + "次");
            tv_used.setText("已使用" + bean.getUserNum() + "次");
            tv_surplus.setText("剩余：" + bean.getSurplusNum() + "次");
            int progress = calculProgress(bean.getTotalNum(), bean.getUserNum());
            progress_bar.setProgress(progress);
            progress_bar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_bar_violet));
            tv_create_card_date.setText("开卡时间：" + bean.getOpenCardTime());
            relativeLayout.setBackgroundResource(R.drawable.violet_card);
            tv_satisfied_degree.setTextColor(ContextCompat.getColor(context, R.color.card_violet));
            tv_buckle_once.setTextColor(ContextCompat.getColor(context, R.color.card_violet));
            progress_bar.setVisibility(View.GONE);
            tv_used.setVisibility(View.GONE);
            tv_surplus.setVisibility(View.GONE);
            tv_card_total_data.setVisibility(View.GONE);
            tv_satisfied_degree.setVisibility(View.GONE);
            tv_buckle_once.setText("体验");
        } else if ("2".equals(cardType)) {
            tv_card_total_data.setText(bean.getTotalPrice() + "元");
            tv_used.setText("已使用" + bean.getUserPrice() + "元");
            tv_surplus.setText("剩余：" + bean.getSurplusPrice() + "元");
            tv_satisfied_degree.setText(bean.getSatisficintLabel());
            int progress = calculProgress(bean.getTotalPrice(), bean.getUserPrice());
            progress_bar.setProgress(progress);
            progress_bar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_bar_yellow));
            tv_create_card_date.setText("开卡时间：" + bean.getOpenCardTime());
            relativeLayout.setBackgroundResource(R.drawable.yellow_card);
            tv_satisfied_degree.setTextColor(ContextCompat.getColor(context, R.color.card_yellow));
            tv_buckle_once.setTextColor(ContextCompat.getColor(context, R.color.card_yellow));
            progress_bar.setVisibility(View.VISIBLE);
            tv_used.setVisibility(View.VISIBLE);
            tv_surplus.setVisibility(View.VISIBLE);
            tv_card_total_data.setVisibility(View.VISIBLE);
            tv_satisfied_degree.setVisibility(View.VISIBLE);
            tv_buckle_once.setText("扣一次");
        } else if ("3".equals(cardType)) {
            tv_card_project.setText("（" + bean.getProjectName() + "）");
            tv_card_total_data.setText(bean.getValidityDay() + "天");
            tv_used.setText("已使用" + bean.getUserDay() + "天");
            tv_surplus.setText("剩余：" + bean.getSurplusDay() + "天");
            tv_satisfied_degree.setText(bean.getSatisficintLabel());
            int progress = calculProgress(bean.getValidityDay(), bean.getUserDay());
            progress_bar.setProgress(progress);
            progress_bar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_bar_blue));
            tv_create_card_date.setText("开卡时间：" + bean.getOpenCardTime());
            relativeLayout.setBackgroundResource(R.drawable.blue_card);
            tv_satisfied_degree.setTextColor(ContextCompat.getColor(context, R.color.card_blue));
            tv_buckle_once.setTextColor(ContextCompat.getColor(context, R.color.card_blue));
            progress_bar.setVisibility(View.VISIBLE);
            tv_used.setVisibility(View.VISIBLE);
            tv_surplus.setVisibility(View.VISIBLE);
            tv_card_total_data.setVisibility(View.VISIBLE);
            tv_satisfied_degree.setVisibility(View.VISIBLE);
            tv_buckle_once.setText("扣一次");
        } else if ("4".equals(cardType)) {
            tv_card_project.setText("（" + bean.getProjectName() + "）");
            tv_card_total_data.setText(bean.getTotalNum() + "次");
            tv_used.setText("已使用" + bean.getUserNum() + "次");
            tv_surplus.setText("剩余：" + bean.getSurplusNum() + "次");
            tv_satisfied_degree.setText(bean.getSatisficintLabel());
            int progress = calculProgress(bean.getTotalNum(), bean.getUserNum());
            progress_bar.setProgress(progress);
            progress_bar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_bar_red));
            tv_create_card_date.setText("开卡时间：" + bean.getOpenCardTime());
            relativeLayout.setBackgroundResource(R.drawable.red_card);
            tv_satisfied_degree.setTextColor(ContextCompat.getColor(context, R.color.card_red));
            tv_buckle_once.setTextColor(ContextCompat.getColor(context, R.color.card_red));
            progress_bar.setVisibility(View.VISIBLE);
            tv_used.setVisibility(View.VISIBLE);
            tv_surplus.setVisibility(View.VISIBLE);
            tv_card_total_data.setVisibility(View.VISIBLE);
            tv_satisfied_degree.setVisibility(View.VISIBLE);
            tv_buckle_once.setText("扣一次");
        }

        // The three listeners below all pass the same bean. Only the view argument tells the
        // listener which part was tapped.
        ll_satisfied_degree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, bean);
            }
        });

        ll_buckle_once.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, bean);
            }
        });
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, bean);
            }
        });

    }

    /**
     * Returns used divided by total, scaled by 10000 and truncated. For example, total "10" and
     * used "3" give 0.3, which becomes 3000. A null or non-numeric string throws inside the try,
     * and the method returns 0. When total is "0", 0/0 gives NaN, which casts to 0, while a
     * positive used value gives Infinity, which casts to Integer.MAX_VALUE.
     */
    private int calculProgress(String total, String used) {
        int p = 0;
        try {
            double t = Double.parseDouble(total);
            double s = Double.parseDouble(used);
            double c = s / t;
            p = (int) (c * 10000);
        } catch (Exception e) {

        }

        return p;
    }

}
