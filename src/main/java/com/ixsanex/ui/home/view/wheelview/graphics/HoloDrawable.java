package com.ixsanex.ui.home.view.wheelview.graphics;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.ixsanex.ui.home.view.wheelview.widget.WheelView;

/**
 * The Holo back of a wheel: the background with a line above and below the middle row, in the
 * style's holoBorderColor (light blue when not set).
 */
public class HoloDrawable extends WheelDrawable {
    private final int mWheelSize;
    private final int mItemH;
    private final Paint mLinePaint = new Paint();

    public HoloDrawable(int width, int height, WheelView.WheelViewStyle style, int wheelSize, int itemH) {
        super(width, height, style);
        mWheelSize = wheelSize;
        mItemH = itemH;
        mLinePaint.setColor(style.holoBorderColor != -1 ? style.holoBorderColor : Color.parseColor("#83CDE6"));
        mLinePaint.setStrokeWidth(3);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        int top = mItemH * (mWheelSize / 2);
        canvas.drawLine(0, top, mWidth, top, mLinePaint);
        canvas.drawLine(0, top + mItemH, mWidth, top + mItemH, mLinePaint);
    }
}
