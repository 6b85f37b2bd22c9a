/*
 * Binds one row per customer card: a header image, the customer name, and a panel chosen by the
 * card type name. A stored-value card ("储值卡") shows its remaining money and hosts the shared
 * AddXiaoFeiAdapter in a nested list. A time card shows remaining days and a count card shows
 * remaining uses. A stepper edits each bean's addXiaoFeiCount in place and redraws the whole list.
 * Clicks on the add-project row go to the OptListener. The infos list is only stored and handed
 * back through its getter and setter.
 */
package com.ixsanex.ui.buyer.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.buy.model.AddXiaoFeiProjectModelChuZhiKa;
import com.ixsanex.logic.buy.model.CardBean;
import com.ixsanex.util.Constants;

import java.util.ArrayList;
import java.util.List;

public class CardXiaoFeiNewAdapter extends RecyclerviewBasicAdapter<CardBean> {

    private OptListener optListener;
    /**
     * One instance supplied by the caller; every stored-value row's nested list is given this same
     * adapter.
     */
    private AddXiaoFeiAdapter addXiaoFeiAdapter;
    /**
     * The empty list is replaced by the constructor argument, so after construction this holds
     * whatever the caller passed.
     */
    private List<AddXiaoFeiProjectModelChuZhiKa> infos = new ArrayList<>();

    public CardXiaoFeiNewAdapter(Context context, List<CardBean> datas, int layoutId, OptListener optListener
            , AddXiaoFeiAdapter addXiaoFeiAdapter, List<AddXiaoFeiProjectModelChuZhiKa> infos) {
        super(context, datas, layoutId);
        this.optListener = optListener;
        this.infos = infos;
        this.addXiaoFeiAdapter = addXiaoFeiAdapter;
    }

    public List<AddXiaoFeiProjectModelChuZhiKa> getInfos() {
        return infos;
    }

    public void setInfos(List<AddXiaoFeiProjectModelChuZhiKa> infos) {
        this.infos = infos;
    }

    @Override
    public void convert(ViewHolder holder, final CardBean bean, int position) {
        LinearLayout linear_add_project = holder.getView(R.id.linear_add_project2);
        LinearLayout linear = holder.getView(R.id.linear);
        LinearLayout linearOne = holder.getView(R.id.linearOne);
        LinearLayout linearTwo = holder.getView(R.id.linearTwo);

        TextView tv_card_chuzhika = holder.getView(R.id.tv_card_chuzhika);
        SimpleDraweeView simpleDraweeView = holder.getView(R.id.simpleDraweeView);
        // The picture base from Constants is joined to the header path exactly as the bean returns
        // it, with no empty check before parsing.
        Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + bean.getShopCustomerHeader());
        simpleDraweeView.setImageURI(uri);

        TextView tv_name = holder.getView(R.id.tv_name);
        tv_name.setText(bean.getShopCustomerName());

        TextView tv_money = holder.getView(R.id.tv_money);
        String cardTypeName = bean.getCardTypeName();
        // The branch is chosen by exact match on the type name; a name matching none of the three
        // leaves label, background, panels and amount unset by this method.
        if ("储值卡".equals(cardTypeName)) {
            tv_card_chuzhika.setText("储值卡");
            linear.setBackgroundResource(R.drawable.cuzhika_bg);
            linearOne.setVisibility(View.VISIBLE);
            linearTwo.setVisibility(View.GONE);
            tv_money.setText("剩余: " + bean.getSurplusPrice() + "元");

            RecyclerView recycler = (RecyclerView) holder.getView(R.id.recycler);
            // Returning false stops the nested list from scrolling vertically on its own, so it
            // stays a fixed block inside the outer list.
            recycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // Each bind sets the layout manager and adapter again, so a rebind from
            // notifyDataSetChanged rebuilds this nested list too.
            recycler.setAdapter(addXiaoFeiAdapter);
        } else if ("时间卡".equals(cardTypeName)) {
            tv_card_chuzhika.setText("时间卡(" + bean.getProjectName() + ")");
            linear.setBackgroundResource(R.drawable.shijianka_bg);
            linearOne.setVisibility(View.GONE);
            linearTwo.setVisibility(View.VISIBLE);
            tv_money.setText("剩余: " + bean.getSurplusDay() + "天");
        } else if ("次卡".equals(cardTypeName)) {
            tv_card_chuzhika.setText("次卡(" + bean.getProjectName() + ")");
            linear.setBackgroundResource(R.drawable.cika_bg);
            linearOne.setVisibility(View.GONE);
            linearTwo.setVisibility(View.VISIBLE);
            tv_money.setText("剩余: " + bean.getSurplusNum() + "次");
        }

        // The payload is an empty string, so the listener can only tell rows apart through the
        // clicked view.
        linear_add_project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, "");
            }
        });

        ImageView ivStepperMinus = holder.getView(R.id.ivStepperMinus);
        ImageView ivStepperPlus = holder.getView(R.id.ivStepperPlus);
        TextView tvStepperContent = holder.getView(R.id.tvStepperContent);
        ivStepperMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard keeps the count from going negative: at 1 a tap gives 0, and further
                // taps at 0 do nothing.
                if (bean.getAddXiaoFeiCount() > 0) {
                    int count = bean.getAddXiaoFeiCount();
                    count--;
                    bean.setAddXiaoFeiCount(count);
                    // Rebinding every row is what refreshes the stepper text below, which is only
                    // written during convert.
                    notifyDataSetChanged();
                }
            }
        });
        ivStepperPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no upper bound; each tap adds one.
                int count = bean.getAddXiaoFeiCount();
                count++;
                bean.setAddXiaoFeiCount(count);
                notifyDataSetChanged();
            }
        });
        // Shows the count as it stood when this row was bound; taps change the bean and rely on
        // the rebind to update this text.
        tvStepperContent.setText("" + bean.getAddXiaoFeiCount());
    }
}
