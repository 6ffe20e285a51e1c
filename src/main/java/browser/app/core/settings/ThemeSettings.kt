package browser.app.core.settings

import android.content.Context
import browser.app.core.ThemeMode
import browser.core.core.ThemeConstants
import browser.core.core.preference.UserPreferences

/** The theme that the user stored, as a [ThemeMode]; nothing stored reads as SYSTEM. */
class ThemeSettings(context: Context) {
    private val userPreferences = UserPreferences(context)

    val themeMode: ThemeMode
        get() = when (userPreferences.theme) {
            ThemeConstants.DARK_THEME -> ThemeMode.DARK
            ThemeConstants.LIGHT_THEME -> ThemeMode.LIGHT
            else -> ThemeMode.SYSTEM
        }
}
