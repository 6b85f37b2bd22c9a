package com.ixsanex.ui.home.view.wheelview.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A wheel of texts: each item shows as its String.valueOf, the middle one darker and in the
 * style's selectedTextSize, the others in its textSize (sp; 16 when not set).
 */
public class ArrayWheelAdapter<T> extends BaseWheelAdapter<T> {
    private static final int DEFAULT_TEXT_SIZE = 16;
    private final Context mContext;

    public ArrayWheelAdapter(Context context) {
        mContext = context;
    }

    @Override
    protected View bindView(int index, View convertView, ViewGroup parent) {
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        textView.setGravity(Gravity.CENTER);
        textView.setText(index < 0 ? "" : String.valueOf(mList.get(index)));
        boolean selected = index >= 0 && index == mSelection;
        int size = selected ? mStyle.selectedTextSize : mStyle.textSize;
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size > 0 ? size : DEFAULT_TEXT_SIZE);
        textView.setTextColor(selected ? Color.BLACK : Color.GRAY);
        return textView;
    }
}
