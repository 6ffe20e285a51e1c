package app.browser.controller

import android.webkit.WebView

/** The bottom bar's page moves: back (c7), forward (gf) and the home page. */
class NavigationHandler(private val webView: WebView) {
    fun onBackClicked() = webView.goBack()

    fun onForwardClicked() = webView.goForward()

    fun onHomeClicked() = webView.loadUrl(HOME_PAGE)

    companion object {
        const val HOME_PAGE = "about:blank"
    }
}
