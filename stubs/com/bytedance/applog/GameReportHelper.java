// Stand-in for Toutiao's conversion tracking SDK.
package com.bytedance.applog;

import android.util.Log;

public class GameReportHelper {
    public static void onEventRegister(String method, boolean isSuccess) {
        Log.i(AppLog.TAG, "register " + method + " " + isSuccess);
    }
    public static void onEventLogin(String method, boolean isSuccess) {
        Log.i(AppLog.TAG, "login " + method + " " + isSuccess);
    }
    public static void onEventAccessAccount(String type, boolean isSuccess) {
        Log.i(AppLog.TAG, "access_account " + type + " " + isSuccess);
    }
    public static void onEventUpdateLevel(int level) {
        Log.i(AppLog.TAG, "update_level " + level);
    }
    /**
     * Only logs the purchase, while the real SDK reports it as a conversion event.
     */
    public static void onEventPurchase(String type, String name, String id, int num, String channel, String currency, boolean isSuccess, int amount) {
        Log.i(AppLog.TAG, "purchase " + type + " " + name + " " + id + " " + num + " " + channel + " " + currency + " " + isSuccess + " " + amount);
    }
}
