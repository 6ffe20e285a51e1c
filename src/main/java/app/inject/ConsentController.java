/*
 * Holds the config, handler and settings that ConsentControllerFactory.get passes in, in final
 * fields; nothing in this class reads or changes them afterwards.
 */
package app.inject;

import android.os.Handler;

/**
 * The consent controller's dependencies, as ConsentControllerFactory builds them.
 */
public final class ConsentController {
    public final AppConfig config;
    public final Handler handler;
    public final ConsentSettings settings;

    public ConsentController(AppConfig config, Handler handler, ConsentSettings settings) {
        this.config = config;
        this.handler = handler;
        this.settings = settings;
    }
}
