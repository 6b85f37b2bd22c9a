/*
 * Binds each account money record to one list row. The name and time are copied straight into
 * their text views. The record's operation code chooses the amount's sign and colour and whether
 * the commission label shows. A tap on the row's details area passes that row's record to the
 * listener given at construction.
 */
package com.ixsanex.ui.user.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.user.model.AccountRecordMoneyBean;

import java.util.List;

public class AccountHistoryMoneyAdapter extends RecyclerviewBasicAdapter<AccountRecordMoneyBean> {

    /**
     * Receives taps on a row's details area; it is stored as given and called directly on every
     * tap.
     */
    private OptListener optListener;

    public AccountHistoryMoneyAdapter(Context context, List<AccountRecordMoneyBean> datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, final AccountRecordMoneyBean bean, int position) {
        LinearLayout ll_record_details = (LinearLayout) holder.getView(R.id.ll_record_details);
        TextView tv_record_name = (TextView) holder.getView(R.id.tv_record_name);
        TextView tv_record_time = (TextView) holder.getView(R.id.tv_record_time);
        TextView tv_record_money = (TextView) holder.getView(R.id.tv_record_money);
        TextView tv_yongjin = (TextView) holder.getView(R.id.tv_yongjin);
        tv_record_name.setText(bean.getRecordName());
        tv_record_time.setText(bean.getRecordTime());
        String operation = bean.getOperation();
        // A null or empty operation skips this block, so the amount text, colour and label are not
        // set for that record.
        if (!TextUtils.isEmpty(operation)){
            // The operation must hold a decimal integer string, since Integer.valueOf throws
            // NumberFormatException for anything else.
            int flag = Integer.valueOf(operation);
            // Code 0 puts a plus sign before the price, so a price of "12.50" shows as "+12.50".
            // The amount turns red and the commission-deducted label is shown.
            if (flag == 0){

                tv_record_money.setText("+"+ bean.getPrice());
                tv_yongjin.setVisibility(View.VISIBLE);
                tv_record_money.setTextColor(Color.rgb(255,75,94));
                tv_yongjin.setText("已扣除佣金");
            }
            else if (flag == 1){
                tv_record_money.setText(bean.getPrice());
                tv_yongjin.setVisibility(View.INVISIBLE);
                tv_record_money.setTextColor(Color.rgb(0,0,0));
            }
        }




        // Because bean is final, the anonymous listener captures this row's record; each bind
        // replaces the listener left from a previous bind.
        ll_record_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view,bean);
            }
        });
    }
}
