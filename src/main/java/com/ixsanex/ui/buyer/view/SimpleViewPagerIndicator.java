package com.ixsanex.ui.buyer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tab titles over a ViewPager, with a line under the current one that follows the pager
 * as it scrolls. Tapping a title tells the listener its index.
 */
public class SimpleViewPagerIndicator extends LinearLayout {
    private static final int COLOR_NORMAL = Color.rgb(0x66, 0x66, 0x66);
    private static final int COLOR_SELECTED = Color.rgb(0x3F, 0x51, 0xB5);

    /** Told of the index of a tapped title. */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] titles = new String[0];
    private int textSize = 15;
    private int lineWidth;
    private int currentIndex;
    private float translationX;
    private OnItemClickListener onItemClickListener;

    public SimpleViewPagerIndicator(Context context) {
        this(context, null);
    }

    public SimpleViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        paint.setColor(COLOR_SELECTED);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int index = i;
            TextView title = new TextView(getContext());
            title.setText(titles[i]);
            title.setGravity(Gravity.CENTER);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            title.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(index);
                    }
                }
            });
            addView(title, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        setTextColor();
    }

    /** Text size of the titles in sp; applies to titles set afterwards too. */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
    }

    /** Width of the line in dp; without one the line spans the whole title. */
    public void setmLineWidth(int lineWidth) {
        this.lineWidth = (int) (lineWidth * getResources().getDisplayMetrics().density);
        invalidate();
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    /** Colours the current title apart from the others. */
    public void setTextColor() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == currentIndex ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    /** Moves the line to the page at position plus the offset towards the next one. */
    public void scroll(int position, float offset) {
        if (titles.length == 0) {
            return;
        }
        translationX = getWidth() / (float) titles.length * (position + offset);
        invalidate();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (titles.length == 0) {
            return;
        }
        float tabWidth = getWidth() / (float) titles.length;
        float width = lineWidth > 0 && lineWidth < tabWidth ? lineWidth : tabWidth;
        float left = translationX + (tabWidth - width) / 2;
        float y = getHeight() - paint.getStrokeWidth() / 2;
        canvas.drawLine(left, y, left + width, y, paint);
    }
}
