/*
 * Builds a new ConsentController on every get call from three parts: a config from the config
 * provider, the static HandlerProvider.handler and a settings value from the settings provider.
 * Because it implements Provider without a type argument, get returns Object, and callers must
 * cast the result.
 */
package app.inject;

import android.os.Handler;

import java.util.Objects;

public final class ConsentControllerFactory implements Provider {
    public final Provider<AppConfig> configProvider;
    public final Provider<ConsentSettings> settingsProvider;

    public ConsentControllerFactory(Provider<AppConfig> configProvider, Provider<Handler> handlerProvider,
                           Provider<ConsentSettings> settingsProvider) {
        this.configProvider = configProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        // The config provider is called before the handler check, so it still runs when get then
        // throws.
        AppConfig config = configProvider.get();
        // The handler is read at each call, so replacing HandlerProvider.handler affects later
        // controllers but not ones already built.
        Handler handler = HandlerProvider.handler;
        // Throws NullPointerException with this message when the static handler is unset, so no
        // controller is built around null.
        Objects.requireNonNull(handler, "Cannot return null from a non-@Nullable @Provides method");
        return new ConsentController(
            config,
            handler,
            settingsProvider.get());
    }
}
