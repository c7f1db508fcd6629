/*
 * Hooks AppInitializer into the base context and initializes AppPrefs, which Activity_Quiz_Result
 * later reads for its ad mode.
 */
package com.melbeno.Geography.Activity;

import android.content.Context;

import unnamed.AppInitializer;
import unnamed.AppPrefs;
import unnamed.BaseApplication;

public class Application extends BaseApplication {

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        AppInitializer.attach(this);
    }

    @Override
    public void onCreate() {
        AppPrefs.init(getApplicationContext());
        super.onCreate();
    }

}
