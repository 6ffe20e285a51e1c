/*
 * Creates one of each app-wide object when the component is built, then wraps each in a Provider
 * lambda that returns that same instance on every get. As a result, every caller shares the same
 * state.
 */
package browser.app.core.di;

import android.content.Context;

import javax.inject.Provider;

import app.core.core.prefs.Preferences;
import browser.app.core.history.data.HistoryItem;
import browser.app.core.navigation.UrlOpener;
import browser.app.core.settings.ThemeSettings;
import browser.core.core.preference.UserPreferences;
import core.browser.app.settings.ParentalControlSettings;

/**
 * The app's one component: each provider hands out the single instance that the Application
 * created.
 */
public class AppComponent {
    public final Provider<ThemeSettings> themeSettingsProvider;
    public final Provider<UrlOpener> urlOpenerProvider;
    public final Provider<HistoryItem> historyProvider;
    public final Provider<UserPreferences> userPreferencesProvider;
    public final Provider<Preferences> preferencesProvider;
    public final Provider<ParentalControlSettings> settingsProvider;

    public AppComponent(Context context) {
        // ThemeSettings makes its own UserPreferences over the same user_preferences file, so it
        // is a second instance, separate from the one provided below.
        ThemeSettings themeSettings = new ThemeSettings(context);
        UrlOpener urlOpener = new UrlOpener();
        // HistoryItem is a SQLiteOpenHelper, so creating it does not open history.db yet; the
        // database is opened on its first read or write.
        HistoryItem history = new HistoryItem(context);
        UserPreferences userPreferences = new UserPreferences(context);
        Preferences preferences = new Preferences(context);
        ParentalControlSettings settings = new ParentalControlSettings(context);
        // The lambdas capture these locals, so nothing is constructed at get time, and each get is
        // cheap and yields the identical object.
        themeSettingsProvider = () -> themeSettings;
        urlOpenerProvider = () -> urlOpener;
        historyProvider = () -> history;
        userPreferencesProvider = () -> userPreferences;
        preferencesProvider = () -> preferences;
        settingsProvider = () -> settings;
    }
}
