/*
 * Static forwards to WindowInsets.getSystemGestureInsets and to the Executor overload of
 * Context.bindService. These platform methods exist from API 29, so callers must check the API
 * level first. bindServiceCompat puts its arguments in the platform order (intent, flags,
 * executor, connection) and returns bindService's result.
 */
package app.insets;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Insets;
import android.view.WindowInsets;

import java.util.concurrent.Executor;

public final class SystemInsetsHelper {
    public final static Insets getSystemGestureInsets(WindowInsets windowInsets) {
        return windowInsets.getSystemGestureInsets();
    }
    public final static boolean bindServiceCompat(int flags, Context context, Intent intent, ServiceConnection connection, Executor executor) {
        return context.bindService(intent, flags, executor, connection);
    }
}
