/*
 * Static wrapper that keeps a context and the last login id, and forwards start-up, login,
 * purchase, level and ad events through a.a(). setLogin must run before setUpdateLevel or showAd,
 * or their user_id entry is null.
 */
package org.cocos2dx.javascript.sdk;

import android.content.Context;

import com.c.a.a.a;

import java.util.HashMap;
import java.util.Map;

public class TDCLUtil {
    private static String appkey="YOUR_APP_KEY";
    private static String channelKey="YOUR_CHANNEL_KEY";
    /**
     * Null until setLogin runs; both custom events read it.
     */
    private static String userId;
    private static Context context;
    public static void init(Context context) {
        TDCLUtil.context =context;
        //SDK初始化
        try
        {
            a.a().a(TDCLUtil.context, appkey);
            a.a().a(channelKey, TDCLUtil.context);
        } catch (Exception e){
            // Start-up failures are printed and swallowed, so init returns normally either way.
            e.printStackTrace();
        }
    }

    public static void setLogin(String id) {
        userId=id;
        a.a().a(userId);
    }
    public static void setPurchase(String payId, float money) {
        a.a().a(payId, money);
    }
    public static void setUpdateLevel(int level){
        //热云自定义事件
        Map<String, Object> hashMap = new HashMap<String, Object>();
            // The level is sent as a string, so 7 becomes "7".
            hashMap.put("level", level+"");
            hashMap.put("user_id", userId);
            a.a().a("levelup", hashMap);
    }
    public static void showAd() {//显示广告
        //热云自定义事件
        Map<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("type", "激励视频");
        hashMap.put("user_id", userId);
        a.a().a("showAd",hashMap);
    }
    public static void addDown() {
        a.a().a(2, 1);
    }
}
