// Stand-in for TalkingData's game analytics SDK.
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAAccount {
    public static TDGAAccount setAccount(String accountId) {
        Log.i(TalkingDataGA.TAG, "setAccount " + accountId);
        return new TDGAAccount();
    }
    public void setAccountName(String accountName) {
        Log.i(TalkingDataGA.TAG, "setAccountName " + accountName);
    }
    public void setGameServer(String gameServer) {
        Log.i(TalkingDataGA.TAG, "setGameServer " + gameServer);
    }
    public void setLevel(int level) {
        Log.i(TalkingDataGA.TAG, "setLevel " + level);
    }
    public void setAccountType(String accountType) {
        Log.i(TalkingDataGA.TAG, "setAccountType " + accountType);
    }
}
