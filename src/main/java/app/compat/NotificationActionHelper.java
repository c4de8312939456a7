/*
 * Static one-line forwards to Icon.getType and Notification.Action.Builder.setSemanticAction,
 * giving callers one place to reach these platform methods.
 */
package app.compat;

import android.app.Notification;
import android.graphics.drawable.Icon;

public final class NotificationActionHelper {
    public final static int getIconType(Icon icon) {
        return icon.getType();
    }
    public final static void setSemanticAction(Notification.Action.Builder builder, int semantic) {
        builder.setSemanticAction(semantic);
    }
}
