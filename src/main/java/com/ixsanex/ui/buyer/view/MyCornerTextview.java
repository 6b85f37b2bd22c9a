/*
 * A TextView that paints a yellow corner band with a rounded top-right edge and a diagonal
 * caption, then lets the superclass draw its usual text on top.
 */
package com.ixsanex.ui.buyer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class MyCornerTextview extends AppCompatTextView {
    private String text = "新标签";

    public MyCornerTextview(Context context) {
        super(context);
    }
    public MyCornerTextview(Context context, AttributeSet attrs) {
    super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //圆角的生成
        int w = getMeasuredWidth();
        Paint p1 = new Paint();
        p1.setColor(Color.rgb(0xff, 0xea, 0));
        p1.setStyle(Paint.Style.FILL);
        Path path = new Path();
        //路径设置
        path.moveTo((int)(w / 1.25), 0);
        path.lineTo(w - 40, 0);
        path.lineTo(w, 40);
        path.lineTo(w, w / 5);
        path.close();
        canvas.drawPath(path, p1);
        path.moveTo(w - 40, 0);
        path.quadTo(w, 0, w, 40);
        path.close();
        canvas.drawPath(path, p1);
        //在斜向路径上绘制文字
        Paint p = new Paint();
        p.setColor(Color.BLACK);
        p.setTextSize(50);
        float strwidth = p.measureText(text);
        Path path1 = new Path();
        // This is a 45-degree line whose point half the caption width along is (0.9w + w/40, 0.1w
        // - w/40), so the caption is centred there. For w = 200 that point is (185, 15).
        path1.moveTo((int)(0.9 * w - strwidth / 2 / Math.sqrt(2) + w / 40), (int)(0.1 * w - strwidth / 2 / Math.sqrt(2) - w / 40));
        path1.lineTo(w / 40 + w, (int)(0.2 * w - w / 40));
        canvas.drawTextOnPath(text, path1, 0, 0, p);
        super.onDraw(canvas);
    }
    /**
     * A call with a String argument resolves to this method and changes only the corner caption,
     * not the TextView's own text.
     */
    public void setText(String text) {
        this.text = text;
        invalidate();
    }
}
