/*
 * Runs once at process start, before any screen. After the base onCreate, it makes the l_2.a call
 * with an empty-bodied listener and constructs AppOpenAds with the application.
 */
package com.ralderio.whiterumpedshama;

import android.app.Application;
import android.content.Context;

import y1.l_2;

public class MyApplication extends Application {
    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        l_2.a(this, new MyApplicationInitListener());
        new AppOpenAds(this);
    }
}
