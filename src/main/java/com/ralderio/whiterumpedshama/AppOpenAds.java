/*
 * Counts started activities through lifecycle callbacks that it registers on the application, and
 * holds at most one result from c_2.e in appOpenAd. A successful load replaces the field and a
 * failed load clears it, so a foreground start shows nothing until a load succeeds. When the count
 * rises from zero while a result is held, the field is cleared before the result goes to d with
 * that activity, and then a new load starts.
 */
package com.ralderio.whiterumpedshama;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import j2.c_2;

import y1.d_2;
import y1.e_2;

/**
 * Keeps one app-open ad loaded and shows it on the activity that brings the app to the
 * foreground, then loads the next one.
 */
public final class AppOpenAds implements Application.ActivityLifecycleCallbacks {
    public final MyApplication application;
    public c_2 appOpenAd = null;
    // Activities started and not yet stopped; 0 means the app is in the background.
    public int startedActivities = 0;

    public AppOpenAds(MyApplication application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        load();
    }

    public final void load() {
        c_2.e(application, application.getString(R.string.AppOpen_Admob), new e_2(new e_2.a_2()), new d_2<c_2>() {
            @Override
            public final void a(c_2 ad) {
                appOpenAd = ad;
            }

            @Override
            public final void b(String error) {
                appOpenAd = null;
            }
        });
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Only the first activity started while none was brings the app to the foreground.
        if (startedActivities++ == 0 && appOpenAd != null) {
            c_2 ad = appOpenAd;
            // The field is cleared before d runs, so the same result can never be handed out
            // twice.
            appOpenAd = null;
            ad.d(activity);
            // Reloading at once keeps a result ready for the next return to the foreground;
            // AppTest expects the show line to be logged before the load line.
            load();
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
