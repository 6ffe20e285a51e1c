/*
 * Provider that builds a new AppComponent from the data store provider on each get call, so
 * instances are never shared.
 */
package app.inject;

public final class ContextFactory implements Provider {
    public final Provider<DataStore> dataStoreProvider;

    public ContextFactory(Provider<DataStore> dataStoreProvider) {
        this.dataStoreProvider = dataStoreProvider;
    }

    @Override
    public final Object get() {
        return new AppComponent(dataStoreProvider);
    }
}
