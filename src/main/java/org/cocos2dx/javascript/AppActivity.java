/*
 * Starts the game's activity, initialises the SDKs and manages the launcher image. onCreate lays a
 * full-screen launcher image over the engine's view, then initialises the ad and tracking SDKs for
 * the ad type in TTMgrBrigeJs.AdType. hideLauncher is static so callers without an activity can
 * remove the image, and it posts to the UI thread because views may only change there. onDestroy
 * also tears down the UPLTV manager.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.cocos2dx.javascript.sdk.TTMgrBrigeJs;
import org.cocos2dx.javascript.sdk.UPLTVManagerHolder;
import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
    /**
     * Set in onCreate; hideLauncher reads it, so it only works once an activity has been created.
     */
    private static AppActivity app;
    static ImageView launcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = this;
        // The launcher image covers the game's view until hideLauncher is called.
        launcher = new ImageView(this);
        launcher.setImageResource(R.drawable.launcher);
        launcher.setScaleType(ImageView.ScaleType.FIT_XY);
        addContentView(launcher, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // AdType is read here, so it must be set before the activity starts, as
        // AppActivityTest.start does.
        TTMgrBrigeJs.initAdSDK(this, TTMgrBrigeJs.AdType);
    }

    public static void hideLauncher() {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                launcher.setVisibility(View.GONE);
                Log.i("AppActivity", "launcher hidden");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UPLTVManagerHolder.onDestroy();
    }
}
