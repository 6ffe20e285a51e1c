/*
 * Bundles seven dependencies given at construction into public final fields, so one object can
 * carry them together. The class itself holds no logic and uses none of them.
 */
package app.inject;

import android.app.Application;
import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * The consent code's dependencies, as ClientFactory builds them.
 */
public final class ConsentModule {
    public final Application application;
    public final AppSettings settings;
    public final Handler handler;
    public final Executor executor;
    public final ExecutorModule executorModule;
    public final StoreSource storeSource;
    public final RemoteConfig remoteConfig;

    /**
     * Each argument is stored as given, with no null check, so a null argument only fails later,
     * when some reader of that field uses it.
     */
    public ConsentModule(Application application, AppSettings settings, Handler handler, Executor executor,
                         ExecutorModule executorModule, StoreSource storeSource, RemoteConfig remoteConfig) {
        this.application = application;
        this.settings = settings;
        this.handler = handler;
        this.executor = executor;
        this.executorModule = executorModule;
        this.storeSource = storeSource;
        this.remoteConfig = remoteConfig;
    }
}
