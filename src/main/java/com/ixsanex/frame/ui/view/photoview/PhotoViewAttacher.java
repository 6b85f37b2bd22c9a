package com.ixsanex.frame.ui.view.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Makes an ImageView a photo viewer: a pinch or a double tap zooms it (from 1x to MAX_SCALE), a
 * drag moves the zoomed photo, and a single tap is reported to the OnPhotoTapListener, on the
 * photo with the tap's place as fractions of the photo's width and height, or outside it.
 */
public class PhotoViewAttacher implements View.OnTouchListener {
    public static final float MAX_SCALE = 3f;
    public static final float DOUBLE_TAP_SCALE = 2f;

    /** Taps on the photo, or beside it. */
    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);

        void onOutsidePhotoTap();
    }

    private final ImageView imageView;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private OnPhotoTapListener onPhotoTapListener;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                tap(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                zoomTo(getScale() > 1f ? 1f : DOUBLE_TAP_SCALE);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                moveBy(-distanceX, -distanceY);
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomTo(getScale() * detector.getScaleFactor());
                return true;
            }
        });
        imageView.setOnTouchListener(this);
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.onPhotoTapListener = listener;
    }

    public float getScale() {
        return imageView.getScaleX();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && v.getParent() != null) {
            // A zoomed photo keeps the drag for itself instead of letting the pager page.
            v.getParent().requestDisallowInterceptTouchEvent(getScale() > 1f);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /** A tap at (x, y) in the view's own coordinates. */
    private void tap(float x, float y) {
        if (onPhotoTapListener == null) {
            return;
        }
        RectF photo = getDisplayRect();
        if (photo != null && photo.contains(x, y)) {
            onPhotoTapListener.onPhotoTap(imageView, (x - photo.left) / photo.width(), (y - photo.top) / photo.height());
        } else {
            onPhotoTapListener.onOutsidePhotoTap();
        }
    }

    /** Where the photo is drawn within the view (unzoomed coordinates), or null without a photo. */
    public RectF getDisplayRect() {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return null;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        Matrix matrix = new Matrix(imageView.getImageMatrix());
        matrix.postTranslate(imageView.getPaddingLeft(), imageView.getPaddingTop());
        matrix.mapRect(rect);
        return rect;
    }

    /** Zooms about the view's centre (the default pivot); back at 1x the photo is centred again. */
    private void zoomTo(float scale) {
        float target = Math.max(1f, Math.min(MAX_SCALE, scale));
        imageView.setScaleX(target);
        imageView.setScaleY(target);
        if (target == 1f) {
            imageView.setTranslationX(0);
            imageView.setTranslationY(0);
        } else {
            moveBy(0, 0);
        }
    }

    private void moveBy(float dx, float dy) {
        float scale = getScale();
        if (scale <= 1f) {
            return;
        }
        // The photo may move until its zoomed edge reaches the view's edge.
        float maxX = imageView.getWidth() * (scale - 1f) / 2f;
        float maxY = imageView.getHeight() * (scale - 1f) / 2f;
        imageView.setTranslationX(Math.max(-maxX, Math.min(maxX, imageView.getTranslationX() + dx * scale)));
        imageView.setTranslationY(Math.max(-maxY, Math.min(maxY, imageView.getTranslationY() + dy * scale)));
    }
}
