/*
 * Drives the app under Robolectric from launch to Home and prints what Home shows. Splash is set
 * up, the main looper runs five seconds ahead so its posted work fires, and the intent Splash
 * recorded builds Home, whose views and fields are then printed.
 */
package com.ralderio.whiterumpedshama;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start: launches the app as its host does, waits out the splash screen, follows it into Home
 * and prints what Home shows. Run with mvn -q test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        Splash splash = Robolectric.setupActivity(Splash.class);
        // Gives any data source default media info, so Home's bird call is not rejected by the
        // shadow player as an unknown source.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Robolectric records started intents rather than launching them; this is null if Splash
        // started none, and the next line then throws.
        Intent started = shadowOf(splash).getNextStartedActivity();
        System.out.println("Splash finished: " + splash.isFinishing() + "; started " + started.getComponent().getShortClassName());
        Home home = Robolectric.buildActivity(Home.class, started).setup().get();
        System.out.println("Home shows:");
        print(home.getWindow().getDecorView(), "  ");
        System.out.println("\"Ads Loading...\" HUD showing: " + home.progressHud.a.isShowing());
        System.out.println("Banner " + home.adView.adUnitId + " size " + home.adView.adSize + " dp");
        System.out.println("Bird call prepared: " + (home.mediaPlayer != null));
    }

    /**
     * Prints the tree flat and depth first: text views with their text, groups only through their
     * children, and other views only when they have an id or a class in package y1.
     */
    private static void print(View view, String indent) {
        if (view instanceof TextView) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent);
        } else if (view.getId() != View.NO_ID || view.getClass().getName().startsWith("y1.")) {
            System.out.println(indent + view.getClass().getSimpleName());
        }
    }
}
