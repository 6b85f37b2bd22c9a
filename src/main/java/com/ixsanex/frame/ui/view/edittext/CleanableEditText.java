/*
 * Adds a clear button to an EditText. A text watcher shows the clear drawable at the right end
 * while the field holds text and removes it when the field is empty. onTouchEvent treats a finger
 * lifted over that end as a tap on the button and empties the field. That in turn fires the
 * watcher, which hides the button again.
 */
package com.ixsanex.frame.ui.view.edittext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.ixsanex.R;

/**
 * EditText that shows a clear button at its right end while it holds text; tapping the button
 * empties the field.
 */
public class CleanableEditText extends AppCompatEditText {

    private Drawable clearDrawable;

    public CleanableEditText(Context context) {
        super(context);
        init();
    }

    public CleanableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        clearDrawable = ContextCompat.getDrawable(getContext(), R.drawable.cleanable_edit_text_clear);
        // Compound drawables set with setCompoundDrawables need bounds. Here they are the
        // drawable's own size, and onTouchEvent also uses that width for the hit area.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearButton();
            }
        });
        // Sets the button to match any text the field already holds when it is built.
        updateClearButton();
    }

    /**
     * Shows the clear button when there is text, keeping any other compound drawables from XML.
     */
    private void updateClearButton() {
        Drawable[] drawables = getCompoundDrawables();
        Drawable right = length() > 0 ? clearDrawable : null;
        // The drawables are only reset when the right-hand one must change, which avoids a
        // relayout on every keystroke.
        if (drawables[2] != right) {
            setCompoundDrawables(drawables[0], drawables[1], right, drawables[3]);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCompoundDrawables()[2] == clearDrawable && event.getAction() == MotionEvent.ACTION_UP) {
            int right = getWidth() - getPaddingRight();
            int left = right - clearDrawable.getBounds().width();
            // The hit area runs from the drawable's left edge to the view's full width, so the
            // right padding counts as part of the button.
            if (event.getX() >= left && event.getX() <= getWidth()) {
                setText("");
                // The touch is consumed, so the tap does not also move the cursor or open the
                // keyboard.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
