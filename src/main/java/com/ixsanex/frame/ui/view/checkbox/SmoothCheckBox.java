/*
 * Draws and toggles a round check box. The constructor sets up three paints: a grey ring, a
 * coloured fill and a white tick. onDraw picks the ring or the filled disc with tick from the
 * checked flag. A click runs performClick, then toggle, then setChecked, which stores the new
 * state, redraws and calls the listener only when the state really changes. onMeasure asks for a
 * 22dp square plus padding.
 */
package com.ixsanex.frame.ui.view.checkbox;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import com.ixsanex.R;

/**
 * Round check box: an empty grey ring when unchecked, a filled disc with a white tick when checked;
 * a click toggles it and every change of state is reported to its listener.
 */
public class SmoothCheckBox extends View implements Checkable {

    private static final int DEFAULT_SIZE_DP = 22;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tickPath = new Path();
    private boolean checked;
    private OnCheckedChangeListener onCheckedChangeListener;

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke widths are given in dp and multiplied by density, so at density 2 the ring is 3px
        // wide and the tick 4px.
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(1.5f * density);
        ringPaint.setColor(ContextCompat.getColor(context, R.color.line));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(ContextCompat.getColor(context, R.color.color1));
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeWidth(2f * density);
        tickPaint.setStrokeCap(Paint.Cap.ROUND);
        tickPaint.setStrokeJoin(Paint.Join.ROUND);
        tickPaint.setColor(ContextCompat.getColor(context, R.color.white));
        // Without this the view would not receive clicks, and performClick, which toggles the
        // state, would never run.
        setClickable(true);
    }

    /**
     * Sets the state; the listener hears of it only when the state actually changes.
     */
    @Override
    public void setChecked(boolean checked) {
        // Returning early on an unchanged state skips a redraw and a listener call that would
        // report no change.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        invalidate();
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checked);
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public boolean performClick() {
        // The state is toggled before the superclass runs any OnClickListener, so that listener
        // already sees the new state.
        toggle();
        return super.performClick();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2 this gives 44px. resolveSize keeps the size plus padding unless the measure
        // spec is exact or caps it lower.
        int size = Math.round(DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        // The ring's stroke is centred on the radius, so half the stroke is taken off to keep it
        // inside the view. For example, 44px wide with a 3px stroke gives a radius of 22 - 1.5 =
        // 20.5.
        float radius = Math.min(width, height) / 2f - ringPaint.getStrokeWidth() / 2f;
        // When padding leaves no room there is nothing to draw, and the tick coordinates would
        // turn inside out.
        if (radius <= 0) {
            return;
        }
        if (checked) {
            // The disc adds back the half stroke, so its radius (22px in the example) covers the
            // full outer edge of the unchecked ring.
            canvas.drawCircle(cx, cy, radius + ringPaint.getStrokeWidth() / 2f, fillPaint);
            tickPath.reset();
            // Tick points are fractions of the radius from the centre, so the tick scales with the
            // box. The left end is slightly below centre, the corner is lower and a little left,
            // and the right end is high.
            tickPath.moveTo(cx - radius * 0.45f, cy + radius * 0.02f);
            tickPath.lineTo(cx - radius * 0.1f, cy + radius * 0.35f);
            tickPath.lineTo(cx + radius * 0.45f, cy - radius * 0.3f);
            canvas.drawPath(tickPath, tickPaint);
        } else {
            canvas.drawCircle(cx, cy, radius, ringPaint);
        }
    }

    /**
     * Told the box and its new state after every change.
     */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked);
    }
}
