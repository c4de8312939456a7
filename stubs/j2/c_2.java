// Stand-in for the ads SDK's app-open ad: loaded and shown like the interstitial stand-in.
package j2;

import android.content.Context;

import y1.d_2;
import y1.e_2;

public final class c_2 extends a_2 {
    public c_2(String adUnitId) {
        super(adUnitId);
    }

    public static void e(Context context, String adUnitId, e_2 request, d_2<c_2> callback) {
        c(adUnitId, new c_2(adUnitId), callback);
    }
}
