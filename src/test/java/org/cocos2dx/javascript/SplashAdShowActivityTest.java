/*
 * Robolectric tests that run SplashAdShowActivity from the launcher intent through ad load, show,
 * click and hand-off to AppActivity, against the ATSplashAd stub. Main-looper tasks run only when
 * a test idles the looper, so each test picks whether the load result and the stub's 5 s dismissal
 * have fired. It then checks the added views, the started intent and the ShadowLog lines.
 */
package org.cocos2dx.javascript;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.zenrador.wdchny.Manifest;
import com.zenrador.wdchny.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashAdShowActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private ActivityController<SplashAdShowActivity> launch() {
        // Not yet created: callers choose setup() or create() alone.
        return Robolectric.buildActivity(SplashAdShowActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    // The ad loads on the main thread, 500 ms after launch.
    private static void awaitLoad() {
        // Runs the stub's posted load result but not its 5 s dismissal.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static String shownAdSize(SplashAdShowActivity splash) {
        awaitLoad();
        ViewGroup.LayoutParams size = splash.container.getChildAt(0).getLayoutParams();
        return size.width + "x" + size.height;
    }

    private static boolean logged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains(text));
    }

    private static Intent openedGame(SplashAdShowActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        return next;
    }

    @Test
    public void launchShowsAdInPortraitThenOpensGame() throws Exception {
        assertSame(app, ToponApplication.app);
        assertTrue(logged("YOUR_UMENG_APP_KEY taptap"));
        // getPermissionInfo throws NameNotFoundException when the permission is not declared,
        // which is why this test declares throws Exception.
        assertNotNull(app.getPackageManager().getPermissionInfo(Manifest.permission.TT_PANGOLIN, 0));

        SplashAdShowActivity splash = launch().setup().get();
        // Robolectric's default screen is 320x470; the ad fills the width and 399 of the height.
        assertEquals("320x399", shownAdSize(splash));
        assertEquals(SCREEN_ORIENTATION_SENSOR_PORTRAIT, splash.getRequestedOrientation());
        assertTrue(logged("onAdShow"));
        splash.container.getChildAt(0).performClick();
        assertTrue(logged("onAdClick"));

        // Five seconds fire the stub's dismissal, after which the game should have been started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        View game = Robolectric.buildActivity(AppActivity.class, openedGame(splash)).setup().get()
                .findViewById(android.R.id.content);
        assertEquals(1, ((ViewGroup) game).getChildCount());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeAdTakesNineTenthsOfWidthAndDestroyStopsIt() {
        ActivityController<SplashAdShowActivity> controller = launch().setup();
        // In landscape the screen is 470x320, so nine tenths of 470 gives 423 at full height.
        assertEquals("423x320", shownAdSize(controller.get()));
        assertEquals(SCREEN_ORIENTATION_SENSOR_LANDSCAPE, controller.get().getRequestedOrientation());

        // Destroying before 5 s must cancel the dismissal; the stub's onDestory clears its
        // handler, so no intent follows.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void noNetworkOpensGameWithoutAd() {
        // A null active network makes the stub's loadAd report onNoAdError with code 4001.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        SplashAdShowActivity splash = launch().setup().get();
        awaitLoad();
        assertTrue(logged("onNoAdError---------:code["));
        openedGame(splash);
    }

    @Test
    public void launcherReentryFinishesAtOnce() {
        ActivityController<SplashAdShowActivity> controller = launch();
        // Not being task root stands for a relaunch over a running task; the activity should
        // finish in onCreate before setting its layout.
        shadowOf(controller.get()).setIsTaskRoot(false);
        assertTrue(controller.create().get().isFinishing());
        assertNull(controller.get().findViewById(R.id.splash_ad_container));
        controller.destroy();
    }
}
