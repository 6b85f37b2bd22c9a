/*
 * Renders card activity records in four text views: the creation time, then fields and colours
 * picked by two codes on the bean. Operation "0" colours the row by card type and, for types "2"
 * to "4", writes a summary built from the record and remaining amounts. Operation "1" greys the
 * row, shows the remark, and shows the project name only for types "1" and "2". Codes outside
 * these sets leave colours, visibility and the other three texts as a recycled row last had them.
 */
package com.ixsanex.ui.buyer.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.buy.model.CusContBean;

import java.util.List;

public class CusContAdapter extends RecyclerviewBasicAdapter<CusContBean> {

    private OptListener optListener;
    /**
     * Holds the same context passed to the base constructor; it is used for colour lookups.
     */
    private Context context;

    public CusContAdapter(Context context, List<CusContBean> datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, CusContBean bean, int position) {
        TextView tv_one = holder.getView(R.id.tv_one);
        TextView tv_two = holder.getView(R.id.tv_two);
        TextView tv_three = holder.getView(R.id.tv_three);
        TextView tv_four = holder.getView(R.id.tv_four);

        // The creation time is written for every record, whatever the codes are.
        tv_one.setText(bean.getCreateTime());

        String operation = bean.getOperation();
        String cardType = bean.getCardType();
        // Both codes are compared as strings, so a null operation or card type simply matches no
        // branch.
        if ("0".equals(operation)) {
            if ("1".equals(cardType)) {
                tv_one.setTextColor(ContextCompat.getColor(context, R.color.card_violet));
                tv_two.setTextColor(ContextCompat.getColor(context, R.color.card_violet));
                tv_three.setTextColor(ContextCompat.getColor(context, R.color.card_violet));
                tv_four.setTextColor(ContextCompat.getColor(context, R.color.card_violet));
                tv_two.setVisibility(View.VISIBLE);
                tv_two.setText(bean.getProjectName());
                tv_three.setText(bean.getPersonnelName());
                String remark = bean.getRemark();
                // An empty or null remark is shown as "无".
                if (TextUtils.isEmpty(remark)) {
                    tv_four.setText("无");
                } else {
                    tv_four.setText(remark);
                }
            } else if ("2".equals(cardType)) {
                tv_one.setTextColor(ContextCompat.getColor(context, R.color.card_yellow));
                tv_two.setTextColor(ContextCompat.getColor(context, R.color.card_yellow));
                tv_three.setTextColor(ContextCompat.getColor(context, R.color.card_yellow));
                tv_four.setTextColor(ContextCompat.getColor(context, R.color.card_yellow));
                tv_two.setVisibility(View.VISIBLE);
                tv_two.setText(bean.getProjectName());
                tv_three.setText(bean.getPersonnelName());
                // An empty record price shows "开卡"; otherwise, for example, record price "100"
                // with surplus "350" gives "续卡100元，剩余350元。".
                String recordPrice = bean.getRecordPrice();
                if (TextUtils.isEmpty(recordPrice)) {
                    tv_four.setText("开卡");
                } else {
                    tv_four.setText("续卡" + recordPrice + "元，剩余" + bean.getSurplusPrice() + "元。");
                }
            } else if ("3".equals(cardType)) {
                tv_one.setTextColor(ContextCompat.getColor(context, R.color.card_blue));
                tv_two.setTextColor(ContextCompat.getColor(context, R.color.card_blue));
                tv_three.setTextColor(ContextCompat.getColor(context, R.color.card_blue));
                tv_four.setTextColor(ContextCompat.getColor(context, R.color.card_blue));
                // For types "3" and "4" the second view is hidden and its text is not rewritten.
                tv_two.setVisibility(View.GONE);
                tv_three.setText(bean.getPersonnelName());
                String recordDay = bean.getRecordDay();
                if (TextUtils.isEmpty(recordDay)) {
                    tv_four.setText("开卡");
                } else {
                    // Built the same way as the price summary, using days: "30" and "12" give
                    // "续卡30天，剩余12天。".
                    tv_four.setText("续卡" + recordDay + "天，剩余" + bean.getSurplusDay() + "天。");
                }
            } else if ("4".equals(cardType)) {
                tv_one.setTextColor(ContextCompat.getColor(context, R.color.card_red));
                tv_two.setTextColor(ContextCompat.getColor(context, R.color.card_red));
                tv_three.setTextColor(ContextCompat.getColor(context, R.color.card_red));
                tv_four.setTextColor(ContextCompat.getColor(context, R.color.card_red));
                tv_two.setVisibility(View.GONE);
                tv_three.setText(bean.getPersonnelName());
                String recordNum = bean.getRecordNum();
                if (TextUtils.isEmpty(recordNum)) {
                    tv_four.setText("开卡");
                } else {
                    // Same pattern counted in uses: "10" and "4" give "续卡10次，剩余4次。".
                    tv_four.setText("续卡" + recordNum + "次，剩余" + bean.getSurplusNum() + "次。");
                }
            }
        } else if ("1".equals(operation)) {
            // All four views turn grey whatever the card type, and tv_four shows the remark below
            // instead of a renewal summary.
            tv_one.setTextColor(ContextCompat.getColor(context, R.color.gray_word));
            tv_two.setTextColor(ContextCompat.getColor(context, R.color.gray_word));
            tv_three.setTextColor(ContextCompat.getColor(context, R.color.gray_word));
            tv_four.setTextColor(ContextCompat.getColor(context, R.color.gray_word));
            tv_three.setText(bean.getPersonnelName());
            String remark = bean.getRemark();
            if (TextUtils.isEmpty(remark)) {
                tv_four.setText("无");
            } else {
                tv_four.setText(remark);
            }
            // Only visibility and the project name depend on the type here; the colour and remark
            // above are already set.
            if ("1".equals(cardType)) {
                tv_two.setVisibility(View.VISIBLE);
                tv_two.setText(bean.getProjectName());
            } else if ("2".equals(cardType)) {
                tv_two.setVisibility(View.VISIBLE);
                tv_two.setText(bean.getProjectName());
            } else if ("3".equals(cardType)) {
                tv_two.setVisibility(View.GONE);
            } else if ("4".equals(cardType)) {
                tv_two.setVisibility(View.GONE);
            }
        }
    }

}
