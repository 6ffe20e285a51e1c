package app.core.util.util.core.lifecycle;

/**
 * Hears the app move between foreground and background.
 */
public interface BackgroundListener {
    void onBackgroundChanged(boolean foreground);
}
