package app.core.core.app.html

import android.content.Context
import web.browser.protocol.proxy.model.ProxyList

/**
 * An info page: its title, the context its texts come from and the proxy it shows.
 */
class InfoPage(val title: String, val context: Context, val proxySettings: ProxySettings) {

    /** What PageEditor fills the page with; outer is the page itself. */
    inner class PageContent {
        val outer: InfoPage get() = this@InfoPage
    }

    /** The proxy in use, or none (null): its details as the page shows them. */
    class ProxySettings(private val proxy: ProxyList?) {
        fun isProxyEnabled(): Boolean = proxy != null
        fun host(): String = proxy!!.host
        fun port(): String = proxy!!.port.toString()
        fun username(): String = proxy!!.username
        fun password(): String = proxy!!.password
    }
}
