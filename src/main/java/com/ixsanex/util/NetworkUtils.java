/*
 * Reports whether the device has a connected active network, asking the ConnectivityManager of the
 * AppDroid application on each call; the one instance keeps no state between calls.
 */
package com.ixsanex.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ixsanex.AppDroid;

/** Whether the device has a network connection. */
public class NetworkUtils {
    private static NetworkUtils instance;

    public static synchronized NetworkUtils getInstance() {
        if (instance == null) {
            instance = new NetworkUtils();
        }
        return instance;
    }

    public boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) AppDroid.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager and no active network both count as not connected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
