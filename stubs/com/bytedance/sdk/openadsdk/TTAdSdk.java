// Stand-in for Toutiao's ad SDK.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public class TTAdSdk {
    static final String TAG = "TTAdSdk";
    static TTAdConfig config;

    public static void init(Context context, TTAdConfig config) {
        Log.i(TAG, "init " + config.appId + " " + config.appName);
        TTAdSdk.config = config;
    }
    public static TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
