/*
 * Runs the launch splash ad, then hands off to AppActivity. onCreate sets up the ad SDK with
 * custom maps and the app id and asks for permissions. It then either finishes at once or shows
 * the layout and schedules LoadSplash after 500 ms. LoadSplash sizes the container for the current
 * orientation, then shows a ready ad or starts a load. The SDK callbacks then drive the rest:
 * onAdLoaded shows the ad, while onNoAdError and onAdDismiss both open AppActivity and finish.
 * LoadSplash sets container and splashAd, and the callbacks and onDestroy read them.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.anythink.china.api.ATChinaSDKHandler;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import com.anythink.splashad.api.IATSplashEyeAd;
import com.zenrador.wdchny.R;

import java.util.HashMap;
import java.util.Map;

public class SplashAdShowActivity extends Activity implements ATSplashAdListener {

    FrameLayout container;
    ATSplashAd splashAd;
    /**
     * Bound to the main looper so the delayed LoadSplash runs on the UI thread; onDestroy clears
     * whatever is still queued on it.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    private String TAG = "JS SplashAdShowActivity";
    public String appId = "YOUR_TOPON_APP_ID";
    public String splashId = "YOUR_TOPON_SPLASH_PLACEMENT_ID";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ATSDK.setNetworkLogDebug(true);
        ATSDK.integrationChecking(getApplicationContext());
        Map<String, Object> customMap = new HashMap<>();
        customMap.put("key1", "initCustomMap1");
        customMap.put("key2", "initCustomMap2");
        ATSDK.initCustomMap(customMap);
        Map<String, Object> placementCustomMap = new HashMap<>();
        placementCustomMap.put("key1", "initPlacementCustomMap1");
        placementCustomMap.put("key2", "initPlacementCustomMap2");
        ATSDK.initPlacementCustomMap(appId, placementCustomMap);
        ATSDK.init(this.getApplicationContext(), appId, "YOUR_TOPON_APP_KEY");
        //请求申请Permission
        ATChinaSDKHandler chinaSDKHandler = new ATChinaSDKHandler();
        chinaSDKHandler.requestPermissionIfNecessary(this);
        //开屏广告适配问题
        if (!this.isTaskRoot()) {
            Intent mainIntent = getIntent();
            if (mainIntent != null) {
                String action = mainIntent.getAction();
                if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER)
                        && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }
        setContentView(R.layout.splash_ad_show);
        // LoadSplash runs only through this post, so container and splashAd stay unset for the
        // first 500 ms.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LoadSplash();
            }
        }, 500);
        Log.i(TAG, "onCreate: " + appId);
    }

    public void LoadSplash() {
        container = findViewById(R.id.splash_ad_container);
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        int currentOrientation = getResources().getConfiguration().orientation;

        // For a 1080x1920 portrait screen: width 1080, height (int)(1920*0.85)=1632. For 1920x1080
        // landscape: width (int)(1920*0.9)=1728, height 1080. Any other orientation takes the
        // portrait sizing.
        if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Holds the activity to the sensor-driven variant of its current orientation, so the
            // sizes computed here still fit while the ad is up.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            layoutParams.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);
            layoutParams.height = getResources().getDisplayMetrics().heightPixels;
        } else if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            layoutParams.width = getResources().getDisplayMetrics().widthPixels;
            layoutParams.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.85);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            layoutParams.width = getResources().getDisplayMetrics().widthPixels;
            layoutParams.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.85);
        }
        // Passes this activity as the listener, so the load result arrives through the callbacks
        // below.
        splashAd = new ATSplashAd(this, splashId, this);
        //设置局部变量
        Map<String, Object> mapKey = new HashMap<>();
        // Hands the container size computed above to the SDK under these keys.
        mapKey.put("key_width", layoutParams.width);
        mapKey.put("key_height", layoutParams.height);
        splashAd.setLocalExtra(mapKey);
        // A ready ad is shown at once; otherwise loadAd starts a request, and onAdLoaded shows the
        // ad when it arrives.
        if (splashAd.isAdReady()) {
            Log.i(TAG, "SplashAd is ready to show.");
            splashAd.show(this, container);
        } else {
            Log.i(TAG, "SplashAd isn't ready to show, start to request.");
            splashAd.loadAd();
        }
        ATSplashAd.checkSplashDefaultConfigList(this, splashId, null);

    }

    @Override
    public void onAdLoaded() {
        //开屏广告加载成功回调
        Log.i(TAG, "onAdLoaded---------");
        // Relies on container having been set in LoadSplash, which is the only place loadAd is
        // called.
        splashAd.show(this, container);
    }

    @Override
    public void onNoAdError(AdError adError) {
        //开屏广告未准备好回调
        Log.i(TAG, "onNoAdError---------:" + adError.printStackTrace());
        // With no ad, the app moves straight on, and finish removes the splash from the back
        // stack.
        startActivity(new Intent(this, AppActivity.class));
        finish();
    }

    @Override
    public void onAdShow(ATAdInfo adInfo) {
        //开屏广告展示回调
        Log.i(TAG, "onAdShow:\n" + adInfo.toString());
    }

    @Override
    public void onAdClick(ATAdInfo adInfo) {
        //开屏广告点击回调
        Log.i(TAG, "onAdClick:\n" + adInfo.toString());
    }

    @Override
    public void onAdDismiss(ATAdInfo adInfo, IATSplashEyeAd splashEyeAd) {
        //开屏广告关闭回调
        Log.i(TAG, "onAdDismiss:\n" + adInfo.toString());
        // Same exit as the no-ad path, so either outcome ends in AppActivity.
        startActivity(new Intent(this, AppActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a LoadSplash that is still pending, so it can't run after destruction.
        handler.removeCallbacksAndMessages(null);
        // splashAd stays null if the activity finished early or was destroyed before the load
        // started.
        if (splashAd != null) {
            splashAd.onDestory();
        }
    }

}
