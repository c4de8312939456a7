/*
 * Runs the whole app under Robolectric, idles the main looper by hand, and watches the outcome
 * through shadows: started activities, toasts, dialogs, media player states and the lines logged
 * under the Ads tag. The ads are followed as that log records them. Application start initialises
 * and loads an app-open ad, and Home loads an interstitial behind a progress HUD and shows it once
 * it arrives. Returning the app to the foreground shows the held app-open ad and loads the next.
 */
package com.ralderio.whiterumpedshama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import listeners.InterstitialLoadCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void giveTheHostItsMedia() {
        // A default MediaInfo is returned for every data source, so the shadow player accepts
        // whatever source Home sets and can reach PREPARED.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
    }

    private static void idle(int seconds) {
        // Runs main-looper tasks that fall due within the given time, so the app's delays pass
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static List<String> adsLog() {
        // Only messages logged under the Ads tag, in the order they were logged.
        return ShadowLog.getLogsForTag("Ads").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void appStartInitialisesAdsAndLoadsAnAppOpenAd() {
        assertTrue(app instanceof MyApplication);
        // Exactly these two lines, in order: initialisation comes before the app-open load.
        assertEquals(List.of("initialized", "load " + app.getString(R.string.AppOpen_Admob)), adsLog());
    }

    @Test
    public void splashOpensHomeAfterFiveSeconds() {
        Splash splash = Robolectric.setupActivity(Splash.class);
        // Four seconds is short of the splash delay, so no activity has started yet; the fifth
        // second passes it.
        idle(4);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(1);
        assertEquals(Home.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // With a network present, no toast is shown.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void splashToastsWhenOfflineAndStillOpensHome() {
        // A null active network makes the device look offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Splash splash = Robolectric.setupActivity(Splash.class);
        idle(5);
        assertEquals("Please Check your connectivity", ShadowToast.getTextOfLatestToast());
        // Being offline changes only the toast; Home is still opened.
        assertEquals(Home.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeShowsHudRequestsAdsAndPreparesTheCall() {
        Home home = Robolectric.setupActivity(Home.class);
        // No idle has run yet, so the interstitial load is still pending and the HUD is still up.
        assertTrue(home.progressHud.a.isShowing());
        assertEquals("Ads Loading...", home.progressHud.label.getText().toString());
        assertTrue(adsLog().contains("load " + home.getString(R.string.Interstitial_Admob)));
        // The banner is the container's first child and uses the AdsId unit.
        assertSame(home.adView, home.adsContainer.getChildAt(0));
        assertEquals(home.getString(R.string.AdsId), home.adView.adUnitId);
        // The player is prepared during Home's set-up, so Start can play at once.
        assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(home.mediaPlayer).getState());
    }

    @Test
    public void bannerSizeFollowsTheScreen() {
        // Default 320x470 dp: the adaptive height 50 is under 15% of the height.
        assertEquals("320x50", Robolectric.setupActivity(Home.class).adView.adSize.toString());
        RuntimeEnvironment.setQualifiers("w411dp-h800dp");
        // At 800 dp tall the cap is 120, so the adaptive height 64 stands and the width is the
        // full 411.
        assertEquals("411x64", Robolectric.setupActivity(Home.class).adView.adSize.toString());
        // Wide and short: 15% of 400 dp caps the height at 60.
        RuntimeEnvironment.setQualifiers("w800dp-h400dp");
        Home wide = Robolectric.setupActivity(Home.class);
        assertEquals("800x60", wide.adView.adSize.toString());
        assertTrue(wide.adView.adSize.d_4);
    }

    @Test
    public void startPlaysAndStopPauses() {
        Home home = Robolectric.setupActivity(Home.class);
        home.findViewById(R.id.btn_start).performClick();
        assertTrue(home.mediaPlayer.isPlaying());
        assertEquals(home.getString(R.string.start), ShadowToast.getTextOfLatestToast());
        // Stop pauses and does not stop the player, so a later Start resumes from the same point.
        home.findViewById(R.id.btn_stop).performClick();
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(home.mediaPlayer).getState());
        assertEquals(home.getString(R.string.stop), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void faqListsTopicsAndShowsTheTappedAnswer() {
        Home home = Robolectric.setupActivity(Home.class);
        home.findViewById(R.id.textView3).performClick();
        AlertDialog topics = ShadowAlertDialog.getLatestAlertDialog();
        // Eleven topics, and the answers array must hold eleven entries as well, so every row has
        // its answer.
        assertEquals(11, shadowOf(topics).getItems().length);
        // Tapping row 4 must open a dialog whose message is answers[4], at the same index.
        shadowOf(topics).clickOnItem(4);
        String[] answers = home.getResources().getStringArray(R.array.faq_answers);
        assertEquals(11, answers.length);
        assertEquals(answers[4], shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void backStopsPlaybackFinishesAndReleasesThePlayer() {
        ActivityController<Home> controller = Robolectric.buildActivity(Home.class).setup();
        Home home = controller.get();
        home.findViewById(R.id.btn_start).performClick();
        // Back stops the player and finishes Home; only destroying the activity releases the
        // player, which then reaches END.
        home.onBackPressed();
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(home.mediaPlayer).getState());
        assertTrue(home.isFinishing());
        controller.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(home.mediaPlayer).getState());
    }

    @Test
    public void loadedInterstitialHidesHudAndShows() {
        Home home = Robolectric.setupActivity(Home.class);
        // One second lets the interstitial load finish; the load callback hides the HUD and shows
        // the ad on Home.
        idle(1);
        assertFalse(home.progressHud.a.isShowing());
        assertEquals(home.getString(R.string.Interstitial_Admob), home.interstitialAd.adUnitId);
        assertTrue(adsLog().contains("show " + home.interstitialAd.adUnitId + " on Home"));
    }

    @Test
    public void failedInterstitialHidesHudAndKeepsNoAd() {
        Home home = Robolectric.setupActivity(Home.class);
        // This load goes through InterstitialLoadCallback and is expected to fail, so its failure
        // path must leave the HUD hidden and no ad stored.
        j2.a_2.b(home, "", new y1.e_2(new y1.e_2.a_2()), new InterstitialLoadCallback(home));
        idle(1);
        assertFalse(home.progressHud.a.isShowing());
        assertNull(home.interstitialAd);
    }

    @Test
    public void activityHomeCallbackShowsTheInterstitial() {
        Home home = Robolectric.setupActivity(Home.class);
        // Before any idle no interstitial has loaded, so no show line is expected.
        new ActivityHomeCallback(new ActivityHomeListener(home)).a();
        assertFalse(adsLog().stream().anyMatch(msg -> msg.startsWith("show")));
        idle(1);
        // Clearing the log drops the show line from the load callback, so only this call's show is
        // compared.
        ShadowLog.clear();
        new ActivityHomeCallback(new ActivityHomeListener(home)).a();
        assertEquals(List.of("show " + home.interstitialAd.adUnitId + " on Home"), adsLog());
    }

    @Test
    public void appOpenAdShowsWhenTheAppComesToTheForeground() {
        String unit = app.getString(R.string.AppOpen_Admob);
        ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class).setup();
        // One second lets the app-open ad load while staying under the splash delay, so Splash is
        // still the activity in front.
        idle(1);
        // Splash started before the ad had loaded, so nothing was shown at that point.
        assertFalse(adsLog().contains("show " + unit + " on Splash"));
        ShadowLog.clear();
        // Stopping the only started activity brings the count to zero; restarting it raises the
        // count from zero while an ad is held, so the ad shows on Splash before the next load, in
        // that order.
        splash.pause().stop();
        splash.restart();
        assertEquals(List.of("show " + unit + " on Splash", "load " + unit), adsLog());
    }
}
