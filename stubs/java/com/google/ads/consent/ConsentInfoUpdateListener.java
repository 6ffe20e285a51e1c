// Stand-in for the consent SDK's ConsentInfoUpdateListener (an ad service, not rebuilt): hears the
// consent status that an update answers.
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
    void onConsentInfoUpdated(int status);
}
