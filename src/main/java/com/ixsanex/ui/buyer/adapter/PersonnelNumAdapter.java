/*
 * Fills a two-column row with a personnel name and that person's record count. When the count is
 * the marker "无", it is shown without the "次" unit.
 */
package com.ixsanex.ui.buyer.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.logic.buy.model.PersonnelNumBean;

import java.util.List;

public class PersonnelNumAdapter extends RecyclerviewBasicAdapter<PersonnelNumBean> {
    public PersonnelNumAdapter(Context context, List<PersonnelNumBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, PersonnelNumBean bean, int position) {
        TextView textView1 = holder.getView(R.id.tv_one);
        TextView textView2 = holder.getView(R.id.tv_two);
        textView1.setText(bean.getPersonnelName());
        // The marker is shown unchanged. Any other value gets 次 appended, so "5" reads "5次".
        if ("无".equals(bean.getRecordNum())){
            textView2.setText(bean.getRecordNum());
        }else {
            textView2.setText(bean.getRecordNum()+"次");
        }
    }
}
