package app.inject;

/**
 * Builds a CompositeState from three injected providers.
 */
public final class CompositeFactory implements Provider {
    public final Provider<ConfigSource> firstProvider;
    public final Provider<ConsentPreferences> secondProvider;
    public final Provider<AppComponent> thirdProvider;

    public CompositeFactory(Provider<ConfigSource> firstProvider, Provider<ConsentPreferences> secondProvider, Provider<AppComponent> thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    /**
     * Each call queries all three providers in constructor order and returns a new CompositeState.
     */
    @Override
    public final Object get() {
        ConfigSource source = firstProvider.get();
        ConsentPreferences preferences = secondProvider.get();
        AppComponent provider = thirdProvider.get();
        return new CompositeState(source, preferences, provider);
    }
}
