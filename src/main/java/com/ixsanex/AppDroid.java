package com.ixsanex;

import android.app.Activity;
import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.soloader.SoLoader;
import com.ixsanex.logic.user.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: the one instance that the rest of the app reaches through getInstance(). It
 * holds the logged-in owner, the chosen shop and the open screens.
 */
public class AppDroid extends Application {
    private static AppDroid instance;

    private final List<Activity> activities = new ArrayList<>();
    private UserInfo userInfo;
    private String shopID;
    private String shopName;
    private String shopHeader;
    private int shopAuth;
    private int shopCount;

    public static AppDroid getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // SimpleDraweeView needs Fresco before any layout inflates one. A host with no native
        // library folder (Robolectric) gives SoLoader nothing to search: it then loads none.
        if (getApplicationInfo().nativeLibraryDir == null) {
            SoLoader.setInTestMode();
        }
        Fresco.initialize(this);
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** Closes the given screen. */
    public void finishActivity(Activity activity) {
        activities.remove(activity);
        activity.finish();
    }

    /** Closes every open screen: the app exits. */
    public void exitClient() {
        for (Activity activity : new ArrayList<>(activities)) {
            finishActivity(activity);
        }
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public String getShopID() {
        return shopID;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopHeader(String shopHeader) {
        this.shopHeader = shopHeader;
    }

    public int getShopAuth() {
        return shopAuth;
    }

    public void setShopAuth(int shopAuth) {
        this.shopAuth = shopAuth;
    }

    public int getShopCount() {
        return shopCount;
    }

    public void setShopCount(int shopCount) {
        this.shopCount = shopCount;
    }
}
