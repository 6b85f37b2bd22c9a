/*
 * Fills the given width and height with the style's background colour, where -1 means white. The
 * Common and Holo backs call this draw first and then add their marks over it.
 */
package com.ixsanex.ui.home.view.wheelview.graphics;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.ixsanex.ui.home.view.wheelview.widget.WheelView;

/**
 * The plain back of a wheel: its style's background colour (white when not set).
 */
public class WheelDrawable extends Drawable {
    protected final int mWidth;
    protected final int mHeight;
    protected final WheelView.WheelViewStyle mStyle;
    private final Paint mBgPaint = new Paint();

    public WheelDrawable(int width, int height, WheelView.WheelViewStyle style) {
        mWidth = width;
        mHeight = height;
        mStyle = style;
        mBgPaint.setColor(style.backgroundColor != -1 ? style.backgroundColor : Color.WHITE);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRect(0, 0, mWidth, mHeight, mBgPaint);
    }

    /**
     * Alpha and colour filters are not applied; the colour fixed at construction is always drawn
     * as it is.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
