// Stand-in for Toutiao's ad SDK.
package com.bytedance.sdk.openadsdk;

import android.util.Log;

public class TTAdNative {
    public interface RewardVideoAdListener {
        void onError(int code, String message);
        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        Log.i(TTAdSdk.TAG, "loadRewardVideoAd " + adSlot.codeId);
        if (TTAdSdk.config == null) {
            // Here the listener is called at once on the caller's thread; the real SDK calls back
            // only after loading.
            listener.onError(4000, "sdk not initialised");
        } else if (adSlot.codeId == null || adSlot.codeId.isEmpty()) {
            listener.onError(40004, "empty code id");
        } else {
            listener.onRewardVideoAdLoad(new TTRewardVideoAd(adSlot.codeId));
        }
    }
}
