/*
 * Shows card projects as tappable names and passes each tap and its bean to the listener. A name
 * is red when the bean's exist flag is set and black otherwise. The adapter also maps an alphabet
 * section to the first row whose letter starts with it, so a side index can jump the list.
 */
package com.ixsanex.ui.buyer.adapter.card;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.buy.model.CardBean;

import java.util.List;

public class ChoosePRightAdapter extends RecyclerviewBasicAdapter<CardBean> {


    private Context context;

    public ChoosePRightAdapter(Context context, List<CardBean> datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.context = context;
        this.optListener = optListener;
    }

    private OptListener optListener;

    @Override
    public void convert(ViewHolder holder, final CardBean cardBean, int position) {
        //设置对应的数值
        //显示右侧的list
        TextView tv_project = (TextView) holder.getView(R.id.tv_project);
        tv_project.setText(cardBean.getProjectName());

        // Both branches set a colour because recycled rows keep the colour from their last bind.
        if(cardBean.isIfExist()){
            tv_project.setTextColor(ContextCompat.getColor(context ,R.color.red_word));
        }else{
            tv_project.setTextColor(ContextCompat.getColor(context ,R.color.black_word));

        }


        tv_project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, cardBean);
            }
        });

    }

    //根据首字母的Char值获取第一次出现该首字母的位置，没有则返回-1
    public int getPositionForSection(int section) {
        // Scans in list order and compares the upper-cased first letter with the section as a char
        // code. For example, section 66 ('B') matches an entry with letter "bx" at index 3 when no
        // earlier entry starts with B. Each letter must be a non-empty string.
        for (int i = 0; i < getDataSource().size(); i++) {
            String sortStr = getDataSource().get(i).getLetter();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }
}
