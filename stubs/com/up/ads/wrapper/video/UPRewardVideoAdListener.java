// Stand-in for UPLTV's ad SDK.
package com.up.ads.wrapper.video;

public interface UPRewardVideoAdListener {
    void onVideoAdClicked();
    void onVideoAdClosed();
    void onVideoAdDisplayed();
    void onVideoAdReward();
    void onVideoAdDontReward(String reason);
}
