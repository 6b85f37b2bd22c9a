package com.ixsanex.frame.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.ixsanex.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel of text rows for the date pickers: the selected row sits in the middle
 * between two lines; when a drag or fling comes to rest on another row, the listener is told its
 * index.
 */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;
    private static final int ITEM_HEIGHT_DP = 40;
    private static final int TEXT_SIZE_SP = 16;
    private static final int JUSTIFY_DURATION = 300;

    private WheelAdapter adapter;
    private int currentItem;
    /**
     * The index last set or reported, so a scroll that ends where it began reports nothing.
     */
    private int selectedItem;
    private OnItemSelectedListener onItemSelectedListener;

    private final int itemHeight;
    /**
     * How far the rows are drawn below their rest position; below half a row either way.
     */
    private int scrollingOffset;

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

    private final Paint centreTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        itemHeight = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ITEM_HEIGHT_DP,
                getResources().getDisplayMetrics()));
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP,
                getResources().getDisplayMetrics());
        centreTextPaint.setTextSize(textSize);
        centreTextPaint.setTextAlign(Paint.Align.CENTER);
        centreTextPaint.setColor(ContextCompat.getColor(context, R.color.black_word));
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(ContextCompat.getColor(context, R.color.gray_word));
        linePaint.setColor(ContextCompat.getColor(context, R.color.line));
        linePaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
    }

    /**
     * Shows the adapter's rows; the current index is kept, moved in to the last row when there are
     * fewer.
     */
    public void setAdapter(WheelAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.wheels.remove(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.wheels.add(this);
        }
        onDataSetChanged();
    }

    /**
     * Centres row index (kept within the rows) without telling the listener.
     */
    public void setCurrentItem(int index) {
        stopScrolling();
        int count = getItemCount();
        currentItem = count == 0 ? Math.max(0, index) : Math.max(0, Math.min(index, count - 1));
        selectedItem = currentItem;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    private int getItemCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private void onDataSetChanged() {
        int count = getItemCount();
        if (count > 0 && currentItem >= count) {
            stopScrolling();
            currentItem = count - 1;
            selectedItem = currentItem;
        }
        invalidate();
    }

    private void stopScrolling() {
        removeCallbacks(scrollStep);
        scroller.forceFinished(true);
        justifying = false;
        scrollingOffset = 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0;
        int count = getItemCount();
        for (int i = 0; i < count; i++) {
            String text = adapter.getItem(i);
            if (text != null) {
                maxWidth = Math.max(maxWidth, Math.round(centreTextPaint.measureText(text)));
            }
        }
        int width = resolveSize(maxWidth + itemHeight + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int centreTop = getPaddingTop() + (contentHeight - itemHeight) / 2;
        float centreX = (left + right) / 2f;
        int count = getItemCount();

        canvas.save();
        canvas.clipRect(left, getPaddingTop(), right, getHeight() - getPaddingBottom());
        int reach = VISIBLE_ITEMS / 2 + 1;
        for (int i = currentItem - reach; i <= currentItem + reach; i++) {
            if (i < 0 || i >= count) {
                continue;
            }
            String text = adapter.getItem(i);
            if (text == null) {
                continue;
            }
            int top = centreTop + (i - currentItem) * itemHeight + scrollingOffset;
            Paint paint = Math.abs(top - centreTop) < itemHeight / 2 ? centreTextPaint : textPaint;
            Paint.FontMetrics metrics = paint.getFontMetrics();
            float baseline = top + itemHeight / 2f - (metrics.ascent + metrics.descent) / 2f;
            canvas.drawText(text, centreX, baseline, paint);
        }
        canvas.restore();

        canvas.drawLine(left, centreTop, right, centreTop, linePaint);
        canvas.drawLine(left, centreTop + itemHeight, right, centreTop + itemHeight, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemCount() == 0) {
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
        currentItem = target;
        if ((currentItem == 0 && scrollingOffset > 0) || (currentItem == count - 1 && scrollingOffset < 0)) {
            scrollingOffset = 0;
            atEnd = true;
        }
        invalidate();
        return atEnd;
    }

    /**
     * Slides the current row back to rest in the middle, then reports it.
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

    private void onScrollFinished() {
        if (currentItem != selectedItem) {
            selectedItem = currentItem;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(currentItem);
            }
        }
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

    /**
     * Told the index of the row a scroll came to rest on, when it differs from the one before.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    /**
     * Supplies a WheelView's rows as text; call notifyDataSetChanged() after the rows change.
     */
    public abstract static class WheelAdapter {

        private final List<WheelView> wheels = new ArrayList<WheelView>();

        protected abstract int getItemCount();

        protected abstract String getItem(int index);

        /**
         * Redraws the wheels showing this adapter with its current rows.
         */
        public final void notifyDataSetChanged() {
            for (WheelView wheel : wheels) {
                wheel.onDataSetChanged();
                wheel.requestLayout();
            }
        }
    }
}
