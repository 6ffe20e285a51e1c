package app.consent.form;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.ads.consent.ConsentInformation;

import app.api.ConsentInfo;
import app.inject.CompositeFactory;
import app.inject.CompositeState;
import app.inject.ConfigSource;
import app.inject.ConsentForm;
import app.inject.ConsentPreferences;
import app.inject.ContextFactory;
import app.inject.DataStore;

/**
 * The consent flow of a screen. start() asks the consent server for the consent info, stores the
 * answered status and hands the form to ConsentInfoListener, which shows it or reports the status.
 */
public final class ConsentFlow {
    public static final String TAG = "ConsentFlow";
    public final String tag;
    public final ResultListener resultListener;

    public ConsentFlow(String tag, ResultListener resultListener) {
        this.tag = tag;
        this.resultListener = resultListener;
    }

    /** Starts the flow for the given screen; the holder's listener logs the status it hears. */
    public static ConsentFormHolder start(Activity activity) {
        CompositeState state = (CompositeState) new CompositeFactory(
                () -> new ConfigSource(activity.getApplicationContext()),
                ConsentPreferences::new,
                new ContextFactory(DataStore::new)).get();
        ConsentFormHolder holder = new ConsentFormHolder(activity, state,
                status -> Log.i(TAG, "Consent status " + status),
                code -> Log.w(TAG, "Consent error " + code));
        SharedPreferences preferences = state.configSource.preferences;
        ConsentInformation.getInstance(activity).requestConsentInfoUpdate(preferences, status -> {
            preferences.edit().putInt("consent_status", status).apply();
            ConsentForm form = new ConsentForm(activity.getApplication());
            state.appComponent.cached.set(form);
            new ConsentInfoListener(holder).onConsentInfoUpdated(form);
        });
        return holder;
    }

    /** Hears a result code. */
    public interface ResultListener {
        void onResult(int code);
    }

    /** A Listener whose owner hears how a clear ended. */
    public static final class ClearCallback implements ConsentInfo.Listener {
        public final ConsentFlow owner;

        public ClearCallback(ConsentFlow owner) {
            this.owner = owner;
        }
    }
}
