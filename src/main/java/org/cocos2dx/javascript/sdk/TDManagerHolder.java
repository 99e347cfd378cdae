/*
 * Script code passes JSON strings to the TalkingData_ handlers. Each reads named keys and forwards
 * them to TDTDUtil, and several also reach TDTTUtil, TDAFUtil and TDCLUtil through login,
 * loginLevel, updatelevel and payAdEvent. init must run first: it stores the activity that
 * TalkingData_Init and the device-id methods read, and it starts the three helpers. An account
 * call goes from TalkingData_SetAccount to loginLevel, which adds registration events on level 1,
 * then logs in, then reports the level. All state is static and shared by every caller.
 */
package org.cocos2dx.javascript.sdk;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.tencent.bugly.agent.GameAgent;

import java.util.Objects;

import org.cocos2dx.javascript.AppActivity;
import org.json.JSONObject;

/**
 * Bridge from script JSON calls to the analytics helpers. Every handler swallows exceptions, so
 * bad JSON or a missing key makes the whole call a silent no-op, including every step after the
 * failing one; SetAccount still hides the launcher.
 */
public class TDManagerHolder {

   static String vokeName;
    static Activity activity;

    /**
     * The activity is stored before initSdk runs, so the helpers and the later handlers see the
     * same one.
     */
    public static void init(final Activity activity) {
      TDManagerHolder.activity =activity;
        initSdk(TDManagerHolder.activity);
    }

    /**
     * Reads the keys "appid" and "chanel". The channel goes both to TDTDUtil and to Bugly's
     * GameAgent.
     */
    public static void TalkingData_Init(String jsonStr){

        try
        {
             JSONObject jsonObject = new JSONObject(jsonStr);
             String appId = jsonObject.getString("appid");
             String channelId = jsonObject.getString("chanel");
            TDTDUtil.Init(activity,appId,channelId);
            GameAgent.setAppChannel(channelId);
        } catch (Exception e){
        }
    }

    /**
     * A null name is ignored and the previous value is kept.
     */
    public static void setVokeMethod(String vokeName){
        if (vokeName!=null){
            TDManagerHolder.vokeName=vokeName;
        }
    }

    public static void TalkingData_OnEvent(String jsonStr){
        try
        {
            JSONObject jsonObject = new JSONObject(jsonStr);
            String eventStr = jsonObject.getString("eventStr");
            TDTDUtil.OnEvent(eventStr);
        } catch (Exception e){
        }
    }

    public static void TalkingData_SetAccount(String jsonStr){
        try
        {
            JSONObject jsonObject = new JSONObject(jsonStr);
            String accountId = jsonObject.getString("account");
            String accountName = jsonObject.getString("uname");
            String gameServer = jsonObject.getString("gameServer");
            // getInt also accepts a numeric string, so "3" and 3 both give 3. A non-numeric value
            // throws and skips the rest.
            int level = jsonObject.getInt("level");
            String accountType = jsonObject.getString("accountType");
            TDTDUtil.SetAccount(accountId,accountName,gameServer,level,accountType);
            // If any key above is missing, nothing below runs but the launcher is still hidden.
            loginLevel(accountId, level);
            GameAgent.setUserId(accountId);
            AppActivity.hideLauncher();
        } catch (Exception e){
            AppActivity.hideLauncher();
        }
    }

    /**
     * The level goes to TDTDUtil first, then to the three helpers through updatelevel.
     */
    public static void TalkingData_SetPlayerLevel(String jsonStr){
        try
        {
            JSONObject jsonObject = new JSONObject(jsonStr);
            int level = jsonObject.getInt("level");
            TDTDUtil.SetPlayerLevel(level);
            updatelevel(level);
        } catch (Exception e){
        }
    }

    public static void TalkingData_OnLevelBegin(String jsonStr){
        try
        {
            JSONObject jsonObject = new JSONObject(jsonStr);
            String levelId = jsonObject.getString("levelId");
            TDTDUtil.OnLevelBegin(levelId);
        } catch (Exception e){
        }
    }

    public static void TalkingData_OnLevelFail(String jsonStr){
        try
        {
            JSONObject jsonObject = new JSONObject(jsonStr);
            String levelId = jsonObject.getString("levelId");
            String failReason = jsonObject.getString("reason");
            TDTDUtil.OnLevelFail(levelId,failReason);
        } catch (Exception e){
        }
    }

    public static void TalkingData_OnLevelComplete(String jsonStr){
        try
        {
            JSONObject jsonObject = new JSONObject(jsonStr);
            String levelId = jsonObject.getString("levelId");
            TDTDUtil.OnLevelComplete(levelId);
        } catch (Exception e){
        }
    }

    public static void TalkingData_OnChargeRequest(String jsonStr){
        try
        {
            JSONObject jsonObject = new JSONObject(jsonStr);
            String orderId = jsonObject.getString("orderId");
            String iapId = jsonObject.getString("iapId");
            // getDouble returns a primitive that is boxed into Double here, so an integer such as
            // 6 reads as 6.0.
            Double currencyAmount = jsonObject.getDouble("currencyAmount");
            String currencyType = jsonObject.getString("currencyType");
            Double virtualCurrencyAmount = jsonObject.getDouble("virtualCurrencyAmount");
            String paymentType = jsonObject.getString("paymentType");
            TDTDUtil.OnChargeRequest(orderId,iapId,currencyAmount,currencyType,virtualCurrencyAmount,paymentType);
        } catch (Exception e){
        }
    }

    /**
     * After TDTDUtil records the order, payAdEvent sends the purchase events to the helpers.
     */
    public static void TalkingData_OnChargeSuccess(String jsonStr){
        try
        {
            JSONObject jsonObject = new JSONObject(jsonStr);
            String orderId = jsonObject.getString("orderId");
            TDTDUtil.OnChargeSuccess(orderId);
            payAdEvent(orderId);
        } catch (Exception e){
        }
    }

    public static void TalkingData_OnReward(String jsonStr){
        try
        {
            JSONObject jsonObject = new JSONObject(jsonStr);
            Double currencyAmount = jsonObject.getDouble("currencyAmount");
            String reason = jsonObject.getString("reason");
            TDTDUtil.OnReward(currencyAmount,reason);
        } catch (Exception e){
        }
    }

    public static void TalkingData_OnPurchase(String jsonStr){
        try
        {
            JSONObject jsonObject = new JSONObject(jsonStr);
            String item = jsonObject.getString("item");
            int itemNumber = jsonObject.getInt("itemNumber");
            Double priceInVirtualCurrency = jsonObject.getDouble("priceInVirtualCurrency");
            TDTDUtil.OnPurchase(item,itemNumber,priceInVirtualCurrency);
        } catch (Exception e){
        }
    }

    public static void TalkingData_OnUse(String jsonStr){
        try
        {
            JSONObject jsonObject = new JSONObject(jsonStr);
            String item = jsonObject.getString("item");
            int itemNumber = jsonObject.getInt("itemNumber");
            TDTDUtil.OnUse(item,itemNumber);
        } catch (Exception e){
        }
    }

    /**
     * Unlike the JSON handlers, this one prints a failure instead of hiding it.
     */
    public static void TalkingData_Exit(){
        try {
            TDTDUtil.onExit();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * One try covers all three helpers. If TDTTUtil.init throws, TDAFUtil and TDCLUtil are never
     * started, so this order decides which helpers survive an earlier failure.
     */
    public static void initSdk(Activity activity){//初始化sdk
        try {
            TDTTUtil.init(activity);
            TDAFUtil.init(activity);
            TDCLUtil.init(activity);
        }catch (Exception e ){

        }

    }
    /**
     * Sends the login to each helper in turn. Only TDCLUtil gets the user id, which it keeps for
     * its later custom events.
     */
    public static void login(String userid){//用户登入
        try {
            TDTTUtil.setLogin("mobile",true);
            TDTTUtil.setAccessAcount("toutiao",true);
            TDAFUtil.EventLogin();
            TDCLUtil.setLogin(userid);
        }catch (Exception e ){

        }

    }
    /**
     * Level 1 is treated as a new account. For level 1 the registration events go out before login
     * and updatelevel(1); for level 5 only login and updatelevel(5) run.
     */
    public static void loginLevel(String userid,int level){
        try {
            if (level==1){
                TDAFUtil.Eventzhuce();
                TDTTUtil.setRegister("mobile", true);//用户注册
            }
            login(userid);
            updatelevel(level);

        }catch (Exception e ){

        }
    }
    /**
     * Reports the same level to all three helpers. A throw from one skips the helpers after it.
     */
    public static void updatelevel(int level){

        try {
            TDTTUtil.setUpdateLevel(level);
            TDAFUtil.Eventlev(level);
            TDCLUtil.setUpdateLevel(level);

        }catch (Exception e ){

        }

    }
    public static void payAdEvent(String orderId){
        try {
            TDAFUtil.pay();
            TDTTUtil.setPurchase("showAd","广告","0",1,null,null,true,1);//用户支付事件

        }catch (Exception e ){

        }
    }
    /**
     * Records an ad display with each helper. TDCLUtil.showAd uses the user id stored by login.
     */
    public static void ShowAdEvent(){

        try {
            TDAFUtil.EventshowAd();
            TDTTUtil.setEvent("showAd","{\"stat\":\"close\"}");
            TDCLUtil.showAd();
            TDCLUtil.addDown();
        }catch (Exception e ){

        }
    }

    /**
     * Sends the click event and a "down" stat under the same showAd event name that ShowAdEvent
     * uses.
     */
    public static void downAdEvent(){
        try {
            TDAFUtil.EventclickAd();
            TDTTUtil.setEvent("showAd","{\"stat\":\"down\"}");

        }catch (Exception e ){

        }

    }

    /**
     * This instance method reads the static activity, so init must have run. A null ANDROID_ID
     * comes back as an empty string.
     */
    public  String getAndroidID() {
        String androidID = Settings.Secure.getString(activity.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        if (null == androidID) {
            androidID = "";
        }
        return androidID;
    }

    public  String getDeviceId() {
        // requireNonNull throws if the system returns no telephony service.
        TelephonyManager tm = (TelephonyManager) Objects.requireNonNull(activity.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE));
        String deviceId = tm.getDeviceId();//获取智能设备唯一编号
        // A null or empty device id falls back to the Android ID, which is never null here.
        if (deviceId == null || deviceId.isEmpty()) {
            //如果获取不到DeviceId，用androidid来代替，设备的唯一标识
            deviceId = getAndroidID();
        }

        return deviceId;
    }
}
