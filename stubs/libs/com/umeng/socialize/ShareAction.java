// Stand-in for the Umeng share SDK, which no registry here serves: builds a share the way the app
// does and "sends" it locally. share() records this action as the last share (readable through
// getLastShare()) and then reports onStart and onResult to the callback on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private static volatile ShareAction lastShare;

    private final Activity activity;
    private String text;
    private UMImage image;
    private UMWeb web;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        lastShare = this;
        final UMShareListener listener = callback;
        final SHARE_MEDIA target = platform;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onStart(target);
                    listener.onResult(target);
                }
            });
        }
    }

    /** The action on which share() was last called, or null if nothing was shared yet. */
    public static ShareAction getLastShare() {
        return lastShare;
    }

    /** Forgets the last share (for tests). */
    public static void clearLastShare() {
        lastShare = null;
    }

    public String getText() {
        return text;
    }

    /** The image given to withMedia(UMImage), or else the web link's thumbnail. */
    public UMImage getImage() {
        if (image != null) {
            return image;
        }
        return web != null ? web.getThumbImage() : null;
    }

    public UMWeb getWeb() {
        return web;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }
}
