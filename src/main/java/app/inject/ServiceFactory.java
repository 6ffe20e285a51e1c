package app.inject;

import android.os.Handler;

/**
 * Provides the handler that HandlerProvider holds.
 */
public final class ServiceFactory implements Provider<Handler> {
    @Override
    public Handler get() {
        return HandlerProvider.handler;
    }
}
