/*
 * Robolectric tests of the activity's start-up, together with two helpers that the other test
 * classes import. start sets the ad type and runs the activity through its lifecycle. logs returns
 * what the stub SDK classes logged under one tag. The stubs log each call with its arguments, so
 * comparing log text checks which SDK calls happened and in what order.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.cocos2dx.javascript.sdk.TDManagerHolder;
import org.cocos2dx.javascript.sdk.TTMgrBrigeJs;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * AdType is static and onCreate reads it, so it has to be set before setup creates the
     * activity.
     */
    public static ActivityController<AppActivity> start(TTMgrBrigeJs.ADTYPE type) {
        TTMgrBrigeJs.AdType = type;
        return Robolectric.buildActivity(AppActivity.class).setup();
    }

    /** The messages logged under the tag, after idling the main looper. */
    public static String logs(String tag) {
        // Idling first runs any posted work, such as hideLauncher's runnable or the handler's
        // share message, before the log is read.
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder text = new StringBuilder();
        // Each message is followed by a newline, so a tag with no messages gives "" and one
        // message gives "msg\n".
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            text.append(item.msg).append('\n');
        }
        return text.toString();
    }

    @Test
    public void startShowsLauncherAndInitialisesTrackersAndToutiao() {
        AppActivity activity = start(TTMgrBrigeJs.ADTYPE.TOUTIAO).get();
        assertEquals(View.VISIBLE, AppActivity.launcher.getVisibility());
        assertEquals("init YOUR_APP_ID YOUR_CHANNEL\n", logs("AppLog"));
        assertEquals("start YOUR_DEV_KEY\n", logs("AppsFlyer"));
        assertEquals("init YOUR_APP_KEY\nchannel YOUR_CHANNEL_KEY\n", logs("ReYun"));
        assertEquals("init\n", logs("TTAdManagerHolder"));
        // Under TOUTIAO no permission is requested, whereas under UPLTV AdTest expects two.
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void setAccountWithAKeyMissingStillHidesLauncher() {
        start(TTMgrBrigeJs.ADTYPE.TOUTIAO);
        // The payload has no accountType key, yet the launcher is still hidden; the log line only
        // appears once logs idles the looper.
        TDManagerHolder.TalkingData_SetAccount("{\"account\":\"u1\",\"uname\":\"Ann\",\"gameServer\":\"s1\",\"level\":5}");
        assertEquals("launcher hidden\n", logs("AppActivity"));
        assertEquals(View.GONE, AppActivity.launcher.getVisibility());
    }
}
