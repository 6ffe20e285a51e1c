package ads.nativead;

import android.util.Log;

/** Logs the native-ad code's errors. */
public final class AdLogger {
    public static void error(String message, Exception e) {
        Log.e("Ads", message, e);
    }
}
