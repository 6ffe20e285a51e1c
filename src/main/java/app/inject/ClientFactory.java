/*
 * Builds a new ConsentModule on every get call by taking one value from each stored provider and
 * pairing them with the handler and executor kept in HandlerProvider's static fields. The
 * constructor keeps five of its seven providers; the handler and executor providers it receives
 * are not stored. get asks the providers in field order, so a failing provider stops the call
 * before any module exists.
 */
package app.inject;

import android.app.Application;
import android.os.Handler;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class ClientFactory implements Provider {
    public final Provider<Application> applicationProvider;
    public final Provider<AppSettings> preferencesProvider;
    public final Provider<ExecutorModule> executorModuleProvider;
    public final Provider<StoreSource> storeProvider;
    public final Provider<RemoteConfig> configProvider;

    public ClientFactory(Provider<Application> applicationProvider,
                         Provider<AppSettings> preferencesProvider, Provider<Handler> handlerProvider, Provider<Executor> executorProvider,
                         Provider<ExecutorModule> executorModuleProvider, Provider<StoreSource> storeProvider,
                         Provider<RemoteConfig> configProvider) {
        this.applicationProvider = applicationProvider;
        this.preferencesProvider = preferencesProvider;
        this.executorModuleProvider = executorModuleProvider;
        this.storeProvider = storeProvider;
        this.configProvider = configProvider;
    }

    /**
     * Implements the raw Provider, so callers receive an Object and must cast it to ConsentModule.
     */
    @Override
    public final Object get() {
        Application application = applicationProvider.get();
        AppSettings preferencesProviderSettings = preferencesProvider.get();
        Handler provideMainThreadHandler = HandlerProvider.handler;
        // Fails with NullPointerException if the static handler was never set, before the
        // remaining providers are asked for values.
        Objects.requireNonNull(provideMainThreadHandler, "Cannot return null from a non-@Nullable @Provides method");
        Executor provideCachedExecutor = HandlerProvider.executor;
        // Same null check for the static executor; it runs after the handler check.
        Objects.requireNonNull(provideCachedExecutor, "Cannot return null from a non-@Nullable @Provides method");
        ExecutorModule executorModuleProviderModule = executorModuleProvider.get();
        StoreSource storeProviderSource = storeProvider.get();
        RemoteConfig configProviderConfig = configProvider.get();
        // The arguments must follow the ConsentModule constructor's parameter order, since several
        // share types a swap could hide.
        return new ConsentModule(
                application,
                preferencesProviderSettings,
                provideMainThreadHandler,
                provideCachedExecutor,
                executorModuleProviderModule,
                storeProviderSource,
                configProviderConfig);
    }
}
