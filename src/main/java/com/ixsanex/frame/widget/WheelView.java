package com.ixsanex.frame.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.ixsanex.R;
import com.ixsanex.frame.ui.view.wheelview.AbstractWheel;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel of text rows for the date pickers: the selected row sits in the middle
 * between two lines; when a drag or fling comes to rest on another row, the listener is told its
 * index.
 */
public class WheelView extends AbstractWheel {

    private static final int VISIBLE_ITEMS = 5;
    private static final int ITEM_HEIGHT_DP = 40;
    private static final int TEXT_SIZE_SP = 16;

    private WheelAdapter adapter;
    /**
     * The index last set or reported, so a scroll that ends where it began reports nothing.
     */
    private int selectedItem;
    private OnItemSelectedListener onItemSelectedListener;

    private final Paint centreTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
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
        requestLayout();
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

    @Override
    protected int getItemCount() {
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

        drawLines(canvas, centreTop);
    }

    @Override
    protected void onScrollFinished() {
        if (currentItem != selectedItem) {
            selectedItem = currentItem;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(currentItem);
            }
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
