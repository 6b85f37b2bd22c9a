package com.ixsanex.frame.ui.view.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.ixsanex.R;

/**
 * What the picker wheels share: the current row between two lines, moved by dragging or flinging
 * and slid back to rest in the middle. Subclasses measure and draw the rows.
 */
public abstract class AbstractWheel extends View {
    private static final int JUSTIFY_DURATION = 300;

    protected int currentItem;
    /**
     * Row height in pixels.
     */
    protected int itemHeight;
    /**
     * How far the rows are drawn below their rest position; below half a row either way.
     */
    protected int scrollingOffset;

    private final Scroller scroller;
    private int lastScrollerY;
    private boolean justifying;
    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            stepScroll();
        }
    };
    private VelocityTracker velocityTracker;
    private float lastTouchY;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private final Paint linePaint = new Paint();

    public AbstractWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        linePaint.setColor(ContextCompat.getColor(context, R.color.line));
        linePaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
    }

    protected abstract int getItemCount();

    /**
     * A drag or fling made index current in place of old.
     */
    protected void onCurrentItemChanged(int old, int index) {
    }

    /**
     * A scroll came to rest.
     */
    protected void onScrollFinished() {
    }

    protected void stopScrolling() {
        removeCallbacks(scrollStep);
        scroller.forceFinished(true);
        justifying = false;
        scrollingOffset = 0;
    }

    /**
     * The lines above and below the row whose top is centreTop.
     */
    protected void drawLines(Canvas canvas, int centreTop) {
        canvas.drawLine(getPaddingLeft(), centreTop, getWidth() - getPaddingRight(), centreTop, linePaint);
        canvas.drawLine(getPaddingLeft(), centreTop + itemHeight, getWidth() - getPaddingRight(), centreTop + itemHeight, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemCount() == 0 || itemHeight <= 0) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                removeCallbacks(scrollStep);
                scroller.forceFinished(true);
                justifying = false;
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int dy = Math.round(event.getY() - lastTouchY);
                if (dy != 0) {
                    moveRows(dy);
                    lastTouchY += dy;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocity = Math.round(velocityTracker.getYVelocity());
                velocityTracker.recycle();
                velocityTracker = null;
                if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(velocity) > minFlingVelocity) {
                    lastScrollerY = 0;
                    scroller.fling(0, 0, 0, velocity, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                    ViewCompat.postOnAnimation(this, scrollStep);
                } else {
                    justify();
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Moves the rows by dy pixels (down is positive), making the row nearest the middle current.
     * Returns true when an end of the rows stopped the move.
     */
    private boolean moveRows(int dy) {
        int count = getItemCount();
        scrollingOffset += dy;
        int passed = Math.round((float) scrollingOffset / itemHeight);
        int target = currentItem - passed;
        boolean atEnd = false;
        if (target < 0) {
            target = 0;
            atEnd = true;
        } else if (target > count - 1) {
            target = count - 1;
            atEnd = true;
        }
        scrollingOffset -= (currentItem - target) * itemHeight;
        if (target != currentItem) {
            int old = currentItem;
            currentItem = target;
            onCurrentItemChanged(old, target);
        }
        if ((currentItem == 0 && scrollingOffset > 0) || (currentItem == count - 1 && scrollingOffset < 0)) {
            scrollingOffset = 0;
            atEnd = true;
        }
        invalidate();
        return atEnd;
    }

    /**
     * Slides the current row back to rest in the middle.
     */
    private void justify() {
        if (scrollingOffset == 0) {
            justifying = false;
            onScrollFinished();
            return;
        }
        justifying = true;
        lastScrollerY = 0;
        scroller.startScroll(0, 0, 0, -scrollingOffset, JUSTIFY_DURATION);
        ViewCompat.postOnAnimation(this, scrollStep);
    }

    /**
     * One animation frame of a fling or of the slide back to rest.
     */
    private void stepScroll() {
        if (!scroller.computeScrollOffset()) {
            return;
        }
        int y = scroller.getCurrY();
        boolean atEnd = moveRows(y - lastScrollerY);
        lastScrollerY = y;
        if (atEnd && !justifying) {
            scroller.forceFinished(true);
        }
        if (!scroller.isFinished()) {
            ViewCompat.postOnAnimation(this, scrollStep);
        } else if (justifying) {
            justifying = false;
            scrollingOffset = 0;
            invalidate();
            onScrollFinished();
        } else {
            justify();
        }
    }
}
