package app.messaging;

/**
 * Receives the consent info once it is updated.
 */
public interface OnConsentInfoUpdatedListener {
    void onConsentInfoUpdated(ConsentInfo consentInfo);
}
