package core.browser.app.settings

// Skeleton: filled by the issue that owns it.
class ParentalControlSettings(context: android.content.Context)
