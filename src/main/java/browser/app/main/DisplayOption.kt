package browser.app.main

/** The display options offered by the display settings. */
enum class DisplayOption {
    FIRST,
    SECOND,
    THIRD
}
