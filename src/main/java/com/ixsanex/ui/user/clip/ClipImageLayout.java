/*
 * Lets the user frame a square part of a bitmap by dragging and pinching, then cuts that part out.
 * setBitmap resets the placement, and place() fits the picture on the first draw or clip that has
 * both a picture and a size. Every later pan or zoom goes into the shared matrix and is then
 * corrected by keepFrameCovered, so no blank shows inside the frame. onDraw paints the picture,
 * the dark mask on all four sides of the frame and the border; clip() draws through the same
 * matrix into a bitmap the size of the frame.
 */
package com.ixsanex.ui.user.clip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * The clip screen's picture under a square frame (the view's width less a margin on each side),
 * darkened around it. One finger moves the picture, two zoom it; it always covers the frame.
 * clip() gives what the frame holds.
 */
public class ClipImageLayout extends View {
    private static final int MARGIN_DP = 20;

    /**
     * Maps bitmap pixels to view coordinates; drawing, clipping and the corrections all use this
     * one matrix.
     */
    private final Matrix matrix = new Matrix();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint maskPaint = new Paint();
    private final Paint borderPaint = new Paint();
    private final ScaleGestureDetector scaleDetector;
    private final int margin;
    private Bitmap bitmap;
    /**
     * False until place() has fitted the current picture to the current size; setBitmap and
     * onSizeChanged clear it.
     */
    private boolean placed;
    /**
     * The last pointer position, used to turn each move event into a drag distance.
     */
    private float lastX;
    private float lastY;

    public ClipImageLayout(Context context) {
        this(context, null);
    }

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        margin = Math.round(MARGIN_DP * density);
        maskPaint.setColor(Color.argb(0xAA, 0, 0, 0));
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                        detector.getFocusX(), detector.getFocusY());
                // Pinching the picture smaller than the frame is undone at once by
                // keepFrameCovered.
                keepFrameCovered();
                invalidate();
                return true;
            }
        });
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        placed = false;
        invalidate();
    }

    /** What the frame holds, at the size the frame has on screen; null before there is a picture. */
    public Bitmap clip() {
        RectF frame = frame();
        if (bitmap == null || frame.width() <= 0) {
            return null;
        }
        place();
        Bitmap out = Bitmap.createBitmap(Math.round(frame.width()), Math.round(frame.height()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        // Shifting by the frame's top-left corner puts that corner at the output's origin, so the
        // on-screen matrix can be reused unchanged.
        canvas.translate(-frame.left, -frame.top);
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        return out;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new size changes the frame, so the picture is fitted again on the next draw.
        placed = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF frame = frame();
        if (bitmap != null && frame.width() > 0) {
            place();
            canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        }
        canvas.drawRect(0, 0, getWidth(), frame.top, maskPaint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), maskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, maskPaint);
        canvas.drawRect(frame, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees every event first, and one-finger panning is skipped while it
        // reports a pinch in progress.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    keepFrameCovered();
                    invalidate();
                }
                // The last position is updated even when no pan happened, so the first move after
                // a pinch doesn't make the picture jump.
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // the finger left on the screen carries on from where it is
                int left = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(left);
                lastY = event.getY(left);
                break;
        }
        return true;
    }

    /** The square of the clip, centred. */
    private RectF frame() {
        // On a portrait view 1080px wide at density 3 the margin is 60px, so the frame is 960px
        // square.
        float size = Math.min(getWidth(), getHeight()) - 2 * margin;
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        return new RectF(left, top, left + size, top + size);
    }

    /** The first time there is both a picture and a size: the picture just covers the frame, centred. */
    private void place() {
        if (placed || bitmap == null) {
            return;
        }
        RectF frame = frame();
        // Taking the larger ratio makes both sides reach the frame. A 1200×800 picture in a 960
        // frame scales by max(0.8, 1.2) = 1.2 to 1440×960, then is centred in the view.
        float scale = Math.max(frame.width() / bitmap.getWidth(), frame.height() / bitmap.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f, (getHeight() - bitmap.getHeight() * scale) / 2f);
        placed = true;
    }

    /** Zooms the picture back up to the frame's size and moves it back over the frame where needed. */
    private void keepFrameCovered() {
        if (bitmap == null) {
            return;
        }
        RectF frame = frame();
        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(image);
        float grow = Math.max(frame.width() / image.width(), frame.height() / image.height());
        if (grow > 1) {
            matrix.postScale(grow, grow, frame.centerX(), frame.centerY());
            image.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            matrix.mapRect(image);
        }
        // If the picture's left edge has moved inside the frame, it is pulled back to the frame's
        // left edge; otherwise it is pushed right only when its right edge falls short of the
        // frame. The vertical shift follows the same rule.
        float dx = image.left > frame.left ? frame.left - image.left : Math.max(0, frame.right - image.right);
        float dy = image.top > frame.top ? frame.top - image.top : Math.max(0, frame.bottom - image.bottom);
        matrix.postTranslate(dx, dy);
    }
}
