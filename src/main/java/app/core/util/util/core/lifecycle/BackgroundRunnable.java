/*
 * Switches the shared app state to background, under its lock, when it is foreground and paused,
 * then tells each listener false.
 */
package app.core.util.util.core.lifecycle;

public final class BackgroundRunnable implements Runnable {

    public final AppState appState;


    public BackgroundRunnable(AppState appState) {
        this.appState = appState;
    }


    @Override
    public final void run() {
        synchronized (appState.lock) {
            // Both flags must be set; otherwise the state stays unchanged.
            if ((appState.foreground) && (appState.paused)) {
                appState.foreground = false;
                AppLog.d("App went background");
                for (BackgroundListener listener : appState.listeners) {
                    try {
                        listener.onBackgroundChanged(false);
                    } catch (final Exception e) {
                        AppLog.e("", e);
                    }
                }
            } else {
                AppLog.d("App is still foreground");
            }
        }
    }

}
