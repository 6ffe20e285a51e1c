package browser.app.core.filter

import android.widget.Filter
import browser.app.core.history.HistoryViewModel
import web.browser.protocol.history.HistoryActivity

/**
 * Keeps the adapter's rows whose title or URL holds the query (any case); the rows are taken from
 * allItems and set as both items and shownItems.
 */
class AdapterFilter(private val adapter: HistoryActivity.HistoryAdapter) : Filter() {

    override fun performFiltering(constraint: CharSequence?): FilterResults {
        val query = constraint?.toString().orEmpty()
        val rows = adapter.allItems.filter { it.title.contains(query, true) || it.url.contains(query, true) }
        val results = FilterResults()
        results.values = rows
        results.count = rows.size
        return results
    }

    @Suppress("UNCHECKED_CAST")
    override fun publishResults(constraint: CharSequence?, results: FilterResults) {
        // The filter failed and left values null.
        val rows = results.values as? List<HistoryViewModel> ?: return
        adapter.shownItems = rows
        adapter.items = rows
        adapter.notifyDataSetChanged()
    }
}
