// Stand-in for TDCLUtil's tracking SDK (ReYun).
package com.c.a.a;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class a {
    private static final String TAG = "ReYun";
    private static final a instance = new a();

    public static a a() {
        return instance;
    }
    public void a(Context context, String appKey) {
        Log.i(TAG, "init " + appKey);
    }
    public void a(String channelKey, Context context) {
        Log.i(TAG, "channel " + channelKey);
    }
    public void a(String userId) {
        Log.i(TAG, "login " + userId);
    }
    public void a(String payId, float money) {
        Log.i(TAG, "payment " + payId + " " + money);
    }
    public void a(String event, Map<String, Object> params) {
        Log.i(TAG, "event " + event + " " + params);
    }
    public void a(int type, int count) {
        Log.i(TAG, "ad " + type + " " + count);
    }
}
