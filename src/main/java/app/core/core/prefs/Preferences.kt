package app.core.core.prefs

// Skeleton: filled by the issue that owns it.
class Preferences(context: android.content.Context)
