package app.consent.form;

import android.app.Activity;

import java.lang.ref.WeakReference;

import app.inject.CompositeState;
import app.logging.LoggerBase;
import app.messaging.ConsentInfo;

/**
 * One screen's consent form flow: the screen, the stored consent, the received form and where the
 * results go. ConsentInfoListener shows the form or reports the stored status.
 */
public class ConsentFormHolder {
    public final String tag = "ConsentFormHolder";
    public final WeakReference<Activity> activityRef;
    public final app.api.ConsentInfo compositeState;
    public final ConsentListener consentListener;
    public final ErrorHandler handler;
    public ConsentInfo consentInfo;

    public ConsentFormHolder(Activity activity, CompositeState state, ConsentListener consentListener,
                             ErrorHandler handler) {
        this.activityRef = new WeakReference<>(activity);
        this.compositeState = state;
        this.consentListener = consentListener;
        this.handler = handler;
    }

    /** The form is gone, so the flow goes on: the stored status goes to the listener. */
    public static void onFormDismissed(ConsentFormHolder holder) {
        holder.consentListener.onConsentStatus(
                ((CompositeState) holder.compositeState).configSource.preferences.getInt("consent_status", 0));
    }

    /** Hands the loaded form to a ConsentInfoListener again. */
    public static void show(ConsentFormHolder holder) {
        new ConsentInfoListener(holder).onConsentInfoUpdated(
                ((CompositeState) holder.compositeState).appComponent.cached.get());
    }

    /** Hears the stored consent status. */
    public interface ConsentListener {
        void onConsentStatus(int status);
    }

    /** Hears an error code. */
    public interface ErrorHandler {
        void handle(int code);
    }

    /** Logs for one holder, its outer. */
    public static final class SessionLogger extends LoggerBase {
        public final ConsentFormHolder outer;

        public SessionLogger(ConsentFormHolder outer) {
            this.outer = outer;
        }
    }
}
