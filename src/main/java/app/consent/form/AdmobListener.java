package app.consent.form;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/** The Google native load's outcome: a failure is stage 0 of the native chain. */
public class AdmobListener extends AdListener {

    public final AdManager adManager;

    public AdmobListener(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        if (adManager.callback != null) {
            adManager.callback.onNativeAdFailed(0);
        }
    }
}
