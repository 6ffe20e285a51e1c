/*
 * Wraps one Executor in an immutable holder so it can be injected by type.
 */
package app.inject;

import java.util.concurrent.Executor;

public final class ExecutorModule {
    public final Executor executor;
    public ExecutorModule(Executor executor) {
        this.executor = executor;
    }
}
