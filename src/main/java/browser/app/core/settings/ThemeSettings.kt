package browser.app.core.settings

// Skeleton: filled by the issue that owns it.
class ThemeSettings(context: android.content.Context)
