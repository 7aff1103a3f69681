// Stand-in for Umeng share's API (an outside share service), written from this app's calls: the share channels
// SHARE_MEDIA.WEIXIN_CIRCLE and SHARE_MEDIA.QQ, passed to UMShareAPI.isInstall. Each knows the Android
// package of the app that serves the channel.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN_CIRCLE("com.tencent.mm"),
    QQ("com.tencent.mobileqq");

    private final String packageName;

    SHARE_MEDIA(String packageName) {
        this.packageName = packageName;
    }

    /** The package of the app that must be installed to share on this channel. */
    public String getPackageName() {
        return packageName;
    }
}
