// Stand-in for UPLTV's ad SDK.
package com.up.ads;

import android.content.Context;
import android.util.Log;

public class UPAdsSdk {
    static final String TAG = "UPAdsSdk";

    public enum UPAdsGlobalZone {
        UPAdsGlobalZoneForeign,
        UPAdsGlobalZoneDomestic,
        UPAdsGlobalZoneAuto
    }

    public static void setCustomerId(String customerId) {
        Log.i(TAG, "setCustomerId " + customerId);
    }
    public static void setDebuggable(boolean debuggable) {
        Log.i(TAG, "setDebuggable " + debuggable);
    }
    /**
     * Only logs the zone; unlike the real SDK, no ad networks are set up.
     */
    public static void init(Context context, UPAdsGlobalZone zone) {
        Log.i(TAG, "init " + zone);
    }
}
