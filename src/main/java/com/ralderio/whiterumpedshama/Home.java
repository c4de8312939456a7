/*
 * Runs the main screen. onCreate hands this activity to the FAQ, start and stop click listeners
 * and to the interstitial load callback, which is how they reach its public fields and
 * showInterstitial. It then shows an e_2 labelled "Ads Loading..." and keeps it in progressHud,
 * starts an interstitial load and a banner sized to the screen, and creates mediaPlayer from a raw
 * resource. Back stops any playing sound before finishing, and onDestroy releases the player.
 */
package com.ralderio.whiterumpedshama;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.LinearLayout;

import listeners.BannerAdListener;
import listeners.InterstitialLoadCallback;
import listeners.StartButtonListener;
import app.listeners.StopButtonListener;
import app.listeners.FaqButtonListener;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.kaopiz.kprogresshud.e_2;

import g2.f2_2;
import g2.p2_2;

import h3.lv1;
import h3.o90;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import y1.f_2;
import y1.g_2;
import y1.l_2;
import y1.o_2;

public class Home extends Activity {
    public static final int DEFAULT_VALUE = 0;
    public LinearLayout adsContainer;
    public g_2 adView;
    /**
     * Never assigned in this class, so showInterstitial shows nothing until other code sets it.
     */
    public j2.a_2 interstitialAd;
    public e_2 progressHud;
    /**
     * MediaPlayer.create returns null when creation fails, which is why onDestroy checks for null.
     */
    public MediaPlayer mediaPlayer = null;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.home);

        findViewById(R.id.textView3).setOnClickListener(new FaqButtonListener(this));
        findViewById(R.id.btn_start).setOnClickListener(new StartButtonListener(this));

        findViewById(R.id.btn_stop).setOnClickListener(new StopButtonListener(this));

        // Both e_2 objects get the same settings. Only this one is shown, and only if its a member
        // is not already showing. It is also the one kept in progressHud.
        final e_2 adsLoadingHud = new e_2(Home.this);
        adsLoadingHud.c();
        adsLoadingHud.f = 2;
        adsLoadingHud.b("Ads Loading...");
        adsLoadingHud.a();
        adsLoadingHud.a.setCancelable(true);
        adsLoadingHud.b = 0.5f;
        if (!(adsLoadingHud.a != null && adsLoadingHud.a.isShowing())) {
            adsLoadingHud.a.show();
        }
        progressHud = adsLoadingHud;

        final e_2 ringtoneLoadingHud = new e_2(Home.this);
        ringtoneLoadingHud.c();
        ringtoneLoadingHud.f = 2;
        ringtoneLoadingHud.b("Ringtone is Loading...");
        ringtoneLoadingHud.a();
        ringtoneLoadingHud.a.setCancelable(true);
        ringtoneLoadingHud.b = 0.5f;

        // Interstitial ads

        y1.e_2 interstitialRequest = new y1.e_2(new y1.e_2.a_2());
        ArrayList arrayList = new ArrayList();
        List asList = Arrays.asList("1ADAD30F02CD84CDE72190C2ABE5EB5E");
        arrayList.clear();
        if (asList != null) {
            arrayList.addAll(asList);
        }
        // The one-string list becomes the o_2 configuration installed on the p2_2.b() instance
        // just below.
        o_2 configuration = new o_2(arrayList);
        p2_2 sdkInstance = p2_2.b();
        // Locking on e keeps this swap of g from interleaving with other code that locks the same
        // object.
        synchronized (sdkInstance.e) {
            o_2 previousConfiguration = sdkInstance.g;
            sdkInstance.g = configuration;
            if (sdkInstance.f != null) {
                previousConfiguration.getClass();
            }
        }

        // Load the interstitial ad with its unit ID
        j2.a_2.b(getApplicationContext(), getString(R.string.Interstitial_Admob), interstitialRequest, new InterstitialLoadCallback(this));

        // Banner ad position
        adsContainer = findViewById(R.id.adsmultyViews);
        // The banner takes its unit ID from a string resource and goes into adsmultyViews before
        // its size and request are set.
        adView = new g_2(this.getApplicationContext());
        adView.setAdUnitId(getString(R.string.AdsId));
        adsContainer.addView(adView);

        // Banner ads
        y1.e_2 bannerRequest = new y1.e_2(new y1.e_2.a_2());

        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        // Banner size is derived from the screen width and height in dp
        int widthDp = (int) (displayMetrics.widthPixels / displayMetrics.density);
        f_2 defaultSize = f_2.i;
        lv1 adsState = o90.b;
        Resources resources = (getApplicationContext() != null ? getApplicationContext() : this).getResources();
        // -1 marks a height that could not be read. The size choice below then falls back to
        // f_2.k.
        int screenHeightDp = -1;
        if (!(resources == null || resources.getDisplayMetrics() == null || resources.getConfiguration() == null)) {
            screenHeightDp = Math.round(resources.getDisplayMetrics().heightPixels / resources.getDisplayMetrics().density);
        }
        // Otherwise the height is a tier chosen by width, capped at 90 or 15% of the screen
        // height, whichever is smaller, and floored at 50. A 360x640 dp screen gives
        // round(360/320*50)=56, then min(56, min(90, 96))=56, so 360x56. A 700x400 dp screen gives
        // round(700/728*90)=87, which is capped to round(400*0.15)=60.
        f_2 adSize = screenHeightDp == -1 ? f_2.k : new f_2(widthDp, Math.max(Math.min(widthDp > 655 ? Math.round((widthDp / 728.0f) * 90.0f) : widthDp > 632 ? 81 : widthDp > 526 ? Math.round((widthDp / 468.0f) * 60.0f) : widthDp > 432 ? 68 : Math.round((widthDp / 320.0f) * 50.0f), Math.min(90, Math.round(screenHeightDp * 0.15f))), 50));

        adSize.d_4 = true;
        adView.setAdSize(adSize);
        adView.a(bannerRequest);


        adView.setAdListener(new BannerAdListener());


        l_2.a(this, new HomeInitListener());


        // Stores "rdp"=1 in a bundle under AdMobAdapter's class name in requestParameters.b, and
        // adds one fixed string to requestParameters.d.
        Bundle extras = new Bundle();
        extras.putInt("rdp", 1);
        f2_2 requestParameters = new f2_2();
        requestParameters.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        requestParameters.b.putBundle(AdMobAdapter.class.getName(), extras);
        // The class comparison is always true, so only "_emulatorLiveAds" decides this. extras
        // holds just "rdp", so getBoolean returns false.
        if (AdMobAdapter.class.equals(AdMobAdapter.class) && extras.getBoolean("_emulatorLiveAds")) {
            requestParameters.d.remove("B3EEABB8EE11C2BE770B684D95219ECB");
        }
        Collections.unmodifiableSet(requestParameters.a);
        Collections.unmodifiableMap(requestParameters.c);
        Collections.unmodifiableSet(requestParameters.d);
        Collections.unmodifiableSet(requestParameters.f);


        // Created once per onCreate. It is stopped on back and released in onDestroy.
        mediaPlayer = MediaPlayer.create(Home.this, R.raw.whiterumpedshama);

    }


    /**
     * Shows the interstitial on this screen once one has loaded, and does nothing before.
     */
    public final void showInterstitial() {
        if (interstitialAd != null) {
            interstitialAd.d(this);
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();

        Intent intent = new Intent(this, Home.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


        // Stops only when playing. Releasing is left to onDestroy.
        if (mediaPlayer.isPlaying()) {


            mediaPlayer.stop();


        }


        finish();
    }

    @Override
    public final void onDestroy() {
        // The player is released when the screen goes, however it goes, so its native resources
        // do not outlive it.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        super.onDestroy();
    }
}
