/*
 * Prepares app-wide state when the process starts. It gives the download library this Application
 * as its context, builds the AppComponent that ComponentProvider hands out, and registers AppState
 * for activity lifecycle callbacks.
 */
package web.browser.protocol;

import android.app.Application;

import app.core.util.util.core.lifecycle.AppState;
import browser.app.core.di.AppComponent;
import com.huxq17.download.DownloadProvider;

/**
 * Creates and holds the app's one component.
 */
public class BrowserApplication extends Application {
    public AppComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        DownloadProvider.context = this;
        component = new AppComponent(this);
        registerActivityLifecycleCallbacks(AppState.instance);
    }
}
