/*
 * Connects script calls with the ad and analytics code. initAdSDK records the activity and ad
 * type, builds the message handler, starts analytics and then one of two ad backends. Script
 * requests such as BUAdSDK_Laod become Messages that the handler dispatches by their what code.
 * Results go back to script through vokeMethod, which builds a call string and evaluates it on the
 * GL thread. initAdSDK must run before any of these, since they read context and mHandler.
 */
package org.cocos2dx.javascript.sdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class TTMgrBrigeJs {
    static Activity context;
    public static ADTYPE AdType = ADTYPE.TOUTIAO;
    static String vokeName;
    static Handler mHandler;

    public enum ADTYPE{
        UPLTV,
        TOUTIAO
    }
    public static void initAdSDK(Activity activity, ADTYPE type){
        context = activity;
        AdType = type;
        // The handler is built before the holders start, so any message they post has a target. A
        // Handler built with no arguments binds to the calling thread's Looper.
        TTMgrBrigeJs.initHandler();
        TDManagerHolder.init(context);
        if(AdType == ADTYPE.UPLTV){
            //UPLTV广告聚合
            UPLTVManagerHolder.init(context);
        }else{
            // TT广告聚合
            TTAdManagerHolder.init(context);
        }
    }

    public static void BUAdSDK_Init(String AppId, String appName) {
        Log.i(TTMgrBrigeJs.TAG, "===> js BUAdSDKManager init..." + AppId + ":" + appName);
        TTAdManagerHolder.initByJs(AppId,appName);
    }
    public static void setVokeMethod(String vokeName){
        if (vokeName!=null){
            TTMgrBrigeJs.vokeName=vokeName;
        }
    }
    public static void BUAdSDK_Laod(String rit) {
        Log.i(TTMgrBrigeJs.TAG, "===> js BUAdSDK_Laod..." + rit);
        Message msg = new Message();
        msg.obj = rit;
        msg.what = TTMgrBrigeJs.AD_SDK;
        // Posting the message moves showAd onto the handler's thread instead of the calling script
        // thread.
        TTMgrBrigeJs.mHandler.sendMessage(msg);
    }
    static final int AD_SDK = 3;
    static String TAG = "TTMgrBrigeJs";

    /**
     * A null name falls back to vokeName. With name cb, ("reward_didclick", null) gives
     * cb("reward_didclick"); two nulls give cb(); a null first argument with a non-null second
     * sends nothing.
     */
    public static void vokeMethod(String methodName,String firstArg,String secondArg){
        if (methodName==null){
            methodName = TTMgrBrigeJs.vokeName;
        }
        final String jsCallStr;

        if(firstArg == null && secondArg == null){
            jsCallStr = String.format("%s();", methodName);
        }else if(firstArg == null){
            return;
        }else{
            if(secondArg != null){
                jsCallStr = String.format("%s(\"%s\",\"%s\");", methodName, firstArg, secondArg);
            }else{
                jsCallStr = String.format("%s(\"%s\");", methodName, firstArg);
            }
        }
        ((Cocos2dxActivity)TTMgrBrigeJs.context).runOnGLThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The call string is evaluated only when the ad type is not UPLTV.
                    if(TTMgrBrigeJs.AdType != ADTYPE.UPLTV){
                        Cocos2dxJavascriptJavaBridge.evalString(jsCallStr);
                    }
                }catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        });
    }

    @SuppressLint("HandlerLeak")
    public static void initHandler() {
        // The dispatch codes 11, 12, 3 and UPLTVManagerHolder.AD_UPLTV must stay distinct; any
        // other code is ignored.
        TTMgrBrigeJs.mHandler = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case SHARE_SDK:
                        ShareSdkManagerHolder.showShare();
                        break;
                    case RATE_NOW:
                        ShareSdkManagerHolder.rateNow();
                        break;
                    case AD_SDK:
                        // msg.obj must be non-null here, or toString throws.
                        TTAdManagerHolder.showAd(msg.obj.toString());
                        break;
                    case UPLTVManagerHolder.AD_UPLTV:
                        UPLTVManagerHolder.showVideoAd(msg.obj.toString());
                        break;
                }
            }
        };
    }

    final static int SHARE_SDK = 11;
    final static int RATE_NOW = 12;
}
