// Stand-in for Umeng share's API (an outside share service), written from this app's calls: UMShareAPI.get(Context) and
// isInstall(Activity, SHARE_MEDIA), which the share dialog asks before sharing on a channel. It answers from
// the package manager: true when the channel's app package is installed (on Android 11+ a real device also
// needs a <queries><package android:name="..."/></queries> entry for each package to see it).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;

public final class UMShareAPI {

    private static final String TAG = "UMShareAPI";
    private static UMShareAPI instance;

    private final Context appContext;

    private UMShareAPI(Context appContext) {
        this.appContext = appContext;
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            Context app = context == null ? null : context.getApplicationContext();
            instance = new UMShareAPI(app != null ? app : context);
        }
        return instance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA media) {
        if (media == null) {
            return false;
        }
        Context context = activity != null ? activity : appContext;
        if (context == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(media.getPackageName(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            Log.d(TAG, media + " is not installed (" + media.getPackageName() + ")");
            return false;
        }
    }
}
