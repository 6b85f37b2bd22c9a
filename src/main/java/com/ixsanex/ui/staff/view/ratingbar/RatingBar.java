/*
 * Draws five stars for a value clamped to 0–5. Each star is first painted grey in full, then
 * painted amber again through a clip rectangle as wide as the part of that star the value covers,
 * so a fraction shows as a partly filled star.
 */
package com.ixsanex.ui.staff.view.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/** Five stars showing a staff member's grade: setStar(3.5f) fills three and a half. */
public class RatingBar extends View {
    private static final int STARS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float star;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Values outside 0–5 are clamped, so setStar(7) shows five full stars and a negative value
     * shows none; invalidate() then triggers a redraw.
     */
    public void setStar(float star) {
        this.star = Math.max(0, Math.min(STARS, star));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for a 14dp square per star, five side by side, unless the parent fixes the size.
        int size = (int) (14 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * STARS, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The side of each star's cell is the smaller of the height and a fifth of the width, so
        // the stars stay square in any shape of view.
        float size = Math.min(getHeight(), getWidth() / (float) STARS);
        for (int i = 0; i < STARS; i++) {
            Path path = starPath(i * size + size / 2, getHeight() / 2f, size / 2);
            paint.setColor(Color.rgb(0xDD, 0xDD, 0xDD));
            canvas.drawPath(path, paint);
            // With star 3.5, star 3 gets 0.5 and only its left half is clipped amber; star 4 gets
            // -0.5, so the amber pass is skipped and it stays grey.
            float filled = Math.min(1f, star - i);
            if (filled > 0) {
                canvas.save();
                canvas.clipRect(i * size, 0, i * size + size * filled, getHeight());
                paint.setColor(Color.rgb(0xFF, 0xB3, 0x00));
                canvas.drawPath(path, paint);
                canvas.restore();
            }
        }
    }

    private static Path starPath(float cx, float cy, float r) {
        Path path = new Path();
        for (int i = 0; i < 10; i++) {
            // Ten points 36° apart, starting straight up because y is subtracted, alternate
            // between the outer radius and 0.45 of it to give five tips and five inner corners.
            double angle = Math.PI / 2 + i * Math.PI / 5;
            float radius = i % 2 == 0 ? r : r * 0.45f;
            float x = cx + (float) (radius * Math.cos(angle));
            float y = cy - (float) (radius * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        return path;
    }
}
