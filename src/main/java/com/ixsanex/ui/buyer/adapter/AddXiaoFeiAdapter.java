/*
 * Binds each row of a consumption-project list to an editable amount and a quantity stepper, and
 * writes edits straight back into the row's model object. Row-area and delete-icon clicks go to
 * the OptListener with the row position. Stepper clicks change the bean's count and refresh the
 * whole list. Because views are recycled, each binding stores its text watcher in the EditText
 * tag, so the next binding can detach it before it sets new text.
 */
package com.ixsanex.ui.buyer.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.buy.model.AddXiaoFeiProjectModelChuZhiKa;
import com.ixsanex.util.MoneyValueFilter;

import java.util.List;

public class AddXiaoFeiAdapter extends RecyclerviewBasicAdapter<AddXiaoFeiProjectModelChuZhiKa> {
    private OptListener optListener;

    public AddXiaoFeiAdapter(Context context, List<AddXiaoFeiProjectModelChuZhiKa> datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, final AddXiaoFeiProjectModelChuZhiKa bean, final int position) {
        TextView tv_pro_name = holder.getView(R.id.tv_pro_name);
        final EditText et_money = holder.getView(R.id.et_money);
        et_money.setHint("输入金额");
        et_money.setFilters(new InputFilter[]{new MoneyValueFilter()});
        ImageView iv_delete = holder.getView(R.id.iv_delete);
        // The watcher from the previous binding has to come off first. Otherwise the setText calls
        // below would fire it and overwrite the amount of the bean this recycled view showed
        // before.
        if (et_money.getTag() != null && et_money.getTag() instanceof TextWatcher) {
            et_money.removeTextChangedListener((TextWatcher) et_money.getTag());
        }
        // String.valueOf of the amount never gives an empty string, so the zero comparisons decide
        // the branch. For example, 12.5 is shown as "12.5", while 0 leaves the field blank with
        // the hint instead of showing "0.0".
        if (!TextUtils.isEmpty(String.valueOf(bean.getMoney())) && bean.getMoney() != 0.00 && bean.getMoney() != 0.0) {
            et_money.setText("" + String.valueOf(bean.getMoney()));
        } else {
            et_money.setText("");
            et_money.setHint("输入金额");
        }

        tv_pro_name.setText(bean.getProName());
        // 进行点击监听事件
        LinearLayout linear_add_project = holder.getView(R.id.linear_add_project);
        linear_add_project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row area and the delete icon report to the same listener with the same
                // position, so the listener has to tell them apart by the view it receives.
                optListener.onOptClick(v, position);
            }
        });
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, position);
            }
        });
        ImageView ivStepperMinus = holder.getView(R.id.ivStepperMinus);
        ImageView ivStepperPlus = holder.getView(R.id.ivStepperPlus);
        TextView tvStepperContent = holder.getView(R.id.tvStepperContent);
        ivStepperMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count never goes below zero, so minus at 0 does nothing.
                // notifyDataSetChanged rebinds every row, which is how the stepper text set
                // further down picks up the new value.
                if (bean.getCount() > 0) {
                    bean.setCount(bean.getCount() - 1);
                    notifyDataSetChanged();
                }
            }
        });
        ivStepperPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count has no upper bound here.
                bean.setCount(bean.getCount() + 1);
                notifyDataSetChanged();
            }
        });
        tvStepperContent.setText("" + bean.getCount());
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field stores 0.00. On the next bind that zero shows the hint rather
                // than a number. Non-empty text is parsed as a double, and the input itself is
                // limited by MoneyValueFilter.
                if (!TextUtils.isEmpty(s.toString())) {
                    bean.setMoney(Double.valueOf(s.toString()));
                } else {
                    bean.setMoney(0.00);
                }

            }
        };
        // The watcher is attached only after the text is set, so the text loaded from the bean is
        // never written back as if it were an edit.
        et_money.addTextChangedListener(textWatcher);
        // The watcher is kept in the tag so the next convert on this view can find it and remove
        // it.
        et_money.setTag(textWatcher);
    }
}
