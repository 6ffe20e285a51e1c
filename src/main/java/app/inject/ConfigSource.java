package app.inject;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Where the consent is stored: the consent preferences, and the keys written for it into the
 * app's preferences.
 */
public final class ConfigSource {
    public final Context context;
    public final SharedPreferences preferences;
    public final List<String> storedKeys = new ArrayList<>();

    public ConfigSource(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }
}
