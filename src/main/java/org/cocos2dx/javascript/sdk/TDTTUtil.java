/*
 * Passes registration, login, account, level, purchase and custom events to Toutiao's AppLog and
 * GameReportHelper. Each method is a one-line pass-through, and the only state is the fixed app id
 * and channel that init hands to AppLog.
 */
package org.cocos2dx.javascript.sdk;

import android.app.Activity;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.GameReportHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Toutiao's conversion tracking.
 */
public class TDTTUtil {
    /**
     * Passed to AppLog.init exactly as written, and AppActivityTest expects these exact strings in
     * the log.
     */
    private static String appId = "YOUR_APP_ID";
    private static String channel = "YOUR_CHANNEL";

    public static void init(Activity activity) {
        AppLog.init(activity.getApplicationContext(), appId, channel);
    }
    public static void setRegister(String method, boolean success) {
        GameReportHelper.onEventRegister(method, success);
    }
    public static void setLogin(String method, boolean success) {
        GameReportHelper.onEventLogin(method, success);
    }
    public static void setAccessAcount(String type, boolean success) {
        GameReportHelper.onEventAccessAccount(type, success);
    }
    public static void setUpdateLevel(int level) {
        GameReportHelper.onEventUpdateLevel(level);
    }
    /**
     * Within this method, the channel parameter hides the static channel field.
     */
    public static void setPurchase(String type, String name, String id, int number, String channel, String currency, boolean success, int amount) {
        GameReportHelper.onEventPurchase(type, name, id, number, channel, currency, success, amount);
    }
    /**
     * params is a JSON object such as {"stat":"close"}, sent as the event's properties.
     */
    public static void setEvent(String name, String params) throws JSONException {
        // If params is not valid JSON, the JSONObject constructor throws JSONException before
        // anything is sent, and the exception goes to the caller.
        AppLog.onEventV3(name, new JSONObject(params));
    }
}
