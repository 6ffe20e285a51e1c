package browser.app.main

/** The display options offered by the display settings (the first commit names none of them). */
enum class DisplayOption {
    FIRST,
    SECOND,
    THIRD
}
