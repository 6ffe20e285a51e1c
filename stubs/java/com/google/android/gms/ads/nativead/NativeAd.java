// Stand-in for the Google Mobile Ads SDK's native ad: never loaded by the stand-in AdLoader.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public void destroy() {
    }
}
