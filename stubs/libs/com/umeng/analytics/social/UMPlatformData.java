// Stand-in for the Umeng analytics SDK, which no registry here serves: the social-share record
// the app hands to MobclickAgent.onSocialEvent. It only holds the platform and user id.
package com.umeng.analytics.social;

public class UMPlatformData {

    public enum UMedia {
        TENCENT_QQ,
        TENCENT_QZONE,
        WEIXIN_CIRCLE,
        WEIXIN_FRIENDS
    }

    private final UMedia media;
    private final String usid;

    public UMPlatformData(UMedia media, String usid) {
        this.media = media;
        this.usid = usid;
    }

    public UMedia getMedia() {
        return media;
    }

    public String getUsid() {
        return usid;
    }
}
