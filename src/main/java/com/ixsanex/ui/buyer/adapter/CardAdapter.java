/*
 * Renders a customer's membership cards as tiles sized to the screen width. The card type name
 * chooses one of three layouts: the count card shows remaining and total uses in 次, the annual
 * card hides the left figures block, and the stored-value card shows remaining and total amounts
 * in 元. An approve status of "0" shows a grey overlay and flattens the corner badge; "1" hides the
 * overlay. Tapping details sends a "type-id" string to the listener, and tapping the overlay sends
 * null. With any other type name only the tile size is set, and the recycled view keeps whatever
 * an earlier binding left.
 */
package com.ixsanex.ui.buyer.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.buy.model.CustomerCardBean;
import com.ixsanex.ui.buyer.view.MyCornerTextview;

import java.util.List;

public class CardAdapter extends RecyclerviewBasicAdapter<CustomerCardBean> {
    private OptListener optListener;
    private Activity activity;
    private Resources resources;
    /**
     * Starts at -1 and is only read and written through the accessors below.
     */
    private int index = -1;

    public CardAdapter(Context context, List<CustomerCardBean> datas, int layoutId, OptListener optListener, Activity activity, Resources resources) {
        super(context, datas, layoutId);
        this.optListener = optListener;
        this.activity = activity;
        this.resources = resources;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public void convert(ViewHolder holder, final CustomerCardBean bean, int position) {
        RelativeLayout rl_card = holder.getView(R.id.rl_card);
        MyCornerTextview corner = holder.getView(R.id.corner);
        TextView tv_grey = holder.getView(R.id.tv_grey);
        TextView tv_cards_name = holder.getView(R.id.tv_cards_name);
        LinearLayout ll_disappear_left = holder.getView(R.id.ll_disappear_left);
        TextView tv_remaining_number_or_money = holder.getView(R.id.tv_remaining_number_or_money);
        TextView tv_remaining_number = holder.getView(R.id.tv_remaining_number);
        TextView tv_frequency_or_yuan = holder.getView(R.id.tv_frequency_or_yuan);
        TextView tv_total_frequency_or_money = holder.getView(R.id.tv_total_frequency_or_money);
        TextView tv_total_number = holder.getView(R.id.tv_total_number);
        TextView tv_frequency_or_yuan_two = holder.getView(R.id.tv_frequency_or_yuan_two);
        TextView tv_effective_date = holder.getView(R.id.tv_effective_date);
        TextView tv_view_details = holder.getView(R.id.tv_view_details);
        // The constant is on the left of equals, so a null type name falls through to the next
        // branch instead of throwing.
        if ("次卡".equals(bean.getCardTypeName())) {
            corner.setText(bean.getCardTypeName());
            // The colored shape is set first so that the status check below can replace it with
            // the plain background for unapproved cards.
            corner.setBackground(resources.getDrawable(R.drawable.shape_customer_pink_cards));
            tv_cards_name.setText(bean.getName());
            ll_disappear_left.setVisibility(View.VISIBLE);
            tv_remaining_number_or_money.setText("剩余次数");
            tv_remaining_number.setText(bean.getSurplusNum());
            tv_frequency_or_yuan.setText("次");
            tv_total_frequency_or_money.setText("总次数");
            tv_total_number.setText(bean.getTotalNum());
            tv_frequency_or_yuan_two.setText("次");
            tv_effective_date.setText(bean.getValidityTime());
            // Status values other than "0" and "1" change neither the overlay nor the badge, so
            // those views keep their state from the previous binding.
            if ("0".equals(bean.getApproveStatus())) {
                tv_grey.setVisibility(View.VISIBLE);
                corner.setBackgroundResource(R.color.background);
            } else if ("1".equals(bean.getApproveStatus())) {
                tv_grey.setVisibility(View.INVISIBLE);
            }

            tv_view_details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener receives the type name and the id joined by a hyphen; an id of
                    // 42 gives "次卡-42".
                    optListener.onOptClick(v, "次卡-" + bean.getId());
                }
            });
            tv_grey.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The overlay sends no payload, so the listener can only know it was the
                    // overlay by the view it receives.
                    optListener.onOptClick(v, null);
                }
            });
        } else if ("年卡".equals(bean.getCardTypeName())) {
            corner.setText(bean.getCardTypeName());
            corner.setBackground(resources.getDrawable(R.drawable.shape_customer_yellow_cards));
            tv_cards_name.setText(bean.getName());
            tv_effective_date.setText(bean.getValidityTime());
            // INVISIBLE, unlike GONE, keeps the block's space, so the name and date stay where
            // they are on the other card types.
            ll_disappear_left.setVisibility(View.INVISIBLE);
            if ("0".equals(bean.getApproveStatus())) {
                tv_grey.setVisibility(View.VISIBLE);
                corner.setBackgroundResource(R.color.background);
            } else if ("1".equals(bean.getApproveStatus())) {
                tv_grey.setVisibility(View.INVISIBLE);
            }

            tv_view_details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    optListener.onOptClick(v, "年卡-" + bean.getId());
                }
            });
            tv_grey.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    optListener.onOptClick(v, null);
                }
            });
        } else if ("储值卡".equals(bean.getCardTypeName())) {
            corner.setText(bean.getCardTypeName());
            corner.setBackground(resources.getDrawable(R.drawable.shape_customer_blue_cards));
            tv_cards_name.setText(bean.getName());
            ll_disappear_left.setVisibility(View.VISIBLE);
            // This reuses the count card's views with money labels, so each branch must set every
            // label it needs itself.
            tv_remaining_number_or_money.setText("剩余金额");
            tv_remaining_number.setText(bean.getSurplusPrice());
            tv_frequency_or_yuan.setText("元");
            tv_total_frequency_or_money.setText("总金额");
            tv_total_number.setText(bean.getTotalPrice());
            tv_frequency_or_yuan_two.setText("元");
            tv_effective_date.setText(bean.getValidityTime());
            if ("0".equals(bean.getApproveStatus())) {
                tv_grey.setVisibility(View.VISIBLE);
                corner.setBackgroundResource(R.color.background);
            } else if ("1".equals(bean.getApproveStatus())) {
                tv_grey.setVisibility(View.INVISIBLE);
            }
            tv_view_details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The stored-value card sends the same kind of payload, for example "储值卡-7"
                    // for id 7.
                    optListener.onOptClick(v, "储值卡-" + bean.getId());
                }
            });
            tv_grey.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    optListener.onOptClick(v, null);
                }
            });
        }
        // The cast needs the tile's parent to be a LinearLayout; any other parent would throw
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rl_card.getLayoutParams();
        //Real screen size (px)
        WindowManager wm = activity.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        Display display = wm.getDefaultDisplay();
        display.getMetrics(dm);
        //Usable width of the screen
        layoutParams.width = dm.widthPixels;
        //Card height relative to the screen width
        double height = 0.6;
        // The height is 60% of the width and truncated to whole pixels: a 1080 px screen gives a
        // 648 px tile.
        layoutParams.height = (int) (dm.widthPixels * height);
        rl_card.setLayoutParams(layoutParams);
    }
}
