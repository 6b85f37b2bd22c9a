package com.ixsanex.ui.buyer.recycleAnimator;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * Rows fade out when removed and fade in when added (the default animator's alpha animations),
 * a little slower than the default so a removed row is seen to go.
 */
public class FadeItemAnimator extends DefaultItemAnimator {
    public FadeItemAnimator() {
        setRemoveDuration(300);
        setAddDuration(300);
    }
}
