/*
 * Fills one record row in the nested list: expense time, a coloured status label, card type with
 * an optional project, price in 元, staff name, and a staff photo. SimpleDraweeView loads the photo
 * from a path joined to Constants.IP_PORT_DEFAULT_PICTURE. Rows are recycled, so every text and
 * colour is set on each call.
 */
package com.ixsanex.ui.buyer.fenxi.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.adapter.RecyclerviewBasicAdapter;
import com.ixsanex.frame.ui.view.recyclerview.base.ViewHolder;
import com.ixsanex.logic.buy.model.CardBean33;
import com.ixsanex.util.Constants;

import java.util.List;

public class CardAdapter33 extends RecyclerviewBasicAdapter<CardBean33> {
    public CardAdapter33(Context context, List<CardBean33> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, CardBean33 bean, int position) {
        SimpleDraweeView simpleDraweeView = holder.getView(R.id.simpleDraweeView);
        TextView tv1 = holder.getView(R.id.tv1);
        TextView tv2 = holder.getView(R.id.tv2);
        TextView tv3 = holder.getView(R.id.tv3);
        TextView tv4 = holder.getView(R.id.tv4);
        TextView tv5 = holder.getView(R.id.tv5);
        TextView tv6 = holder.getView(R.id.tv6);
        tv1.setText(bean.getExpenseTime());
        // Empty or null label shows blank. "开卡" turns red and "续卡" light grey. Other labels keep
        // the layout's default text colour.
        String name = bean.getRecordStatusLabel();
        tv2.setText(name);
        // On the first bind of this view, its layout-defined colours are saved in a tag keyed by
        // R.id.tv2. They are restored before each label, so a recycled row that was red or grey
        // falls back to the default colour for other labels.
        if (tv2.getTag(R.id.tv2) == null) {
            tv2.setTag(R.id.tv2, tv2.getTextColors());
        }
        tv2.setTextColor((ColorStateList) tv2.getTag(R.id.tv2));
        if (TextUtils.isEmpty(name)) {
            tv2.setText("");
        } else if (name.equals("开卡")) {
            tv2.setTextColor(Color.rgb(238, 30, 30));
        } else if (name.equals("续卡")) {
            tv2.setTextColor(Color.rgb(214, 214, 214));
        }
        // This text is fixed and does not depend on the bean.
        tv3.setText("优美师");
        if (!TextUtils.isEmpty(bean.getProjectName())) {
            // A card type "A" with project "B" shows "A(B)". An empty or null project shows the
            // card type alone.
            tv4.setText(bean.getCardTypeName() + "(" + bean.getProjectName() + ")");
        } else {
            tv4.setText(bean.getCardTypeName());
        }
        // An empty or null record price shows "0元"; any other value is shown as given, with "元"
        // appended.
        if (TextUtils.isEmpty(bean.getRecordPrice())) {
            tv5.setText("0元");
        } else {
            tv5.setText(bean.getRecordPrice()+"元");
        }
        tv6.setText(bean.getPersonnelName());
        String path = bean.getPersonnelHeader();
        // The header path is joined to the base string by plain concatenation, with no separator
        // added.
        Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + path);
        simpleDraweeView.setImageURI(uri);
    }
}
