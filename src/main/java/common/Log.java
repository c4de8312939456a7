/*
 * Sends errors and warnings to the Android log under one fixed tag, and passes the throwable along
 * so its stack trace is printed with the message.
 */
package common;

public final class Log {
    private static final String TAG = "MpegHeaderUtil";

    public static void error(String message, Throwable throwable) {
        android.util.Log.e(TAG, message, throwable);
    }

    public static void warn(String message, Throwable throwable) {
        android.util.Log.w(TAG, message, throwable);
    }
}
