/*
 * A thin wrapper over android.util.Log that sends debug and error messages under the fixed TAG.
 */
package app.core.util.util.core.lifecycle;

import android.util.Log;

/**
 * The app's log, under one tag.
 */
public final class AppLog {
    public static final String TAG = "AppLog";

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void e(String message, Throwable e) {
        Log.e(TAG, message, e);
    }
}
