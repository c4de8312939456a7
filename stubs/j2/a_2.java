// Stand-in for the ads SDK's interstitial ad: it loads no ad from a network and shows nothing.
package j2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import y1.d_2;
import y1.e_2;

public class a_2 {
    public final String adUnitId;

    public a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void b(Context context, String adUnitId, e_2 request, b_2 callback) {
        c(adUnitId, new a_2(adUnitId), callback);
    }

    /** Hands the ad, or for an empty unit id a failure, to the callback on the main thread a second later, as a load would. */
    public static <T extends a_2> void c(String adUnitId, T ad, d_2<T> callback) {
        Log.i("Ads", "load " + adUnitId);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (adUnitId.isEmpty()) {
                callback.b("No ad unit id");
            } else {
                callback.a(ad);
            }
        }, 1000);
    }

    public final void d(Activity activity) {
        Log.i("Ads", "show " + adUnitId + " on " + activity.getClass().getSimpleName());
    }
}
