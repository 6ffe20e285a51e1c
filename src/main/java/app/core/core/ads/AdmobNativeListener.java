/*
 * Acts on a Google native ad once it loads, using AdManager's shared state: the container
 * reference and callback decide whether the ad is kept, and a kept ad is stored in
 * AdManager.googleNativeAd.
 */
package app.core.core.ads;

import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.consent.form.AdManager;

/** Shows a loaded Google native ad in the ad container, or drops it when the screen is gone. */
public class AdmobNativeListener implements NativeAd.OnNativeAdLoadedListener {

    public final AdManager adManager;

    public AdmobNativeListener(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // get() can give null, which the check below treats the same as a missing callback.
        FrameLayout container = adManager.container.get();
        if (adManager.callback == null || container == null) {
            nativeAd.destroy();
            return;
        }
        adManager.googleNativeAd = nativeAd;
        adManager.callback.resetAdContainer();
        NativeAdView adView = new NativeAdView(container.getContext());
        adView.setNativeAd(nativeAd);
        container.addView(adView);
    }
}
