/*
 * Static, process-wide holders: handler starts as the main-looper handler but is not final, so it
 * can be replaced, and SchedulerFactory hands out the one cached pool.
 */
package app.inject;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The consent code's main-thread handler and background executor.
 */
public final class HandlerProvider {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static Handler handler = mainHandler;
    public static Executor executor = Executors.newCachedThreadPool();
}
