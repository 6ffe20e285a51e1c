package prefs.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import java.util.List;

/**
 * The app's preferences helper: static calls with a Context and keys, over the app's default
 * preferences file.
 */
public final class PrefsUtils {

    public static void removeKeys(Context context, List<String> keys) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }
}
