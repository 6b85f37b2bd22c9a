/*
 * A lazily created singleton that reports facts about the running app: its label, package name,
 * version name and a cache folder path. It reads them through the application context from
 * AppDroid.
 */
package com.ixsanex.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.ixsanex.AppDroid;

import java.io.File;

/** Facts about the installed app: its name, package, version and cache folder. */
public class ApkUtils {
    private static ApkUtils instance;

    /**
     * Synchronized so that two threads calling at the same time cannot create two instances.
     */
    public static synchronized ApkUtils getInstance() {
        if (instance == null) {
            instance = new ApkUtils();
        }
        return instance;
    }

    private Context context() {
        return AppDroid.getInstance();
    }

    public String getApkName() {
        return context().getApplicationInfo().loadLabel(context().getPackageManager()).toString();
    }

    public String getApkPackageName() {
        return context().getPackageName();
    }

    public String getVersion() {
        try {
            return context().getPackageManager().getPackageInfo(getApkPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public String getDiskCacheDirPath() {
        // getExternalCacheDir returns null when external storage is not available, so the internal
        // cache folder is used in that case.
        File dir = context().getExternalCacheDir();
        return (dir != null ? dir : context().getCacheDir()).getPath();
    }
}
