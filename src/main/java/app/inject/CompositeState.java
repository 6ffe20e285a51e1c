/*
 * Implements ConsentInfo by holding the config source, consent preferences and app component
 * together. Resetting consent clears the component's cached value, removes the keys listed in the
 * config source, and deletes three fixed preference entries.
 */
package app.inject;

import app.api.ConsentInfo;

public final class CompositeState implements ConsentInfo {
    public final ConfigSource configSource;
    public final ConsentPreferences consentPreferences;
    public final AppComponent appComponent;

    public CompositeState(ConfigSource configSource, ConsentPreferences consentPreferences, AppComponent appComponent) {
        this.configSource = configSource;
        this.consentPreferences = consentPreferences;
        this.appComponent = appComponent;
    }

    // Clears the cached value and all stored consent data
    public final void resetConsent() {
        appComponent.cached.set(null);
        common.utils.storage.app.common.PrefsHelper.removeKeys(
            configSource.context,
            configSource.storedKeys
        );
        // The list is emptied only after removeKeys has used it; clearing it first would leave
        // those keys stored.
        configSource.storedKeys.clear();
        configSource.preferences.edit()
            .remove("stored_info")
            .remove("consent_status")
            .remove("consent_type")
            .apply();
    }
}
