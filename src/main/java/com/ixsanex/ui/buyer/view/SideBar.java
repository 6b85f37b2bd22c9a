/*
 * Draws its entries in equal rows down its height and maps a touch's y to the same rows, so
 * drawing and hit testing agree. chosen is shared by both: a touch sets it, onDraw highlights it,
 * and finger up or cancel clears it and hides the TextView. The listener hears of each entry once
 * each time the finger reaches it.
 */
package com.ixsanex.ui.buyer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.List;

/**
 * The A–Z bar beside a sorted list: touching a letter tells the listener and shows the letter in
 * the given TextView while the finger is down.
 */
public class SideBar extends View {
    /**
     * Default entries; setIndexText swaps in another array and leaves this one as it is.
     */
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    /** Told of each letter the finger reaches. */
    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    private TextView textView;
    /**
     * -1 means no entry is under the finger.
     */
    private int chosen = -1;
    private String[] letters = LETTERS;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12sp turned into pixels, so the letters follow the user's font scale.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** Shows these entries instead of A–Z and # (e.g. with "★" first). */
    public void setIndexText(List<String> indexText) {
        // An empty list leaves no rows: onDraw draws nothing and no touch maps to an entry.
        letters = indexText.toArray(new String[indexText.size()]);
        invalidate();
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float rowHeight = getHeight() / (float) letters.length;
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == chosen ? Color.rgb(0x3F, 0x51, 0xB5) : Color.rgb(0x66, 0x66, 0x66));
            // Baseline a quarter row above the row's bottom, roughly centring the text; e.g. 27
            // rows in 540px are 20px tall and row 0's baseline sits at 15.
            canvas.drawText(letters[i], getWidth() / 2f, rowHeight * (i + 1) - rowHeight / 4, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Row under the finger: y 250 on a 540px bar with 27 rows gives 250/540*27 = 12.5, so
        // index 12 ("M"); well above or below the bar the index falls outside the rows and is
        // skipped below.
        int index = (int) (event.getY() / getHeight() * letters.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            chosen = -1;
            if (textView != null) {
                textView.setVisibility(View.INVISIBLE);
            }
        } else if (index != chosen && index >= 0 && index < letters.length) {
            chosen = index;
            if (listener != null) {
                listener.onTouchingLetterChanged(letters[index]);
            }
            if (textView != null) {
                textView.setText(letters[index]);
                textView.setVisibility(View.VISIBLE);
            }
        }
        invalidate();
        // Consumes every touch, so the whole gesture stays with the bar.
        return true;
    }
}
