// Stand-in for the consent SDK's ConsentInformation (an ad service, not rebuilt): no consent server
// is asked; it answers from the status that the app's consent preferences hold.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;

public class ConsentInformation {
    private final Context context;

    private ConsentInformation(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation(context);
    }

    public void requestConsentInfoUpdate(SharedPreferences consentPreferences, ConsentInfoUpdateListener listener) {
        listener.onConsentInfoUpdated(consentPreferences.getInt("consent_status", 0));
    }

    /**
     * No location is looked up: true when the stored consent status is 2, the status that asks for
     * the consent form.
     */
    public boolean isRequestLocationInEeaOrUnknown() {
        return context.getSharedPreferences("consent", Context.MODE_PRIVATE).getInt("consent_status", 0) == 2;
    }
}
