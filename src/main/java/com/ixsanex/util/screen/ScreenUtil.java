package com.ixsanex.util.screen;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.ixsanex.AppDroid;

/**
 * The app's screen size and status bar height, in pixels.
 */
public class ScreenUtil {

    private static final ScreenUtil INSTANCE = new ScreenUtil();

    private ScreenUtil() {
    }

    public static ScreenUtil getInstance() {
        return INSTANCE;
    }

    public int getScreenWidth() {
        return getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return getDisplayMetrics().heightPixels;
    }

    /**
     * The system's status_bar_height dimension, or 0 where the system defines none.
     */
    public int getStatusBarHeight() {
        Resources resources = AppDroid.getInstance().getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    private DisplayMetrics getDisplayMetrics() {
        return AppDroid.getInstance().getResources().getDisplayMetrics();
    }
}
