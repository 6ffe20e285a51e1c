/*
 * Listens for Start.io ad loads for an AdManager: a received ad does nothing, while a failed load
 * reports code 3 to the callback when one is set.
 */
package app.consent.form;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public class StartAppAdListener implements AdEventListener {

    public final AdManager holder;

    public StartAppAdListener(AdManager adManager) {
        this.holder = adManager;
    }

    @Override
    public void onReceiveAd(Ad ad) {

    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        AdManager.AdManagerCallback adManagerCallback = this.holder.callback;
        if (adManagerCallback != null) {
            adManagerCallback.onAdFailed(3);
        }
    }
}
