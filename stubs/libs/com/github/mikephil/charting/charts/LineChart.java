// Stand-in for MPAndroidChart, which no registry here serves: a small real line chart. It is a
// View (so it can be inflated from XML) that holds the LineData it is given and draws each data
// set's points joined by lines, scaled to the view. The X range comes from the X axis minimum and
// maximum when set (else from the data), the Y range from the left axis. X labels are drawn under
// each point of the first data set, through the axis's IAxisValueFormatter when one is set. There
// is no touch handling, zooming or animation: those setters are accepted and ignored.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class LineChart extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    /**
     * The default text is empty, so nothing is drawn in the corner unless a text is set;
     * MPAndroidChart's default description reads "Description Label".
     */
    private Description description = new Description();
    private LineData data;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public LineChart(Context context) {
        super(context);
        init();
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        circlePaint.setStyle(Paint.Style.FILL);
    }

    /**
     * This and the following gesture setters have empty bodies because the stub has no touch
     * handling; in MPAndroidChart they turn touch, drag and zoom on or off.
     */
    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
    }

    public void setDescription(Description description) {
        this.description = description;
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    /** No animation here: the chart is simply redrawn. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data the stub draws nothing, whereas MPAndroidChart shows its no-data message.
        if (data == null || data.getDataSetCount() == 0) {
            return;
        }
        float dataXMin = Float.MAX_VALUE;
        float dataXMax = -Float.MAX_VALUE;
        float dataYMin = Float.MAX_VALUE;
        float dataYMax = -Float.MAX_VALUE;
        boolean any = false;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            for (Entry e : data.getDataSetByIndex(i).getValues()) {
                dataXMin = Math.min(dataXMin, e.getX());
                dataXMax = Math.max(dataXMax, e.getX());
                dataYMin = Math.min(dataYMin, e.getY());
                dataYMax = Math.max(dataYMax, e.getY());
                any = true;
            }
        }
        if (!any) {
            return;
        }
        float xMin = orElse(xAxis.getAxisMinimum(), dataXMin);
        float xMax = orElse(xAxis.getAxisMaximum(), dataXMax);
        float yMin = orElse(axisLeft.getAxisMinimum(), dataYMin);
        float yMax = orElse(axisLeft.getAxisMaximum(), dataYMax);
        if (xMax <= xMin) {
            xMax = xMin + 1f;
        }
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }

        float density = getResources().getDisplayMetrics().density;
        boolean drawXLabels = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled();
        textPaint.setTextSize(xAxis.getTextSize() * density);
        float pad = 12f * density;
        float labelSpace = drawXLabels ? textPaint.getFontSpacing() + 4f * density : 0f;
        float left = getPaddingLeft() + pad;
        float right = getWidth() - getPaddingRight() - pad;
        float top = getPaddingTop() + pad;
        float bottom = getHeight() - getPaddingBottom() - pad / 2f - labelSpace;
        if (right <= left || bottom <= top) {
            return;
        }

        // Only lines and circles are drawn, with no grid, axis lines, Y labels, legend or value
        // texts, although MPAndroidChart draws these by default; the right axis and each set's
        // axis dependency are ignored.
        for (int i = 0; i < data.getDataSetCount(); i++) {
            LineDataSet set = data.getDataSetByIndex(i);
            List<Entry> values = set.getValues();
            path.reset();
            for (int j = 0; j < values.size(); j++) {
                float px = toPx(values.get(j).getX(), xMin, xMax, left, right);
                float py = toPy(values.get(j).getY(), yMin, yMax, top, bottom);
                if (j == 0) {
                    path.moveTo(px, py);
                } else {
                    path.lineTo(px, py);
                }
            }
            linePaint.setColor(set.getColor());
            linePaint.setStrokeWidth(set.getLineWidth() * density);
            canvas.drawPath(path, linePaint);

            float radius = set.getCircleRadius() * density;
            for (Entry e : values) {
                float px = toPx(e.getX(), xMin, xMax, left, right);
                float py = toPy(e.getY(), yMin, yMax, top, bottom);
                circlePaint.setColor(set.getCircleColor());
                canvas.drawCircle(px, py, radius, circlePaint);
                if (set.isDrawCircleHoleEnabled()) {
                    circlePaint.setColor(Color.WHITE);
                    canvas.drawCircle(px, py, radius / 2f, circlePaint);
                }
            }
        }

        if (drawXLabels) {
            textPaint.setColor(xAxis.getTextColor());
            textPaint.setTextAlign(Paint.Align.CENTER);
            float baseline = bottom + pad / 2f - textPaint.ascent();
            // The stub draws one label under each entry of the first set, unlike MPAndroidChart,
            // which spaces labels by the axis's label count and granularity.
            for (Entry e : data.getDataSetByIndex(0).getValues()) {
                if (e.getX() < xMin || e.getX() > xMax) {
                    continue;
                }
                String label = xAxis.getFormattedLabel(e.getX());
                if (label != null) {
                    canvas.drawText(label, toPx(e.getX(), xMin, xMax, left, right), baseline, textPaint);
                }
            }
        }

        if (description != null && description.getText() != null && description.getText().length() > 0) {
            textPaint.setColor(Color.BLACK);
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - getPaddingRight() - 4f * density,
                    getHeight() - getPaddingBottom() - 4f * density, textPaint);
        }
    }

    private static float orElse(float value, float fallback) {
        return Float.isNaN(value) ? fallback : value;
    }

    private static float toPx(float x, float xMin, float xMax, float left, float right) {
        return left + (x - xMin) / (xMax - xMin) * (right - left);
    }

    private static float toPy(float y, float yMin, float yMax, float top, float bottom) {
        return bottom - (y - yMin) / (yMax - yMin) * (bottom - top);
    }
}
