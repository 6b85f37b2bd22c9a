package com.ixsanex.frame.ui.view.wheelview.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixsanex.R;

/**
 * Wheel adapter whose rows are one centred line of text each; subclasses give the count and the
 * text of each row.
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    private static final int DEFAULT_TEXT_SIZE = 16;
    private static final int ROW_PADDING_DP = 10;

    protected Context context;
    private int textSize = DEFAULT_TEXT_SIZE;
    private int textColor;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
        this.textColor = ContextCompat.getColor(context, R.color.black_word);
    }

    /**
     * The text of row index.
     */
    public abstract CharSequence getItemText(int index);

    /**
     * Text size of the rows, in sp.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        TextView textView = convertView instanceof TextView ? (TextView) convertView : createTextView();
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        textView.setTextColor(textColor);
        CharSequence text = getItemText(index);
        textView.setText(text == null ? "" : text);
        return textView;
    }

    private TextView createTextView() {
        TextView textView = new TextView(context);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = Math.round(ROW_PADDING_DP * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding / 2, padding, padding / 2, padding);
        textView.setGravity(Gravity.CENTER);
        // maxLines rather than singleLine: a single-line TextView scrolls its centred text into
        // view only in a pre-draw pass, which rows drawn by the wheel never get.
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        return textView;
    }
}
