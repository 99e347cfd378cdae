/*
 * A thin static layer over TalkingData's game analytics. Each method passes its arguments
 * unchanged to one SDK call for accounts, missions (levels), virtual currency or items. The only
 * state is the account object that SetAccount creates and SetPlayerLevel reuses, so a level change
 * sent before any SetAccount is dropped.
 */
package org.cocos2dx.javascript.sdk;

import android.app.Activity;

import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAItem;
import com.tendcloud.tenddata.TDGAMission;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;

/**
 * TalkingData game analytics.
 */
public class TDTDUtil {
    /**
     * Null until the first SetAccount, and replaced by each later SetAccount.
     */
    private static TDGAAccount account;

    public static void Init(Activity activity, String appId, String channelId) {
        TalkingDataGA.init(activity, appId, channelId);
    }
    public static void OnEvent(String eventStr) {
        // The event is sent with no parameter map.
        TalkingDataGA.onEvent(eventStr, null);
    }
    public static void SetAccount(String accountId, String accountName, String gameServer, int level, String accountType) {
        // Every call creates a fresh account object, and the four setters below apply to it in
        // this order.
        account = TDGAAccount.setAccount(accountId);
        account.setAccountName(accountName);
        account.setGameServer(gameServer);
        account.setLevel(level);
        account.setAccountType(accountType);
    }
    /**
     * The level belongs to the account, so it is not sent before SetAccount.
     */
    public static void SetPlayerLevel(int level) {
        if (account != null) {
            account.setLevel(level);
        }
    }
    public static void OnLevelBegin(String levelId) {
        TDGAMission.onBegin(levelId);
    }
    public static void OnLevelFail(String levelId, String reason) {
        TDGAMission.onFailed(levelId, reason);
    }
    public static void OnLevelComplete(String levelId) {
        TDGAMission.onCompleted(levelId);
    }
    /**
     * Both amounts are doubles, so a JSON payload with currencyAmount 6 and virtualCurrencyAmount
     * 60 shows as 6.0 and 60.0 in the tests.
     */
    public static void OnChargeRequest(String orderId, String iapId, double currencyAmount, String currencyType, double virtualCurrencyAmount, String paymentType) {
        TDGAVirtualCurrency.onChargeRequest(orderId, iapId, currencyAmount, currencyType, virtualCurrencyAmount, paymentType);
    }
    public static void OnChargeSuccess(String orderId) {
        TDGAVirtualCurrency.onChargeSuccess(orderId);
    }
    public static void OnReward(double amount, String reason) {
        TDGAVirtualCurrency.onReward(amount, reason);
    }
    public static void OnPurchase(String item, int number, double price) {
        TDGAItem.onPurchase(item, number, price);
    }
    public static void OnUse(String item, int number) {
        TDGAItem.onUse(item, number);
    }
    public static void onExit() {
        // TDManagerHolder.TalkingData_Exit reaches this in the tests, which expect onKill in the
        // log.
        TalkingDataGA.onKill();
    }
}
