/*
 * Stores the Application in a static field at process start and runs Umeng pre-initialization with
 * an app key and channel.
 */
package org.cocos2dx.javascript;

import android.app.Application;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.umeng.commonsdk.UMConfigure;

public class ToponApplication extends MultiDexApplication {
    /**
     * Null until onCreate runs.
     */
    public static Application app;

    @Override
    public void onCreate() {
        super.onCreate();
        app=this;
        MultiDex.install(this);
        UMConfigure.preInit(this,"YOUR_UMENG_APP_KEY","taptap");
    }
}
