package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/** Stand-in for the UMeng analytics SDK: pre-initialising logs what it was given. */
public class UMConfigure {
    public static void preInit(Context context, String appkey, String channel) {
        Log.i("UMConfigure", "preInit " + appkey + " " + channel);
    }
}
