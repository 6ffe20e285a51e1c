package browser.app.core.history

/** One visited page: its title, URL and the time of the visit in epoch milliseconds. */
class HistoryViewModel(val title: String, val url: String, val timestamp: Long)
