/*
 * Loads and shows Toutiao reward videos and reports each stage to the script through
 * TTMgrBrigeJs.vokeMethod. init stores the activity at start-up. initByJs then sets up the SDK
 * with ids from the script, and showAd uses both. Every showAd call loads a fresh ad and shows it
 * as soon as it loads. Closing the ad and clicking its bar also feed TDManagerHolder's ad
 * tracking.
 */
package org.cocos2dx.javascript.sdk;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * Toutiao's reward video; each SDK event goes to the script's callback set by setVokeMethod.
 */
public class TTAdManagerHolder {
    /**
     * Set by init and used by initByJs and showAd, so init has to come first.
     */
    private static Activity activity;
    private static String TAG = "TTAdManagerHolder";

    public static void init(Activity activity) {
        TTAdManagerHolder.activity = activity;
        Log.i(TAG, "init");
    }

    public static void initByJs(String appId, String appName) {
        TTAdSdk.init(activity, new TTAdConfig.Builder().appId(appId).appName(appName).build());
    }

    /**
     * Loads a reward video for the code id rit and shows it once loaded.
     */
    public static void showAd(final String rit) {
        AdSlot adSlot = new AdSlot.Builder().setCodeId(rit).build();
        // A new TTAdNative is made on every call and nothing is cached, so each showAd does its
        // own load.
        TTAdSdk.createAdNative(activity).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Only the message reaches the script, not the code. In the tests, an empty rit
                // gives cb("reward_didloadfail", message).
                TTMgrBrigeJs.vokeMethod(null, "reward_didloadfail", message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // rit goes back as the second argument, e.g. cb("reward_didloadsuccess","r1").
                TTMgrBrigeJs.vokeMethod(null, "reward_didloadsuccess", rit);
                // The listener is attached before showRewardVideoAd, so no show, reward or close
                // event can fire without it.
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        TTMgrBrigeJs.vokeMethod(null, "reward_didopen", null);
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        TTMgrBrigeJs.vokeMethod(null, "reward_didclick", null);
                        // A bar click also counts as an ad click in the trackers.
                        TDManagerHolder.downAdEvent();
                    }

                    @Override
                    public void onAdClose() {
                        TTMgrBrigeJs.vokeMethod(null, "reward_didclose", null);
                        // The ad view is counted when the ad closes, not when it opens.
                        TDManagerHolder.ShowAdEvent();
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify) {
                        // Exactly one of the two names is sent, chosen by the SDK's verify flag.
                        TTMgrBrigeJs.vokeMethod(null, rewardVerify ? "reward_didgiven" : "reward_didabandon", null);
                    }
                });
                ad.showRewardVideoAd(activity);
            }
        });
    }
}
