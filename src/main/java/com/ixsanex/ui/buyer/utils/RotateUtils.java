/*
 * Animates an ImageView a quarter turn clockwise when flag is true, and back to zero when it is
 * false, over 200 ms about its centre; fill-after keeps the end angle on screen.
 */
package com.ixsanex.ui.buyer.utils;

import android.view.animation.RotateAnimation;
import android.widget.ImageView;

public class RotateUtils {
    private RotateUtils(){}

    public static void rotateArrow(ImageView img, boolean flag) {
        // The pivot comes from the current size, so the view must already be laid out.
        float pivotX = img.getWidth() / 2f;
        float pivotY = img.getHeight() / 2f;
        float fromDegrees;
        float toDegrees;
        if (flag) {
            fromDegrees = 0f;
            toDegrees = 90f;
        } else {
            fromDegrees = 90f;
            toDegrees = 0f;
        }

        RotateAnimation animation =
            new RotateAnimation(fromDegrees, toDegrees, pivotX, pivotY);
        animation.setDuration(200);
        animation.setFillAfter(true);
        img.startAnimation(animation);
    }
}
