package app.messaging;

/**
 * Receives the consent info once it is updated.
 */
public interface SchedulerFactory {
    void onConsentInfoUpdated(ConsentInfo consentInfo);
}
