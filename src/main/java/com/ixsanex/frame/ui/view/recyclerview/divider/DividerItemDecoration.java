/*
 * Draws a divider for a RecyclerView. getItemOffsets reserves a 1px gap after each row except the
 * last: below the row in a vertical list, to its right otherwise. onDraw then paints a
 * line-coloured rectangle into that gap for each child on screen. Both methods skip the last item
 * through isLast, so no gap is reserved or drawn after it.
 */
package com.ixsanex.frame.ui.view.recyclerview.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixsanex.R;

/**
 * Draws a one-pixel line in the line colour after every row except the last, for a vertical or
 * horizontal list (orientation as LinearLayoutManager.VERTICAL / HORIZONTAL).
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    /**
     * Divider thickness in pixels. Both the reserved gap and the drawn rectangle use it, so they
     * stay the same size.
     */
    private final int size = 1;
    private final Paint paint = new Paint();

    public DividerItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
        paint.setColor(ContextCompat.getColor(context, R.color.line));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isLast(view, parent, state)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, size);
        } else {
            // Any orientation value other than VERTICAL is laid out as horizontal.
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent, state)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int translationX = Math.round(child.getTranslationX());
            int translationY = Math.round(child.getTranslationY());
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The line starts below the row's bottom margin and adds the row's translation, so
                // it moves with rows that are being animated.
                int top = child.getBottom() + params.bottomMargin + translationY;
                // In a vertical list the line spans the list's width inside its left and right
                // padding.
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size, paint);
            } else {
                int left = child.getRight() + params.rightMargin + translationX;
                c.drawRect(left, parent.getPaddingTop(), left + size, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }

    private boolean isLast(View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as a row being removed, is never treated as last.
        // With 5 items, only position 4 is last.
        return position != RecyclerView.NO_POSITION && position == state.getItemCount() - 1;
    }
}
