package app.inject;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Keeps the loaded consent form (cached) for a later show.
 */
public final class AppComponent {
    public final Provider<DataStore> dataStoreProvider;
    public final AtomicReference<ConsentForm> cached = new AtomicReference<>();

    public AppComponent(Provider<DataStore> dataStoreProvider) {
        this.dataStoreProvider = dataStoreProvider;
    }
}
