package app.core.core.core

import android.content.Context
import android.webkit.ValueCallback
import android.webkit.WebView
import app.core.core.data.AdBlockRepository

/**
 * Runs the four page scripts once a page has loaded; JsValueCallback kinds 0 to 3 store their
 * results in [adBlockRepository].
 */
class WebScriptHost(context: Context) {
    val adBlockRepository = AdBlockRepository(context)

    @Suppress("UNCHECKED_CAST") // JsValueCallback implements the raw ValueCallback
    fun runScripts(webView: WebView) {
        val holder = WebViewHolder(this, webView)
        SCRIPTS.forEachIndexed { kind, script ->
            webView.evaluateJavascript(script, JsValueCallback<String>(kind, holder) as ValueCallback<String>)
        }
    }

    class WebViewHolder(@JvmField val outer: WebScriptHost, @JvmField val webView: WebView)

    companion object {
        // Each answers a string, which evaluateJavascript hands back JSON-quoted.
        val SCRIPTS = listOf("document.title", "location.href", "document.referrer", "navigator.userAgent")
    }
}
