// Stand-in for UPLTV's ad SDK.
package com.up.ads.wrapper.video;

public interface UPRewardVideoLoadCallback {
    void onLoadFailed();
    void onLoadSuccessed();
}
