package com.anythink.china.api;

import android.content.Context;

/** Stand-in for the TopOn ad SDK's China handler, which asks for nothing here. */
public class ATChinaSDKHandler {
    public void requestPermissionIfNecessary(Context context) {
    }
}
