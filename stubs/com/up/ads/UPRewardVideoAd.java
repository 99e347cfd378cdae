// Stand-in for UPLTV's ad SDK.
package com.up.ads;

import android.content.Context;
import android.util.Log;

import com.up.ads.wrapper.video.UPRewardVideoAdListener;
import com.up.ads.wrapper.video.UPRewardVideoLoadCallback;

public class UPRewardVideoAd {
    private static UPRewardVideoAd instance;
    private UPRewardVideoAdListener listener;
    private boolean ready;

    public static UPRewardVideoAd getInstance(Context context) {
        if (instance == null) {
            instance = new UPRewardVideoAd();
        }
        return instance;
    }
    public void setUpVideoAdListener(UPRewardVideoAdListener listener) {
        this.listener = listener;
    }
    /**
     * Completes at once and in the same call, unlike the real SDK, which loads an ad over the
     * network.
     */
    public void load(UPRewardVideoLoadCallback callback) {
        // A destroyed ad loads nothing.
        ready = this == instance;
        if (ready) {
            callback.onLoadSuccessed();
        } else {
            callback.onLoadFailed();
        }
    }
    public boolean isReady() {
        return ready;
    }
    /**
     * Fires displayed, reward and closed in one go, with no video played, unlike a real ad.
     */
    public void show(String placementId) {
        Log.i(UPAdsSdk.TAG, "show " + placementId);
        if (ready) {
            ready = false;
            listener.onVideoAdDisplayed();
            listener.onVideoAdReward();
            listener.onVideoAdClosed();
        }
    }
    public void destroy() {
        ready = false;
        instance = null;
    }
}
