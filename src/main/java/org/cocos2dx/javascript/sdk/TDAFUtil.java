/*
 * Reports game events to AppsFlyer. init must run first, because every event goes through logEvent
 * with the application context that init stores. Each public method sends one fixed event name,
 * and only Eventlev attaches a value map.
 */
package org.cocos2dx.javascript.sdk;

import android.app.Activity;
import android.content.Context;

import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

/**
 * AppsFlyer's attribution: each call reports one in-app event.
 */
public class TDAFUtil {
    private static String devKey = "YOUR_DEV_KEY";
    private static Context context;

    public static void init(Activity activity) {
        // The application context is kept rather than the activity, so it stays valid after the
        // activity is gone.
        context = activity.getApplicationContext();
        AppsFlyerLib.getInstance().start(activity, devKey);
    }
    public static void EventLogin() {
        logEvent("af_login", null);
    }
    public static void Eventzhuce() {
        logEvent("af_complete_registration", null);
    }
    public static void Eventlev(int level) {
        // For example, level 5 sends af_level_achieved with {af_level=5}, as TDManagerHolderTest
        // expects.
        Map<String, Object> values = new HashMap<String, Object>();
        values.put("af_level", level);
        logEvent("af_level_achieved", values);
    }
    public static void pay() {
        logEvent("af_purchase", null);
    }
    public static void EventshowAd() {
        logEvent("af_ad_view", null);
    }
    public static void EventclickAd() {
        logEvent("af_ad_click", null);
    }
    /**
     * Before init, context is still null and is passed on unchanged.
     */
    private static void logEvent(String name, Map<String, Object> values) {
        AppsFlyerLib.getInstance().logEvent(context, name, values);
    }
}
