package core.browser.app.filter

/**
 * The parental open mode, also named ParentalMode and PrivacyMode: LOCAL is the confirm mode
 * (ParentalMode.CONFIRM, PrivacyMode.CUSTOM), REMOTE the other one.
 */
enum class ConfigSource {
    LOCAL,
    REMOTE
}
