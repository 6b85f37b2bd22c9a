package com.ixsanex.util.screen;

import android.util.TypedValue;

import com.ixsanex.AppDroid;

/**
 * Converts dp to pixels with the app's display density.
 */
public class DensityUtils {

    private static final DensityUtils INSTANCE = new DensityUtils();

    private DensityUtils() {
    }

    public static DensityUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Pixels for dp, rounded; 48dp at density 3 gives 144.
     */
    public int dpToPx(float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                AppDroid.getInstance().getResources().getDisplayMetrics()));
    }
}
