/*
 * Sets the colour of an activity's status bar and reports the status bar height. The height comes
 * from the shared ScreenUtil instance, not from the activity passed in.
 */
package com.ixsanex.frame.utils;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

import com.ixsanex.util.screen.ScreenUtil;

/** Colours the status bar of a screen, and tells its height. */
public class StatusBarUtil {
    public static void setColor(Activity activity, int color) {
        // Before Lollipop nothing is done, because setStatusBarColor exists only from that
        // version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The window has to draw the system bar backgrounds, or the colour set next does not
            // show.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(color);
        }
    }

    public static int getStatusBarHeight(Activity activity) {
        return ScreenUtil.getInstance().getStatusBarHeight();
    }
}
