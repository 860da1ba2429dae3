package com.anythink.core.api;

import android.content.Context;

import java.util.Map;

/** Stand-in for the TopOn ad SDK's set-up calls, which have nothing to do here. */
public class ATSDK {
    public static void setNetworkLogDebug(boolean debug) {
    }

    public static void integrationChecking(Context context) {
    }

    public static void initCustomMap(Map<String, Object> map) {
    }

    public static void initPlacementCustomMap(String appId, Map<String, Object> map) {
    }

    /**
     * Empty here; TopOn's init starts the SDK with these keys.
     */
    public static void init(Context context, String appId, String appKey) {
    }
}
