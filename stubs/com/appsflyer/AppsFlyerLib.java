// Stand-in for AppsFlyer's SDK.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class AppsFlyerLib {
    private static final String TAG = "AppsFlyer";
    private static final AppsFlyerLib instance = new AppsFlyerLib();

    public static AppsFlyerLib getInstance() {
        return instance;
    }
    public void start(Context context, String devKey) {
        // Only logs the key here, whereas the real SDK starts attribution tracking.
        Log.i(TAG, "start " + devKey);
    }
    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        Log.i(TAG, "logEvent " + eventName + " " + eventValues);
    }
}
