package browser.app.core.history.data

// Skeleton: filled by the issue that owns it.
class HistoryItem(context: android.content.Context)
