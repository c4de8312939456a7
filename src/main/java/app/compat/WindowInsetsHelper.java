/*
 * Static forward that reports whether the given WindowInsets have already been consumed.
 */
package app.compat;

import android.view.WindowInsets;

public final class WindowInsetsHelper {
    public final static boolean isConsumed(WindowInsets windowInsets) {
        return windowInsets.isConsumed();
    }
}
