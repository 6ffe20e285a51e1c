package app.inject;

import java.util.concurrent.Executor;

/**
 * Provides the executor that HandlerProvider holds.
 */
public final class SchedulerFactory implements Provider<Executor> {
    @Override
    public Executor get() {
        return HandlerProvider.executor;
    }
}
