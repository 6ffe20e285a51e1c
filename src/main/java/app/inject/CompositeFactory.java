/*
 * Creates a fresh CompositeState on every get call from the current values of its three providers,
 * fetched in the order config source, preferences, then app component.
 */
package app.inject;

public final class CompositeFactory implements Provider {
    public final Provider<ConfigSource> configSourceProvider;
    public final Provider<ConsentPreferences> preferencesProvider;
    public final Provider<AppComponent> appComponentProvider;

    public CompositeFactory(Provider<ConfigSource> configSourceProvider, Provider<ConsentPreferences> preferencesProvider, Provider<AppComponent> appComponentProvider) {
        this.configSourceProvider = configSourceProvider;
        this.preferencesProvider = preferencesProvider;
        this.appComponentProvider = appComponentProvider;
    }

    /**
     * Returns Object through the raw Provider type, so callers must cast the result back to
     * CompositeState.
     */
    @Override
    public final Object get() {
        ConfigSource source = configSourceProvider.get();
        ConsentPreferences preferences = preferencesProvider.get();
        AppComponent appComponent = appComponentProvider.get();
        return new CompositeState(source, preferences, appComponent);
    }
}
