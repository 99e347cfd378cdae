/*
 * Drives one rewarded video ad from the UPAds SDK. On the first run, init stores the activity,
 * sets the customer id from the Android ID, turns off debug output and requests storage and phone
 * permissions. It then builds the ad with a listener that forwards each playback event to script
 * through TTMgrBrigeJs.vokeMethod, using the stored callback name. initByJs picks the SDK zone,
 * loadAdtoUpltv loads the ad and reports the result, and showAd posts to the shared handler, which
 * calls showVideoAd. sInit gates loading and showing, and onDestroy releases the ad and allows
 * setup again.
 */
package org.cocos2dx.javascript.sdk;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.up.ads.UPAdsSdk;
import com.up.ads.UPRewardVideoAd;
import com.up.ads.wrapper.video.UPRewardVideoAdListener;
import com.up.ads.wrapper.video.UPRewardVideoLoadCallback;

@SuppressLint("StaticFieldLeak")
public class UPLTVManagerHolder {

    /**
     * Set only after doInit, so a second init call just replaces the context and skips SDK setup until onDestroy clears it.
     */
    private static boolean sInit;
    /**
     * The activity used by the SDK, the permission checks and getInstance; every init call
     * replaces it.
     */
    private static Activity context;

    private static UPRewardVideoAd mVideoAd ;
    private static String vokeName;
    private static String TAG = "UPLTVManagerHolder";

    public static void init(final Activity activity) {
        UPLTVManagerHolder.context = activity;
        // doInit runs while sInit is still false, so the first call does the setup before the flag
        // is set.
        doInit();
        UPLTVManagerHolder.sInit = true;
    }
    private static void doInit(){
        if (!sInit) {


            UPAdsSdk.setCustomerId(getAndroidId(context.getApplicationContext()));

            UPAdsSdk.setDebuggable(false);

            initVideoAd();
        }
    }

    public static void initByJs(String type) {
        Log.d(TAG,"初始 uplev:"+type);
        // Integer.valueOf throws on non-numeric text. "0" selects the foreign zone, "1" domestic
        // and "2" automatic; any other number does nothing.
        switch (Integer.valueOf(type)){
            case 0:
                UPAdsSdk.init(context, UPAdsSdk.UPAdsGlobalZone.UPAdsGlobalZoneForeign);
            break;
            case 1:
                UPAdsSdk.init(context, UPAdsSdk.UPAdsGlobalZone.UPAdsGlobalZoneDomestic);
                break;
            case 2:
                UPAdsSdk.init(context, UPAdsSdk.UPAdsGlobalZone.UPAdsGlobalZoneAuto);
                break;
        }

    }
    public static void setVokeMethod(String vokeName){
        if (vokeName!=null){
            UPLTVManagerHolder.vokeName=vokeName;
        }
    }
    public static void loadAdtoUpltv(){
        Log.d(TAG,"加载广告 uplev:");
        // Before init, this returns without telling script.
        if (!sInit){
            return;
        }
        if (mVideoAd==null){
            // Both arguments are set, so with name cb script receives
            // cb("reward_didloadfail","upltv mVideoAd is null").
            TTMgrBrigeJs.vokeMethod(vokeName,"reward_didloadfail","upltv mVideoAd is null");
            return;
        }
        mVideoAd.load(new UPRewardVideoLoadCallback() {
            @Override
            public void onLoadFailed() {
                Log.i(TAG, "onLoadFailed");
                TTMgrBrigeJs.vokeMethod(vokeName,"reward_didloadfail","upltv onLoadFailed");

            }

            @Override
            public void onLoadSuccessed() {
                Log.i(TAG, "onLoadSuccessed");
                TTMgrBrigeJs.vokeMethod(vokeName,"reward_didloadsuccess","upltv onLoadSuccessed");

            }
        });
    }
    /**
     * 显示广告到屏幕
     */
    public static void showAd(String adInfo) {
        // The message goes through TTMgrBrigeJs.mHandler with code AD_UPLTV, so
        // TTMgrBrigeJs.initHandler must have run. The handler passes adInfo on to showVideoAd as
        // the placement id.
        Message msg = new Message();
        msg.obj = adInfo;
        msg.what = AD_UPLTV;
        TTMgrBrigeJs.mHandler.sendMessage(msg);

    }

    public static boolean isRewardReady(){
        // True only when an ad object exists and it reports a loaded ad.
        if(mVideoAd!=null && mVideoAd.isReady()){
            return true;
        }
        return false;
    }
    public static void showVideoAd(String placementId) {
        Log.i(TAG,"mVideoAd 显示广告");
        if (!sInit){
            return;
        }
        // When no ad is ready, the call is only logged and script gets no callback.
        if (mVideoAd!=null && mVideoAd.isReady()){
            Log.i(TAG,"mVideoAd 开始播放广告");
            mVideoAd.show(placementId);
        }else {
            Log.i(TAG,"mVideoAd 广告还没准备好");
        }
    }
    public static void onDestroy(){
        if (mVideoAd!=null){
            mVideoAd.destroy();
        }
        // Clearing the flag makes the next init run doInit again and replace mVideoAd.
        sInit = false;
    }

    /**
     * Handler code matched in TTMgrBrigeJs; it must differ from that class's 3, 11 and 12.
     */
    final static int AD_UPLTV = 2;

    // 获取设备ID 唯一的androidID
    private static String getAndroidId(Context context){
        // The value is logged and returned as it is, even when null.
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.i(TAG,"androidId:" + androidId);
        return androidId;
}
    /**
     * 初始化视频广告
     */
    private static void initVideoAd(){

        // 存储和读取手机权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)
            {
                // The request is asynchronous: the ad is built right after it, without waiting for
                // the user's answer. The request code is 1.
                ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_PHONE_STATE},1);
            }
        }

        // Each listener callback passes only an event name, so with name cb script receives calls
        // such as cb("reward_didclose").
        mVideoAd = UPRewardVideoAd.getInstance(context);
        mVideoAd.setUpVideoAdListener(new UPRewardVideoAdListener() {
            @Override
            public void onVideoAdClicked() {				//广告点击
                Log.i(TAG,"mVideoAd is clicked");
                TTMgrBrigeJs.vokeMethod(vokeName,"reward_didclick",null);

            }
            @Override
            public void onVideoAdClosed() {					//广告关闭
                Log.i(TAG,"mVideoAd is closed");
                TTMgrBrigeJs.vokeMethod(vokeName,"reward_didclose",null);

            }
            @Override
            public void onVideoAdDisplayed() {				//广告展示
                Log.i(TAG,"mVideoAd is displayed 展示");
                TTMgrBrigeJs.vokeMethod(vokeName,"reward_didopen",null);

            }
            @Override
            public void onVideoAdReward() {					//发放奖励
                Log.i(TAG,"mVideoAd is rewarded 发放ok");
                TTMgrBrigeJs.vokeMethod(vokeName,"reward_didgiven",null);

            }
            @Override
            public void onVideoAdDontReward(String s) {		//未发放奖励
                Log.i(TAG,"mVideoAd is not rewarded 发放fail: "+s);
                // The reason string is logged but not sent to script.
                TTMgrBrigeJs.vokeMethod(vokeName,"reward_didabandon",null);

            }
        });
    }
}
