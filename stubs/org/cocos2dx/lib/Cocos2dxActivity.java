package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/** Stand-in for the Cocos2d-x engine's activity: a dark-blue surface where the game draws. */
public class Cocos2dxActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cocos2d-x puts a GL surface here, not a plain view.
        View surface = new View(this);
        surface.setBackgroundColor(0xFF141E5A);
        setContentView(surface);
    }
}
