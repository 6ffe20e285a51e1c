package app.browser.core.parental

/** How the parental site list filters: not at all, only the listed sites, or all but them. */
enum class ListMode {
    NONE,
    WHITELIST,
    BLACKLIST
}
