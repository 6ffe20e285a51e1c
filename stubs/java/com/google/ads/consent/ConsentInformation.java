// Stand-in for the consent SDK's ConsentInformation (an ad service, not rebuilt): no consent server
// is asked; an update answers at once with the status that the given consent preferences hold.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;

public class ConsentInformation {
    private static ConsentInformation instance;

    public static synchronized ConsentInformation getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentInformation();
        }
        return instance;
    }

    public void requestConsentInfoUpdate(SharedPreferences consentPreferences, ConsentInfoUpdateListener listener) {
        listener.onConsentInfoUpdated(consentPreferences.getInt("consent_status", 0));
    }
}
