/*
 * Reacts to the Facebook native load through AdManager's shared state. Rendering uses
 * AdManager.facebookNativeAd, not the Ad argument, so that field must be set before the load
 * finishes.
 */
package app.core.core.ads;

import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

import app.consent.form.AdManager;

/** The Facebook native load: a loaded ad fills the ad container, a failure is stage 1 of the chain. */
public class FacebookNativeAdListener implements NativeAdListener {

    public final AdManager adManager;

    public FacebookNativeAdListener(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        FrameLayout container = adManager.container.get();
        // If any of the three is missing, the loaded ad is not shown and nothing is reported.
        if (adManager.callback != null && container != null && adManager.facebookNativeAd != null) {
            adManager.callback.resetAdContainer();
            container.addView(NativeAdView.render(container.getContext(), adManager.facebookNativeAd));
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Without a callback the failure is dropped.
        if (adManager.callback != null) {
            adManager.callback.onNativeAdFailed(1);
        }
    }
}
