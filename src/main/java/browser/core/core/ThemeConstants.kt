package browser.core.core

/** The stored theme names that [browser.core.core.preference.UserPreferences.getTheme] answers. */
object ThemeConstants {
    const val LIGHT_THEME = "light"
    const val DARK_THEME = "dark"
}
