/*
 * Wraps a ready value in a ListenableFuture that is done from the start, for code that expects an
 * asynchronous result.
 */
package ads.nativead;

import java.util.concurrent.TimeUnit;

/** Makes futures. */
public final class Futures {

    /** A future that is already done with value. */
    public static <V> ListenableFuture<V> immediateFuture(V value) {
        return new ListenableFuture<V>() {
            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                // Nothing is pending, so cancel never succeeds.
                return false;
            }

            @Override
            public boolean isCancelled() {
                return false;
            }

            @Override
            public boolean isDone() {
                return true;
            }

            @Override
            public V get() {
                return value;
            }

            @Override
            public V get(long timeout, TimeUnit unit) {
                // The value is already there, so the timeout is ignored and get never blocks.
                return value;
            }
        };
    }
}
