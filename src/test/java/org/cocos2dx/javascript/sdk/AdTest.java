/*
 * Runs the ad, share and rate paths end to end against the stub SDKs. It covers a Toutiao reward
 * video calling the script back, a failed load, the UPLTV flow with its permission request and
 * destroy, and the share and rate intents. Each test starts a fresh activity through
 * AppActivityTest.start and reads the logs through AppActivityTest.logs.
 */
package org.cocos2dx.javascript.sdk;

import static org.cocos2dx.javascript.AppActivityTest.logs;
import static org.cocos2dx.javascript.AppActivityTest.start;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdTest {
    @Test
    public void toutiaoRewardVideoCallsTheScriptBack() {
        start(TTMgrBrigeJs.ADTYPE.TOUTIAO);
        // cb becomes the script function the bridge evaluates, as in cb("reward_didopen").
        TTMgrBrigeJs.setVokeMethod("cb");
        TTMgrBrigeJs.BUAdSDK_Init("5001", "Game");
        // The stub SDK shows the ad as soon as it loads and fires show, reward and close in that
        // order, which fixes the order of the four callbacks checked below. There is no
        // reward_didclick because the stub never clicks.
        TTMgrBrigeJs.BUAdSDK_Laod("r1");
        assertEquals("evalString cb(\"reward_didloadsuccess\",\"r1\");\nevalString cb(\"reward_didopen\");\n"
                + "evalString cb(\"reward_didgiven\");\nevalString cb(\"reward_didclose\");\n", logs("Cocos2dxJavascriptJavaBridge"));
        // The close also counts an ad view through TDManagerHolder.ShowAdEvent, which ends the
        // AppsFlyer log.
        assertTrue(logs("AppsFlyer").endsWith("logEvent af_ad_view null\n"));
    }

    @Test
    public void toutiaoLoadErrorReachesTheScript() {
        start(TTMgrBrigeJs.ADTYPE.TOUTIAO);
        TTMgrBrigeJs.setVokeMethod("cb");
        // An empty code id makes the load fail. Only the prefix is checked, so the SDK's message
        // text does not matter.
        TTMgrBrigeJs.BUAdSDK_Laod("");
        assertTrue(logs("Cocos2dxJavascriptJavaBridge").startsWith("evalString cb(\"reward_didloadfail\",\""));
    }

    @Test
    public void upltvStartAndShowAdReachShowVideoAd() {
        ActivityController<AppActivity> controller = start(TTMgrBrigeJs.ADTYPE.UPLTV);
        // Starting under UPLTV requests exactly these two permissions, in this order.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE},
                shadowOf(controller.get()).getLastRequestedPermission().requestedPermissions);
        UPLTVManagerHolder.initByJs("1");
        UPLTVManagerHolder.setVokeMethod("cb");
        UPLTVManagerHolder.loadAdtoUpltv();
        assertTrue(UPLTVManagerHolder.isRewardReady());
        UPLTVManagerHolder.showAd("main");
        assertEquals("setCustomerId null\nsetDebuggable false\ninit UPAdsGlobalZoneDomestic\nshow main\n", logs("UPAdsSdk"));
        assertTrue(logs("UPLTVManagerHolder").endsWith("mVideoAd is closed\n"));
        // Neither the UPLTV load nor the show sends anything to the script.
        assertEquals("", logs("Cocos2dxJavascriptJavaBridge"));
        UPLTVManagerHolder.loadAdtoUpltv();
        // After destroy calls UPLTVManagerHolder.onDestroy, a load leaves no reward ready. A new
        // start makes loading work again.
        controller.destroy();
        assertFalse(UPLTVManagerHolder.isRewardReady());
        start(TTMgrBrigeJs.ADTYPE.UPLTV);
        UPLTVManagerHolder.loadAdtoUpltv();
        assertTrue(UPLTVManagerHolder.isRewardReady());
    }

    @Test
    public void shareAndRateStartTheirIntents() {
        AppActivity activity = start(TTMgrBrigeJs.ADTYPE.TOUTIAO).get();
        ShareSdkManagerHolder.share();
        // logs("") is used only to idle the looper so the handler's message runs; its text is
        // ignored.
        logs("");
        // share starts a chooser, so the ACTION_SEND intent is inside its EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The expected text is the test app's name followed by its store page link.
        assertEquals("Cocos Game https://play.google.com/store/apps/details?id=org.cocos2dx.javascript", send.getStringExtra(Intent.EXTRA_TEXT));
        ShareSdkManagerHolder.rate();
        logs("");
        assertEquals("market://details?id=org.cocos2dx.javascript", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
