package browser.app.core.navigation

// Skeleton: filled by the issue that owns it.
class UrlOpener()
