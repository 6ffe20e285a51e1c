/*
 * Handles AppLovin MAX banner events for an AdManager. On load it notifies the callback, then, if
 * both the container and context still resolve, centres the banner with equal margins inside a
 * transparent container and adds it. A failed load and a click both report code 2 to the callback.
 * A click also destroys the banner and clears the AdManager's reference. All other events are
 * ignored.
 */
package app.consent.form;

import android.view.Gravity;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

public class MaxBannerListener implements MaxAdViewAdListener {

    public final AdManager adManager;

    public MaxBannerListener(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        // The callback is optional, so each event checks it before use.
        if (adManager.callback != null) {
            adManager.callback.onAdLoaded();
        }

        // If either reference no longer resolves, the banner is not placed, though the callback
        // was already told it loaded.
        if (adManager.container.get() != null && adManager.contextRef.get() != null) {
            // The cast assumes the banner already has FrameLayout parameters; other parameter
            // types throw here.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) adManager.maxAdView.getLayoutParams();
            // This gives a 5 dp margin on each side, converted to pixels.
            int marginPx = DisplayUtil.dpToPx(5, true);
            layoutParams.setMargins(marginPx, marginPx, marginPx, marginPx);
            layoutParams.gravity = Gravity.CENTER;
            adManager.maxAdView.setLayoutParams(layoutParams);
            adManager.container.get().setBackgroundColor(adManager.contextRef.get().getResources().getColor(android.R.color.transparent));
            // Resource id 0 removes any background drawable left on the container.
            adManager.container.get().setBackgroundResource(0);
            adManager.container.get().addView(adManager.maxAdView);
        }
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError maxError) {
        if (adManager.callback != null) {

            adManager.callback.onAdError(2);
        }
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {

    }

    @Override
    public void onAdHidden(MaxAd maxAd) {

    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
        MaxAdView view = adManager.maxAdView;
        if (view != null) {
            // Destroyed first, then cleared, so later code sees no banner rather than a destroyed
            // one.
            view.destroy();
            adManager.maxAdView = null;
        }

        if (adManager.callback != null) {
            adManager.callback.onAdError(2);
        }

    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {

    }

    @Override
    public void onAdExpanded(MaxAd maxAd) {

    }

    @Override
    public void onAdCollapsed(MaxAd maxAd) {

    }
}
