package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import java.util.Map;

/**
 * Stand-in for the TopOn splash ad: it fills when the device has a network, shows an orange
 * block sized from the local extras and closes after 5 s; results come on the main thread.
 */
public class ATSplashAd {
    private final Context context;
    private final ATSplashAdListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private Map<String, Object> localExtra;
    private boolean ready;

    /**
     * placementId is ignored here, unlike TopOn, which uses it to pick the ad to request.
     */
    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public boolean isAdReady() {
        return ready;
    }

    /**
     * Makes no request; TopOn's loadAd fetches an ad over the network, while this only checks
     * connectivity.
     */
    public void loadAd() {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        main.post(() -> {
            if (network != null && network.isConnected()) {
                ready = true;
                listener.onAdLoaded();
            } else {
                listener.onNoAdError(new AdError("4001", "no network"));
            }
        });
    }

    public void show(Activity activity, ViewGroup container) {
        ready = false;
        View ad = new View(activity);
        ad.setBackgroundColor(0xFFFF8C00);
        ad.setOnClickListener(v -> listener.onAdClick(new ATAdInfo()));
        container.addView(ad, new ViewGroup.LayoutParams(
                (Integer) localExtra.get("key_width"), (Integer) localExtra.get("key_height")));
        listener.onAdShow(new ATAdInfo());
        main.postDelayed(() -> listener.onAdDismiss(new ATAdInfo(), null), 5000);
    }

    public void onDestory() {
        main.removeCallbacksAndMessages(null);
    }

    public static void checkSplashDefaultConfigList(Context context, String placementId,
                                                    Map<String, Object> localExtra) {
    }
}
