/*
 * Share and rate work in two steps. share and rate only post a message to TTMgrBrigeJs.mHandler,
 * so the intent starts later, on that handler's looper. The tests show share ending in showShare's
 * chooser and rate in rateNow's store link. showShare and rateNow both need TTMgrBrigeJs.context
 * to be set.
 */
package org.cocos2dx.javascript.sdk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.cocos2dx.javascript.R;

/**
 * Share and rate through Android's own intents.
 */
public class ShareSdkManagerHolder {

    public static void share() {
        TTMgrBrigeJs.mHandler.sendEmptyMessage(TTMgrBrigeJs.SHARE_SDK);
    }

    public static void rate() {
        TTMgrBrigeJs.mHandler.sendEmptyMessage(TTMgrBrigeJs.RATE_NOW);
    }

    public static void showShare() {
        Activity activity = TTMgrBrigeJs.context;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The text is the app's name, a space, then its store page link built from the package
        // name.
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name)
                + " https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // A null title leaves the chooser with its default title.
        activity.startActivity(Intent.createChooser(intent, null));
    }

    public static void rateNow() {
        Activity activity = TTMgrBrigeJs.context;
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
