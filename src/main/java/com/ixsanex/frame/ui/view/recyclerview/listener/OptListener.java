package com.ixsanex.frame.ui.view.recyclerview.listener;

import android.view.View;

/**
 * item operation click callback
 */
public interface OptListener {
    /**
     * item arrives as Object, so implementations cast it to the row type they expect.
     */
    void onOptClick(View v, Object item);
}
