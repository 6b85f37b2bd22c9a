/*
 * Draws a circular progress gauge on top of a TextView: a filled disc and an outer ring in
 * circleColor, a centred caption, and a sectorColor arc that starts at twelve o'clock and spans
 * progressAngle degrees. The constructor reads colour, padding, speed and text size from XML
 * attributes, and the setters store values that the next onDraw uses. startAmin runs a background
 * thread that raises progressAngle one degree every mSpeed milliseconds until it reaches
 * sweepAngle, asking for a redraw after each step.
 */
package com.ixsanex.ui.buyer.fenxi.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.ixsanex.R;

    public class CircleStatistics extends TextView {

        private RectF rectF;
        private int circleColor = 0xfff6f6f6;
        private int circlePadding = 10;

        private int sectorColor = 0xff000000;
        private Paint paint;
        private int mSpeed = 20;
        private float sweepAngle = 200;
        /**
         * It is volatile so that onDraw on the UI thread sees the steps written by the animation
         * thread.
         */
        private volatile float progressAngle = 0;
        private Rect mBound;

        private String textString = "";
        private int textColor = 0xff888888;
        private int textSize = 20;
        private int strokeWidth = 5;

        public CircleStatistics(Context context) {
            this(context, null);
        }

        public CircleStatistics(Context context, @Nullable AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public CircleStatistics(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);

            TypedArray a = context.getTheme().obtainStyledAttributes(
                    attrs,
                    R.styleable.CircleStatistics, defStyleAttr, 0);

            // Only attributes set in XML or a style are visited, and any that are absent keep
            // their field initializers. Each case label is checked against the styleable index
            // that getIndex returns.
            int n = a.getIndexCount();
            for (int i = 0; i < n; i++) {
                int attr = a.getIndex(i);
                switch (attr) {
                    case 0:
                        circleColor = a.getColor(attr, 0xff000000);
                        break;

                    case 1:
                        // Padding and text size are read as pixel sizes, with fallbacks of 5sp and
                        // 14sp turned into pixels through the display metrics.
                        circlePadding = a.getDimensionPixelSize(attr, (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_SP, 5, getResources()
                                        .getDisplayMetrics()));
                        break;
                    case 2:
                        mSpeed = a.getInt(a.getIndex(i), 20);
                        break;
                    case 3:
                        textSize = a.getDimensionPixelSize(attr, (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_SP, 14, getResources()
                                        .getDisplayMetrics()));
                        break;
                    default:
                        break;
                }
            }
            a.recycle();
            //在构造函数中实例化属性
            paint = new Paint();
            rectF = new RectF();
            mBound = new Rect();

        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            //测量，获得一个大小
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // These are integer halves of the measured size, so a width of 101 gives cx 50. nR is
            // the smaller of the two halves.
            float cx = getMeasuredWidth() / 2;
            float cy = getMeasuredHeight() / 2;
            float nR = Math.min(cx, cy);

            paint.setColor(circleColor);
            paint.setStyle(Paint.Style.FILL);
            // For a 200x200 view with the defaults, nR is 100 and strokeWidth / 2 is 2 in integer
            // math, so the disc radius is 100 - 10 - 2 = 88.
            canvas.drawCircle(cx, cy, nR - circlePadding - strokeWidth / 2, paint);

            // The paint keeps circleColor but now strokes, so in that example the ring sits at
            // radius 98 and its 5-pixel stroke stays just inside the view edge.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            canvas.drawCircle(cx, cy, nR - strokeWidth / 2, paint);

            paint.setColor(textColor);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(textSize);
            //测量文字的边界，使文字居中
            paint.getTextBounds(textString, 0, textString.length(), mBound);
            // The text starts half its width left of cx. The baseline is pushed down by half the
            // text height so the glyph box is centred on cy.
            canvas.drawText(textString, cx - mBound.width() / 2, mBound.height() / 2 + cy, paint);



            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(sectorColor);

            float currentStartAngle=-90;
            // After the origin moves to the centre, the arc bounds run from -cx to cx and from -cy
            // to cy, inset by half the stroke. The arc therefore follows an oval when width and
            // height differ, while the circles above use nR.
            canvas.translate(cx, cy);
            rectF.set(-cx + strokeWidth / 2, -cy + strokeWidth / 2, cx - strokeWidth / 2, cy - strokeWidth / 2);
            // An angle of -90 degrees is twelve o'clock, and a positive progressAngle sweeps
            // clockwise. With useCenter false, only the rim is drawn, not a pie slice.
            canvas.drawArc(rectF, currentStartAngle, progressAngle, false, paint);
        }

        public int getmSpeed() {
            return mSpeed;
        }

        public float getSweepAngle() {
            return sweepAngle;
        }

        /**
         * The setters only store values and do not invalidate, so a change shows at the next
         * redraw.
         */
        public void setCircleColor(int circleColor) {
            this.circleColor = circleColor;
        }

        public void setSectorColor(int sectorColor) {
            this.sectorColor = sectorColor;
        }

        public void setmSpeed(int mSpeed) {
            this.mSpeed = mSpeed;
        }

        public void setSweepAngle(float sweepAngle) {
            this.sweepAngle = sweepAngle;
        }

        /**
         * This overrides TextView's colour setter so that it colours only the caption drawn in
         * onDraw.
         */
        @Override
        public void setTextColor(int textColor) {
            this.textColor = textColor;
        }

        public void setTextString(String textString) {
            this.textString = textString;
        }

        //逐步增加进度角度并重绘，直到达到目标角度
        public void startAmin(){
            new Thread(){
                @Override
                public void run() {
                    // The loop stops once progressAngle is no longer below sweepAngle.
                    // progressAngle is never reset, so a later call animates only if sweepAngle
                    // has been raised.
                    while(sweepAngle>progressAngle) {
                        // The check is repeated under the lock so that, when several animation
                        // threads run, none adds a step after another thread has reached the
                        // target.
                        synchronized (CircleStatistics.this) {
                            if (sweepAngle > progressAngle) {
                                progressAngle = progressAngle + 1;
                            }
                        }
                        // postInvalidate queues the redraw on the UI thread, which lets this
                        // worker thread trigger it.
                        postInvalidate();
                        try {
                            // This is the step delay: with sweepAngle 200 and mSpeed 20, the arc
                            // takes about 200 x 20 ms = 4 seconds to fill.
                            Thread.sleep(mSpeed);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }.start();

        }
    }
