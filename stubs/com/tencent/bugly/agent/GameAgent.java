// Stand-in for Bugly's game agent.
package com.tencent.bugly.agent;

import android.util.Log;

public class GameAgent {
    public static void setAppChannel(String channel) {
        Log.i("Bugly", "setAppChannel " + channel);
    }
    public static void setUserId(String userId) {
        Log.i("Bugly", "setUserId " + userId);
    }
}
