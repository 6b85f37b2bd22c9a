/*
 * Wraps the private preferences file Constants.FILE_NAME, opened once per instance from the
 * AppDroid application, with string and boolean getters and setters; values written here are also
 * seen through PreferencesUtils.
 */
package com.ixsanex.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixsanex.AppDroid;

/** The app's stored settings: the login, the chosen shop and the other keys the screens keep. */
public class SPDBHelper {
    private final SharedPreferences preferences;

    public SPDBHelper() {
        preferences = AppDroid.getInstance().getSharedPreferences(Constants.FILE_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply changes the in-memory values at once and writes the file later, so a read right
        // after already sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
