package com.ixsanex.frame.ui.view.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixsanex.frame.ui.view.wheelview.adapter.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel: shows a few of its adapter's rows with the current one centred between
 * two lines; dragging or flinging moves the current row, and each change is reported to the
 * changing listeners as (wheel, oldValue, newValue).
 */
public class WheelView extends AbstractWheel {

    private static final int DEFAULT_VISIBLE_ITEMS = 5;
    private static final int DEFAULT_ITEM_HEIGHT_DP = 40;

    private WheelViewAdapter viewAdapter;
    private int visibleItems = DEFAULT_VISIBLE_ITEMS;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();

    /**
     * Lends layout params to the adapter's rows; it is never attached.
     */
    private final LinearLayout itemsParent;
    private List<View> shownViews = new ArrayList<View>();
    private List<View> spareViews = new ArrayList<View>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemsParent = new LinearLayout(context);
        itemsParent.setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * How many rows show at once; an odd number keeps the current row in the middle.
     */
    public void setVisibleItems(int count) {
        visibleItems = Math.max(1, count);
        requestLayout();
        invalidate();
    }

    /**
     * Shows a new set of rows. The current index is kept, moved in to the last row when the new
     * adapter has fewer, without notifying the listeners.
     */
    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        stopScrolling();
        int count = getItemCount();
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        shownViews.clear();
        spareViews.clear();
        requestLayout();
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Centres row index (kept within the rows) and tells the changing listeners when it differs
     * from the current one.
     */
    public void setCurrentItem(int index) {
        int count = getItemCount();
        if (count == 0) {
            return;
        }
        stopScrolling();
        index = Math.max(0, Math.min(index, count - 1));
        if (index != currentItem) {
            changeCurrentItem(index);
        }
        invalidate();
    }

    @Override
    protected int getItemCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private void changeCurrentItem(int index) {
        int old = currentItem;
        currentItem = index;
        onCurrentItemChanged(old, index);
    }

    @Override
    protected void onCurrentItemChanged(int old, int index) {
        for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(changingListeners)) {
            listener.onChanged(this, old, index);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int contentWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int childWidthSpec = widthMode == MeasureSpec.EXACTLY
                ? MeasureSpec.makeMeasureSpec(Math.max(0, contentWidth), MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        // Rows are measured over the visible range to find the row height and the widest row.
        int maxWidth = 0;
        int maxHeight = 0;
        int count = getItemCount();
        int half = visibleItems / 2;
        View convertView = null;
        for (int i = Math.max(0, currentItem - half); i <= Math.min(count - 1, currentItem + half); i++) {
            View view = getItemView(i, convertView);
            view.measure(childWidthSpec, childHeightSpec);
            maxWidth = Math.max(maxWidth, view.getMeasuredWidth());
            maxHeight = Math.max(maxHeight, view.getMeasuredHeight());
            convertView = view;
        }
        itemHeight = maxHeight > 0 ? maxHeight
                : Math.round(DEFAULT_ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density);

        int width = resolveSize(maxWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(itemHeight * visibleItems + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * The adapter's view for row index, given layout params when it has none, because the row is
     * measured and drawn without ever being attached.
     */
    private View getItemView(int index, View convertView) {
        View view = viewAdapter.getItem(index, convertView, itemsParent);
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return view;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (contentWidth <= 0 || contentHeight <= 0 || itemHeight <= 0) {
            return;
        }
        int centreTop = getPaddingTop() + (contentHeight - itemHeight) / 2;
        int count = getItemCount();

        // Last frame's row views are handed back to the adapter for this frame's rows.
        List<View> recycled = shownViews;
        shownViews = spareViews;
        spareViews = recycled;
        shownViews.clear();

        canvas.save();
        canvas.clipRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        int reach = visibleItems / 2 + 1;
        for (int i = currentItem - reach; i <= currentItem + reach; i++) {
            if (i < 0 || i >= count) {
                continue;
            }
            View convertView = spareViews.isEmpty() ? null : spareViews.remove(spareViews.size() - 1);
            View view = getItemView(i, convertView);
            shownViews.add(view);
            view.measure(MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
            view.layout(0, 0, contentWidth, itemHeight);

            int top = centreTop + (i - currentItem) * itemHeight + scrollingOffset;
            // Rows fade with their distance from the centre.
            float distance = Math.abs(top - centreTop) / (float) itemHeight;
            int alpha = Math.max(60, Math.round(255 * (1f - 0.3f * distance)));
            canvas.saveLayerAlpha(getPaddingLeft(), top, getPaddingLeft() + contentWidth, top + itemHeight, alpha);
            canvas.translate(getPaddingLeft(), top);
            view.draw(canvas);
            canvas.restore();
        }
        canvas.restore();

        drawLines(canvas, centreTop);
    }
}
