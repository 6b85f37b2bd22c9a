/*
 * Reads and writes one string in the private preferences file named Constants.FILE_NAME, the same
 * file SPDBHelper opens; putString saves with apply, so the file is written in the background.
 */
package com.ixsanex.util;

import android.content.Context;

/** Single values kept in the app's settings file between screens. */
public class PreferencesUtils {
    public static String getString(Context context, String key, String defValue) {
        return context.getSharedPreferences(Constants.FILE_NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(Constants.FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
