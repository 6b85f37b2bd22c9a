/*
 * Paints the plain background first, then a grey band over the middle row with a dark line along
 * its top and bottom edges. The band's place follows from the row height and row count passed in.
 */
package com.ixsanex.ui.home.view.wheelview.graphics;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.ixsanex.ui.home.view.wheelview.widget.WheelView;

/**
 * The older back of a wheel: the background with the middle row on a grey band between two dark
 * lines.
 */
public class CommonDrawable extends WheelDrawable {
    private final int mWheelSize;
    private final int mItemH;
    private final Paint mBandPaint = new Paint();
    private final Paint mLinePaint = new Paint();

    public CommonDrawable(int width, int height, WheelView.WheelViewStyle style, int wheelSize, int itemH) {
        super(width, height, style);
        mWheelSize = wheelSize;
        mItemH = itemH;
        mBandPaint.setColor(Color.parseColor("#EEEEEE"));
        mLinePaint.setColor(Color.parseColor("#666666"));
        mLinePaint.setStrokeWidth(2);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // With 5 rows of 40 px, 5 / 2 = 2 rows stand above the middle one, so the band spans y 80
        // to 120.
        int top = mItemH * (mWheelSize / 2);
        canvas.drawRect(0, top, mWidth, top + mItemH, mBandPaint);
        canvas.drawLine(0, top, mWidth, top, mLinePaint);
        canvas.drawLine(0, top + mItemH, mWidth, top + mItemH, mLinePaint);
    }
}
