// Stand-in for the ads SDK's entry point: initialisation completes at once.
package y1;

import android.content.Context;
import android.util.Log;

import e2.b_2;

public final class l_2 {
    public static void a(Context context, b_2 listener) {
        Log.i("Ads", "initialized");
        listener.a();
    }
}
