/*
 * Both outcomes dismiss Home's progress HUD, so loading can never leave the screen covered. On
 * success the result is stored on Home before showInterstitial is called; on failure
 * interstitialAd is cleared, so an earlier ad is not kept.
 */
package listeners;

import com.ralderio.whiterumpedshama.Home;

import j2.a_2;
import j2.b_2;

/**
 * Hides the loading HUD once the interstitial has loaded or failed, and shows a loaded one.
 */
public final class InterstitialLoadCallback extends b_2 {
    public final Home home;

    public InterstitialLoadCallback(Home home) {
        this.home = home;
    }

    @Override
    public final void a(a_2 ad) {
        home.interstitialAd = ad;
        home.progressHud.a.dismiss();
        home.showInterstitial();
    }

    @Override
    public final void b(String error) {
        home.interstitialAd = null;
        home.progressHud.a.dismiss();
    }
}
