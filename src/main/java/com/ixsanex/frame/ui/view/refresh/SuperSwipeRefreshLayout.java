package com.ixsanex.frame.ui.view.refresh;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixsanex.R;

/**
 * Holds one child (the list, or a layout holding it) and fills itself with it. Dragging down while the list is
 * at its top pulls out a header and, released far enough, starts a refresh; dragging up while the
 * list is at its end pushes up the footer and, released far enough, starts loading more. The
 * header or footer stays out until setRefreshing(false) / setLoadMore(false).
 */
public class SuperSwipeRefreshLayout extends ViewGroup {

    private static final int HEADER_HEIGHT_DP = 50;
    private static final int DEFAULT_FOOTER_HEIGHT_DP = 50;
    /**
     * The header or footer moves half as far as the finger.
     */
    private static final float DRAG_RATE = 0.5f;
    private static final int MAX_DRAG_FACTOR = 3;

    private static final int DRAG_NONE = 0;
    private static final int DRAG_PULL = 1;
    private static final int DRAG_PUSH = 2;

    private View target;
    private final LinearLayout headerView;
    private final ProgressBar headerProgressBar;
    private final TextView headerTextView;
    private View footerView;
    private final int headerHeight;
    private final int defaultFooterHeight;

    private OnPullRefreshListener onPullRefreshListener;
    private OnPushLoadMoreListener onPushLoadMoreListener;
    private boolean targetScrollWithLayout = true;
    private boolean refreshing;
    private boolean loadingMore;
    /**
     * How far the header is pulled out / the footer pushed up, in pixels.
     */
    private int pullDistance;
    private int pushDistance;
    private boolean pullEnable;
    private boolean pushEnable;

    private final int touchSlop;
    private float initialDownY;
    private float dragStartY;
    private int dragMode = DRAG_NONE;

    public SuperSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = dpToPx(HEADER_HEIGHT_DP);
        defaultFooterHeight = dpToPx(DEFAULT_FOOTER_HEIGHT_DP);

        headerView = new LinearLayout(context);
        headerView.setOrientation(LinearLayout.HORIZONTAL);
        headerView.setGravity(Gravity.CENTER);
        headerProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        headerProgressBar.setVisibility(View.GONE);
        headerView.addView(headerProgressBar, new LinearLayout.LayoutParams(dpToPx(20), dpToPx(20)));
        headerTextView = new TextView(context);
        headerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        headerTextView.setTextColor(ContextCompat.getColor(context, R.color.gray_word));
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = dpToPx(8);
        headerView.addView(headerTextView, textParams);
        updateHeaderText();
        addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The header is drawn over the list when the list does not move with it.
        bringChildToFront(headerView);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // A list added in code, after the header, is drawn under it too.
        if (child != headerView && child != footerView) {
            bringChildToFront(headerView);
        }
    }

    /**
     * The view shown under the list while pushing up and loading more; it replaces any earlier one.
     */
    public void setFooterView(View footerView) {
        if (this.footerView != null) {
            removeView(this.footerView);
        }
        this.footerView = footerView;
        if (footerView != null) {
            addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * true: the list moves down with the header and up with the footer; false: it stays put and
     * they slide over it.
     */
    public void setTargetScrollWithLayout(boolean targetScrollWithLayout) {
        this.targetScrollWithLayout = targetScrollWithLayout;
        requestLayout();
    }

    public void setOnPullRefreshListener(OnPullRefreshListener onPullRefreshListener) {
        this.onPullRefreshListener = onPullRefreshListener;
    }

    public void setOnPushLoadMoreListener(OnPushLoadMoreListener onPushLoadMoreListener) {
        this.onPushLoadMoreListener = onPushLoadMoreListener;
    }

    /**
     * Shows (true) or puts away (false) the refreshing header; it does not call onRefresh.
     */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        pullDistance = refreshing ? headerHeight : 0;
        pullEnable = false;
        updateHeaderText();
        applyOffsets();
    }

    /**
     * Shows (true) or puts away (false) the loading footer; it does not call onLoadMore.
     */
    public void setLoadMore(boolean loadMore) {
        this.loadingMore = loadMore;
        pushDistance = loadMore ? getFooterHeight() : 0;
        pushEnable = false;
        applyOffsets();
    }

    private View getTarget() {
        if (target == null || target.getParent() != this) {
            target = null;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != headerView && child != footerView) {
                    target = child;
                    break;
                }
            }
        }
        return target;
    }

    private int getFooterHeight() {
        if (footerView != null && footerView.getMeasuredHeight() > 0) {
            return footerView.getMeasuredHeight();
        }
        return defaultFooterHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View child = getTarget();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int contentWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int childWidthSpec = MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            // With no height given, the list decides it.
            height = getPaddingTop() + getPaddingBottom();
            if (child != null) {
                child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height += child.getMeasuredHeight();
            }
        } else if (child != null) {
            int contentHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
            child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY));
        }
        headerView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY));
        if (footerView != null) {
            footerView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (loadingMore) {
            pushDistance = getFooterHeight();
        }
        View child = getTarget();
        if (child != null) {
            int top = getPaddingTop() + getTargetOffset();
            child.layout(getPaddingLeft(), top, getPaddingLeft() + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
        headerView.layout(0, pullDistance - headerHeight, getWidth(), pullDistance);
        if (footerView != null) {
            int footerTop = getHeight() - pushDistance;
            footerView.layout(0, footerTop, getWidth(), footerTop + footerView.getMeasuredHeight());
        }
    }

    private int getTargetOffset() {
        return targetScrollWithLayout ? pullDistance - pushDistance : 0;
    }

    /**
     * Moves the list, header and footer to the current distances without a new layout pass.
     */
    private void applyOffsets() {
        View child = getTarget();
        if (child != null) {
            child.offsetTopAndBottom(getPaddingTop() + getTargetOffset() - child.getTop());
        }
        headerView.offsetTopAndBottom(pullDistance - headerHeight - headerView.getTop());
        if (footerView != null) {
            footerView.offsetTopAndBottom(getHeight() - pushDistance - footerView.getTop());
        }
        invalidate();
    }

    private boolean canChildScrollUp() {
        View child = getTarget();
        return child != null && canScrollVertically(child, -1);
    }

    private boolean canChildScrollDown() {
        View child = getTarget();
        return child != null && canScrollVertically(child, 1);
    }

    /**
     * Whether view, or a shown view inside it (the list when the child is a layout holding it), can
     * still scroll in direction (negative: up).
     */
    private static boolean canScrollVertically(View view, int direction) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == View.VISIBLE && canScrollVertically(child, direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || getTarget() == null || refreshing || loadingMore) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialDownY = ev.getY();
                dragMode = DRAG_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == DRAG_NONE) {
                    startDragIfNeeded(ev.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragMode = DRAG_NONE;
                break;
            default:
                break;
        }
        return dragMode != DRAG_NONE;
    }

    /**
     * Starts a pull when the finger has moved down past the slop with the list at its top, or a
     * push when it has moved up past the slop with the list at its end.
     */
    private void startDragIfNeeded(float y) {
        float dy = y - initialDownY;
        if (dy > touchSlop && onPullRefreshListener != null && !canChildScrollUp()) {
            dragMode = DRAG_PULL;
            dragStartY = initialDownY + touchSlop;
        } else if (dy < -touchSlop && onPushLoadMoreListener != null && !canChildScrollDown()) {
            dragMode = DRAG_PUSH;
            dragStartY = initialDownY - touchSlop;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || getTarget() == null || refreshing || loadingMore) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialDownY = ev.getY();
                dragMode = DRAG_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == DRAG_NONE) {
                    startDragIfNeeded(ev.getY());
                }
                if (dragMode == DRAG_PULL) {
                    updatePull(Math.round((ev.getY() - dragStartY) * DRAG_RATE));
                } else if (dragMode == DRAG_PUSH) {
                    updatePush(Math.round((dragStartY - ev.getY()) * DRAG_RATE));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragMode == DRAG_PULL) {
                    finishPull();
                } else if (dragMode == DRAG_PUSH) {
                    finishPush();
                }
                dragMode = DRAG_NONE;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragMode = DRAG_NONE;
                setRefreshing(false);
                setLoadMore(false);
                return true;
            default:
                return true;
        }
    }

    private void updatePull(int distance) {
        pullDistance = Math.max(0, Math.min(distance, headerHeight * MAX_DRAG_FACTOR));
        onPullRefreshListener.onPullDistance(pullDistance);
        boolean enable = pullDistance >= headerHeight;
        if (enable != pullEnable) {
            pullEnable = enable;
            onPullRefreshListener.onPullEnable(enable);
            updateHeaderText();
        }
        applyOffsets();
    }

    private void updatePush(int distance) {
        int footerHeight = getFooterHeight();
        pushDistance = Math.max(0, Math.min(distance, footerHeight * MAX_DRAG_FACTOR));
        onPushLoadMoreListener.onPushDistance(pushDistance);
        boolean enable = pushDistance >= footerHeight;
        if (enable != pushEnable) {
            pushEnable = enable;
            onPushLoadMoreListener.onPushEnable(enable);
        }
        applyOffsets();
    }

    private void finishPull() {
        if (pullDistance >= headerHeight) {
            setRefreshing(true);
            onPullRefreshListener.onRefresh();
        } else {
            setRefreshing(false);
        }
    }

    private void finishPush() {
        if (pushDistance >= getFooterHeight()) {
            setLoadMore(true);
            onPushLoadMoreListener.onLoadMore();
        } else {
            setLoadMore(false);
        }
    }

    private void updateHeaderText() {
        headerProgressBar.setVisibility(refreshing ? View.VISIBLE : View.GONE);
        if (refreshing) {
            headerTextView.setText(R.string.super_swipe_refresh_refreshing);
        } else if (pullEnable) {
            headerTextView.setText(R.string.super_swipe_refresh_release);
        } else {
            headerTextView.setText(R.string.super_swipe_refresh_pull);
        }
    }

    private int dpToPx(int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }

    /**
     * Told about a pull from the top of the list.
     */
    public interface OnPullRefreshListener {
        /**
         * The header was released past its height: reload the list, then call setRefreshing(false).
         */
        void onRefresh();

        /**
         * The header is now distance pixels out.
         */
        void onPullDistance(int distance);

        /**
         * Whether releasing now would refresh.
         */
        void onPullEnable(boolean enable);
    }

    /**
     * Told about a push from the end of the list.
     */
    public interface OnPushLoadMoreListener {
        /**
         * The footer was released past its height: load the next page, then call setLoadMore(false).
         */
        void onLoadMore();

        /**
         * The footer is now distance pixels up.
         */
        void onPushDistance(int distance);

        /**
         * Whether releasing now would load more.
         */
        void onPushEnable(boolean enable);
    }
}
