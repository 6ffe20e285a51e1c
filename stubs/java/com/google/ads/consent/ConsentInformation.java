package com.google.ads.consent;

import android.content.Context;
import androidx.preference.PreferenceManager;

/**
 * Stand-in for the consent SDK's ConsentInformation (an ad service, not rebuilt): only the members
 * the app calls. Its check answers from the stored consent preferences.
 */
public class ConsentInformation {

    private final Context context;

    private ConsentInformation(Context context) {
        this.context = context;
    }

    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation(context);
    }

    /** True when the stored consent status is 2, the status that asks for the consent form. */
    public boolean DJlvad6jwHnzdmd() {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("consent_status", 0) == 2;
    }
}
