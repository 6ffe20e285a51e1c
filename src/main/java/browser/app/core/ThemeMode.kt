package browser.app.core

/** The look that a screen takes: dark, light, or the system's own day/night choice. */
enum class ThemeMode {
    DARK,
    LIGHT,
    SYSTEM
}
