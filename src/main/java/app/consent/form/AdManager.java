/*
 * Loads and shows the splash screen's ads for one activity, which is held weakly so the manager
 * does not keep it alive. Each interstitial load reads its ad unit id through interstitialId,
 * starts that network's asynchronous load, and reports a failure by stage index so the callback
 * can pick the next stage. showInterstitial later shows whichever loaded ad comes first in a fixed
 * order. Every display and close goes through shown and proceed, which skip a null callback.
 * interstitialIndex and the pending flags let the owning screen replay a deferred load or show.
 */
package app.consent.form;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

import java.lang.ref.WeakReference;

import common.utils.storage.app.common.PrefsHelper;

/**
 * Holds the splash screen's ads and reports each outcome to its callback, which runs the fallback
 * chains. Interstitial stages: 1 Google (its failure is index 0), 2 Facebook (1), 3 MAX (2), or
 * StartApp (3) when no MAX id is stored. A stage without a stored ad unit id fails at once. Work
 * asked for while the screen is stopped is marked pending; the screen's onResume retries it.
 */
public class AdManager {

    /** Stored ad unit ids of the three interstitial stages. */
    public static final String GOOGLE_INTERSTITIAL_KEY = "google_interstitial_id";
    public static final String FACEBOOK_INTERSTITIAL_KEY = "facebook_interstitial_id";
    public static final String MAX_INTERSTITIAL_KEY = "max_interstitial_id";

    public final WeakReference<Activity> contextRef;
    public final WeakReference<FrameLayout> container;
    /** Cleared by destroy, so late ad callbacks do nothing. */
    public AdManagerCallback callback;

    public AdLoader adLoader;
    public com.google.android.gms.ads.nativead.NativeAd googleNativeAd;
    public NativeAd facebookNativeAd;
    public MaxAdView maxAdView;

    /**
     * Assigned only when Google's load succeeds, so a non-null value means the ad is ready to
     * show.
     */
    public InterstitialAd googleInterstitialAd;
    public com.facebook.ads.InterstitialAd facebookInterstitialAd;
    public MaxInterstitialAd maxInterstitialAd;
    public StartAppAd startAppAd;

    /** The interstitial stage being loaded, from 1; retryPendingLoad starts again from it. */
    public int interstitialIndex;
    public boolean interstitialShown;

    /**
     * Each flag marks a request made while the screen was stopped. retryPendingLoad and
     * retryPendingShow clear their own flags, and loadGoogleNative recomputes googleNativePending
     * on every call.
     */
    public boolean googleNativePending;
    public boolean loadPending;
    public boolean showPending;

    public AdManager(Activity activity, FrameLayout container, AdManagerCallback callback) {
        this.contextRef = new WeakReference<>(activity);
        this.container = new WeakReference<>(container);
        this.callback = callback;
    }

    public interface AdManagerCallback {
        /** A native stage failed: 0 Google, 1 Facebook, 2 the MAX banner. */
        void onNativeAdFailed(int cur);

        /** The screen moves on. */
        void onProceed();

        /**
         * network is 0 for Google, 1 for Facebook, 2 for MAX and 3 for StartApp, matching the
         * shown calls.
         */
        void onAdShown(int network);

        /** An interstitial stage failed, by its index. */
        void onInterstitialFailed(int cur);

        void resetAdContainer();

        /** The MAX banner loaded; its listener attaches it. */
        default void onAdLoaded() {
        }

        /** The MAX banner's failure goes on along the native chain. */
        default void onAdError(int cur) {
            onNativeAdFailed(cur);
        }

        /** The StartApp interstitial's failure goes on along the interstitial chain. */
        default void onAdFailed(int cur) {
            onInterstitialFailed(cur);
        }
    }

    /** The screen is stopped: in the background. */
    private boolean isStopped() {
        // A missing activity, or one that is not a LifecycleOwner, counts as running, so the work
        // goes ahead instead of being deferred.
        Activity activity = contextRef.get();
        // An activity is in CREATED from onStop until the next onStart, and also during onCreate
        // before the first onStart.
        return activity instanceof LifecycleOwner
                && ((LifecycleOwner) activity).getLifecycle().getCurrentState() == Lifecycle.State.CREATED;
    }

    public void loadGoogleNative() {
        // Recomputed on each call, so a later call made while running clears the flag even when
        // adLoader is null.
        googleNativePending = isStopped();
        // A null adLoader makes this a silent no-op, and no failure reaches the callback.
        if (!googleNativePending && adLoader != null) {
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    /** The stored id of an interstitial stage; null when the stage can't load now. */
    private String interstitialId(String key) {
        Activity activity = contextRef.get();
        // A gone screen or a destroyed manager stops the chain silently: no failure is reported
        // and nothing is marked pending.
        if (activity == null || callback == null) {
            return null;
        }
        if (isStopped()) {
            // The load is deferred, not failed; retryPendingLoad restarts at interstitialIndex
            // once the screen is back.
            loadPending = true;
            return null;
        }
        return PrefsHelper.getString(activity, key);
    }

    public void loadInterstitial() {
        // Leaves interstitialIndex unchanged. A fresh manager has 0, and retryPendingLoad routes
        // both 0 and 1 back here.
        String adUnitId = interstitialId(GOOGLE_INTERSTITIAL_KEY);
        if (adUnitId == null) {
            return;
        }
        if (adUnitId.isEmpty()) {
            // Stage 0 is reported synchronously, so the callback may start the next stage before
            // this method returns.
            callback.onInterstitialFailed(0);
            return;
        }
        InterstitialAd.load(contextRef.get(), adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // Success is not reported; showInterstitial picks this ad up when it is called.
                googleInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                if (callback != null) {
                    callback.onInterstitialFailed(0);
                }
            }
        });
    }

    public void loadFallbackInterstitial() {
        // Set before the id check, so a deferred load replays this stage and not Google's.
        interstitialIndex = 2;
        String adUnitId = interstitialId(FACEBOOK_INTERSTITIAL_KEY);
        if (adUnitId == null) {
            return;
        }
        if (adUnitId.isEmpty()) {
            callback.onInterstitialFailed(1);
            return;
        }
        // The ad object exists before its load finishes, which is why showInterstitial also checks
        // isAdLoaded.
        facebookInterstitialAd = new com.facebook.ads.InterstitialAd(contextRef.get(), adUnitId);
        facebookInterstitialAd.loadAd(facebookInterstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                if (callback != null) {
                    callback.onInterstitialFailed(1);
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                shown(1);
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                proceed();
            }
        }).build());
    }

    public void loadFinalInterstitial() {
        // With 3, a deferred load is routed back here, whether this stage ends up using MAX or
        // StartApp.
        interstitialIndex = 3;
        String adUnitId = interstitialId(MAX_INTERSTITIAL_KEY);
        if (adUnitId == null) {
            return;
        }
        if (adUnitId.isEmpty()) {
            // An empty MAX id swaps in StartApp instead of reporting a failure, and
            // StartAppAdListener receives its outcome.
            startAppAd = new StartAppAd(contextRef.get());
            startAppAd.loadAd(new StartAppAdListener(this));
            return;
        }
        maxInterstitialAd = new MaxInterstitialAd(adUnitId, contextRef.get());
        maxInterstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd maxAd) {
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {
                shown(2);
            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
                proceed();
            }

            @Override
            public void onAdClicked(MaxAd maxAd) {
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError maxError) {
                if (callback != null) {
                    callback.onInterstitialFailed(2);
                }
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                // A failed display is treated like a close: the screen moves on and no other
                // network is tried.
                proceed();
            }
        });
        maxInterstitialAd.loadAd();
    }

    /**
     * Shows the first ready interstitial; the screen moves on when it closes. While the screen is
     * stopped the show is marked pending. A retried show that finds none ready moves on at once.
     */
    public void showInterstitial(boolean retry) {
        Activity activity = contextRef.get();
        if (activity == null || callback == null) {
            return;
        }
        // The stopped check comes before readiness, so a show asked for in the background always
        // waits for retryPendingShow, even when an ad is ready.
        if (isStopped()) {
            showPending = true;
        } else if (googleInterstitialAd != null) {
            // Attached just before show, so the display reports network 0 and the dismissal moves
            // the screen on.
            googleInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    shown(0);
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    proceed();
                }
            });
            googleInterstitialAd.show(activity);
        } else if (facebookInterstitialAd != null && facebookInterstitialAd.isAdLoaded()) {
            facebookInterstitialAd.show();
        } else if (maxInterstitialAd != null && maxInterstitialAd.isReady()) {
            maxInterstitialAd.showAd();
        } else if (startAppAd != null && startAppAd.isReady()) {
            startAppAd.showAd(new AdDisplayListener() {
                @Override
                public void adDisplayed(com.startapp.sdk.adsbase.Ad ad) {
                    shown(3);
                }

                @Override
                public void adHidden(com.startapp.sdk.adsbase.Ad ad) {
                    proceed();
                }
            });
        } else if (retry) {
            // Only a retried show gives up and moves on. A first call with nothing ready just
            // returns and leaves the caller to try again.
            callback.onProceed();
        }
    }

    private void shown(int network) {
        // Set before the callback runs, so the callback already sees it as true.
        interstitialShown = true;
        if (callback != null) {
            callback.onAdShown(network);
        }
    }

    private void proceed() {
        if (callback != null) {
            callback.onProceed();
        }
    }

    public void retryPendingLoad() {
        loadPending = false;
        // 0 or 1 restarts Google, 2 restarts Facebook, and anything higher restarts the final
        // stage. For example, a stop during the Facebook load leaves 2 and replays
        // loadFallbackInterstitial.
        if (interstitialIndex < 2) {
            loadInterstitial();
        } else if (interstitialIndex < 3) {
            loadFallbackInterstitial();
        } else {
            loadFinalInterstitial();
        }
    }

    public void retryPendingShow() {
        showPending = false;
        // Passes retry as true, so if nothing is ready now the screen moves on instead of waiting
        // again.
        showInterstitial(true);
    }

    public void destroy() {
        // Cleared first, so any callback fired while the ads below are destroyed finds it null.
        callback = null;
        if (googleNativeAd != null) {
            googleNativeAd.destroy();
        }
        if (facebookNativeAd != null) {
            facebookNativeAd.destroy();
        }
        if (maxAdView != null) {
            maxAdView.destroy();
        }
        if (facebookInterstitialAd != null) {
            facebookInterstitialAd.destroy();
        }
        if (maxInterstitialAd != null) {
            maxInterstitialAd.destroy();
        }
    }
}
