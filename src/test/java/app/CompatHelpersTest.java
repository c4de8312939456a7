/*
 * Checks that each compatibility helper gives the same answer as the framework call it wraps,
 * using real Icon, Notification.Action, WindowInsets and service-binding objects under
 * Robolectric.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Insets;
import android.graphics.drawable.Icon;
import android.os.IBinder;
import android.view.WindowInsets;

import app.compat.NotificationActionHelper;
import app.compat.WindowInsetsHelper;
import app.insets.SystemInsetsHelper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CompatHelpersTest {
    @Test
    public void helpersCallThroughOnSdk35() {
        // A 1x1 ARGB bitmap is the smallest input that yields an icon of TYPE_BITMAP.
        Icon icon = Icon.createWithBitmap(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        assertEquals(Icon.TYPE_BITMAP, NotificationActionHelper.getIconType(icon));
        Notification.Action.Builder action = new Notification.Action.Builder(icon, "Reply", null);
        // The semantic action must survive build(), so it is read back from the built Action and
        // not from the builder.
        NotificationActionHelper.setSemanticAction(action, Notification.Action.SEMANTIC_ACTION_REPLY);
        assertEquals(Notification.Action.SEMANTIC_ACTION_REPLY, action.build().getSemanticAction());

        assertTrue(WindowInsetsHelper.isConsumed(WindowInsets.CONSUMED));
        // The sides 1, 2, 3 and 4 all differ, so any swap of left, top, right or bottom inside
        // getSystemGestureInsets would fail the check.
        WindowInsets insets = new WindowInsets.Builder().setInsets(WindowInsets.Type.systemGestures(), Insets.of(1, 2, 3, 4)).build();
        assertEquals(Insets.of(1, 2, 3, 4), SystemInsetsHelper.getSystemGestureInsets(insets));

        Application app = RuntimeEnvironment.getApplication();
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        // Runnable::run is an executor that runs tasks on the calling thread; a true result means
        // the bind request was accepted.
        assertTrue(SystemInsetsHelper.bindServiceCompat(Context.BIND_AUTO_CREATE, app, new Intent("play"), connection, Runnable::run));
        // The shadow must record this exact connection, which shows the helper reached the
        // application's binding call.
        assertEquals(List.of(connection), shadowOf(app).getBoundServiceConnections());
    }
}
