/*
 * Renders one card-history entry: a date built from the creation time, the staff name, and an
 * amount. The amount comes with a deduct/add label and a unit chosen by the card type given at
 * construction. For 次卡 the signed record count is shown, and for 储值卡 the signed record price. Any
 * other card type leaves the label, amount and unit views unchanged.
 */
package com.ixsanex.ui.buyer.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.logic.buy.model.ConsumptionDetailList;

import java.util.List;

public class ViewDetialListAdapter extends RecyclerviewBasicAdapter<ConsumptionDetailList> {
    private String cardType;

    public ViewDetialListAdapter(Context context, List<ConsumptionDetailList> datas, int layoutId, String cardType) {
        super(context, datas, layoutId);
        this.cardType = cardType;
    }

    @Override
    public void convert(ViewHolder holder, ConsumptionDetailList consumptionDetails, int position) {
        TextView tvDate = (TextView) holder.getView(R.id.tv_date);
        TextView tvWho = (TextView) holder.getView(R.id.tv_who);
        TextView tvHandle = (TextView) holder.getView(R.id.tv_handle);
        TextView tvNumber = (TextView) holder.getView(R.id.tv_number);
        TextView tvUnit = (TextView) holder.getView(R.id.tv_unit);

        // createTime needs at least two hyphens, or sp[2] throws ArrayIndexOutOfBoundsException.
        // The third piece keeps everything after the second hyphen, so "yyyy-MM-dd" becomes
        // "yyyy年MM月dd日".
        String[] sp = consumptionDetails.getCreateTime().split("-");
        tvDate.setText(sp[0] + "年" + sp[1] + "月" + sp[2] + "日");
        tvWho.setText(consumptionDetails.getPersonnelName());
        if ("次卡".equals(cardType)) {
            // The sign picks the label: -3 shows 扣除 with 3, while 0 or a positive count shows 增加.
            // Non-integer text throws NumberFormatException.
            int number = Integer.parseInt(consumptionDetails.getRecordNum());
            if (number < 0) {
                tvHandle.setText("扣除");
                tvNumber.setText("" + Math.abs(number));
            } else {
                tvHandle.setText("增加");
                tvNumber.setText("" + number);
            }
            tvUnit.setText("次");
        } else if ("储值卡".equals(cardType)) {
            // The price is shown through double-to-string conversion, so -20 is displayed as 扣除
            // with "20.0".
            double price = Double.parseDouble(consumptionDetails.getRecordPrice());
            if (price < 0) {
                tvHandle.setText("扣除");
                tvNumber.setText("" + Math.abs(price));
            } else {
                tvHandle.setText("增加");
                tvNumber.setText("" + price);
            }
            tvUnit.setText("元");
        }
    }
}
