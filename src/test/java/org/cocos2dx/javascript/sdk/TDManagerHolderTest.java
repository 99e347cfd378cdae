/*
 * Tests TDManagerHolder, which takes JSON strings from the script and passes each call on to
 * several trackers: TalkingData, Bugly, Toutiao's AppLog, AppsFlyer and ReYun. Each stub logs
 * under its own tag. Every test starts a fresh activity under TOUTIAO and then clears the log, so
 * start-up lines never reach the assertions. The cases cover the account flow, registration at
 * level 1, level progress, payments, custom events, payloads with a missing key and the device id.
 */
package org.cocos2dx.javascript.sdk;

import static org.cocos2dx.javascript.AppActivityTest.logs;
import static org.cocos2dx.javascript.AppActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.provider.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TDManagerHolderTest {
    /**
     * Left unclosed so each test appends the level and the closing brace, e.g. ACCOUNT + "5}".
     */
    private static final String ACCOUNT = "{\"account\":\"u1\",\"uname\":\"Ann\",\"gameServer\":\"s1\",\"accountType\":\"t\",\"level\":";

    @Before
    public void startApp() {
        start(TTMgrBrigeJs.ADTYPE.TOUTIAO);
        // Clearing after start drops the init lines that every SDK logs on start-up.
        ShadowLog.clear();
    }

    @Test
    public void initAndAccountReachEveryTracker() {
        // The key is spelt chanel. payloadMissingAKeySendsNothing sends channel instead and gets
        // no init at all.
        TDManagerHolder.TalkingData_Init("{\"appid\":\"A1\",\"chanel\":\"c1\"}");
        // A single SetAccount reaches all five trackers and also hides the launcher.
        TDManagerHolder.TalkingData_SetAccount(ACCOUNT + "5}");
        assertEquals("init A1 c1\nsetAccount u1\nsetAccountName Ann\nsetGameServer s1\nsetLevel 5\nsetAccountType t\n", logs("TalkingData"));
        assertEquals("setAppChannel c1\nsetUserId u1\n", logs("Bugly"));
        assertEquals("login mobile true\naccess_account toutiao true\nupdate_level 5\n", logs("AppLog"));
        assertEquals("logEvent af_login null\nlogEvent af_level_achieved {af_level=5}\n", logs("AppsFlyer"));
        assertEquals("login u1\nevent levelup {level=5, user_id=u1}\n", logs("ReYun"));
        assertEquals("launcher hidden\n", logs("AppActivity"));
    }

    @Test
    public void levelOneIsRegisteredBeforeLogin() {
        TDManagerHolder.TalkingData_SetAccount(ACCOUNT + "1}");
        // At level 1 a registration goes out before the login; at level 5, in the test above, it
        // does not.
        assertTrue(logs("AppLog").startsWith("register mobile true\nlogin"));
        assertTrue(logs("AppsFlyer").startsWith("logEvent af_complete_registration null\nlogEvent af_login"));
    }

    @Test
    public void playerLevelAndLevelProgress() {
        TDManagerHolder.TalkingData_SetAccount(ACCOUNT + "2}");
        // Drops the account's own lines, so only the calls below are checked.
        ShadowLog.clear();
        TDManagerHolder.TalkingData_SetPlayerLevel("{\"level\":3}");
        TDManagerHolder.TalkingData_OnLevelBegin("{\"levelId\":\"L1\"}");
        TDManagerHolder.TalkingData_OnLevelFail("{\"levelId\":\"L1\",\"reason\":\"dead\"}");
        TDManagerHolder.TalkingData_OnLevelComplete("{\"levelId\":\"L1\"}");
        assertEquals("setLevel 3\nonBegin L1\nonFailed L1 dead\nonCompleted L1\n", logs("TalkingData"));
        assertEquals("update_level 3\n", logs("AppLog"));
    }

    @Test
    public void chargeRewardAndItems() {
        TDManagerHolder.TalkingData_OnChargeRequest("{\"orderId\":\"o1\",\"iapId\":\"gems\",\"currencyAmount\":6,\"currencyType\":\"CNY\",\"virtualCurrencyAmount\":60,\"paymentType\":\"wx\"}");
        TDManagerHolder.TalkingData_OnChargeSuccess("{\"orderId\":\"o1\"}");
        TDManagerHolder.TalkingData_OnReward("{\"currencyAmount\":5,\"reason\":\"daily\"}");
        TDManagerHolder.TalkingData_OnPurchase("{\"item\":\"sword\",\"itemNumber\":2,\"priceInVirtualCurrency\":30}");
        TDManagerHolder.TalkingData_OnUse("{\"item\":\"sword\",\"itemNumber\":1}");
        // Whole numbers in the JSON arrive as doubles where the SDK takes doubles, so 6 prints as
        // 6.0, while itemNumber stays an int.
        assertEquals("onChargeRequest o1 gems 6.0 CNY 60.0 wx\nonChargeSuccess o1\nonReward 5.0 daily\nonPurchase sword 2 30.0\nonUse sword 1\n", logs("TalkingData"));
        // Of the five calls, only one produces an AppsFlyer purchase event.
        assertEquals("logEvent af_purchase null\n", logs("AppsFlyer"));
        // None of the order's values, such as o1, gems or 6, appear in the AppLog purchase line.
        assertEquals("purchase showAd 广告 0 1 null null true 1\n", logs("AppLog"));
    }

    @Test
    public void eventExitAndAdTracking() {
        TDManagerHolder.TalkingData_OnEvent("{\"eventStr\":\"open_shop\"}");
        TDManagerHolder.TalkingData_Exit();
        // TTAdManagerHolder calls these two when an ad closes and when its bar is clicked.
        TDManagerHolder.ShowAdEvent();
        TDManagerHolder.downAdEvent();
        assertEquals("onEvent open_shop null\nonKill\n", logs("TalkingData"));
        assertEquals("logEvent af_ad_view null\nlogEvent af_ad_click null\n", logs("AppsFlyer"));
        // An ad view is sent with stat close and a click with stat down, both under the event name
        // showAd.
        assertEquals("onEventV3 showAd {\"stat\":\"close\"}\nonEventV3 showAd {\"stat\":\"down\"}\n", logs("AppLog"));
        // Only the end of the ReYun log is checked.
        assertTrue(logs("ReYun").endsWith("ad 2 1\n"));
    }

    @Test
    public void payloadMissingAKeySendsNothing() {
        // The first payload uses channel instead of chanel and the second lacks reason. Both calls
        // are dropped without logging or throwing.
        TDManagerHolder.TalkingData_Init("{\"appid\":\"A1\",\"channel\":\"c1\"}");
        TDManagerHolder.TalkingData_OnLevelFail("{\"levelId\":\"L1\"}");
        assertEquals("", logs("TalkingData") + logs("Bugly") + logs("AppLog") + logs("AppsFlyer") + logs("ReYun"));
    }

    @Test
    public void deviceIdFallsBackToAndroidId() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
        assertEquals("a1b2", new TDManagerHolder().getDeviceId());
    }
}
