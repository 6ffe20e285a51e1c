/*
 * Builds the browser screen in onCreate, which must run before any other member, because it sets
 * the lateinit webView and scriptHost and the handlers that the listeners here call back into.
 * Views are looked up once and then served from a per-activity cache. The WebView client records
 * each finished page and runs the page scripts. The bottom bar, the three buttons and the address
 * field get their listeners. Back opens an exit question whose answer goes through a Single to
 * ConfirmConsumer, and a layout listener hides the bottom bar while the keyboard shows.
 */
package web.browser.protocol.browser.activity

import android.os.Bundle
import android.view.View
import android.webkit.URLUtil
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.browser.controller.NavigationHandler
import app.browser.listeners.BottomNavigationItemListener
import app.browser.listeners.ConfirmConsumer
import app.browser.listeners.KeyboardStateListener
import app.browser.listeners.KeyboardVisibilityDetector
import app.browser.listeners.SettingsClickListener
import app.browser.listeners.SpanClearingTextWatcher
import app.core.core.core.WebScriptHost
import browser.app.core.di.AppComponent
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.reactivex.Single
import kotlin.jvm.internal.Ref
import lib.common.shared.shared.core.injection.ComponentProvider
import web.browser.protocol.R

/**
 * The browser screen: a WebView with an address field, a bottom bar and two side drawers. Every
 * loaded page goes into the history and has its page scripts run.
 */
abstract class BrowserActivity : AppCompatActivity(), KeyboardStateListener {
    var navigationHandler: NavigationHandler? = null
    /**
     * Created empty and filled in onCreate; the history and settings button listeners receive this
     * holder rather than the handler itself.
     */
    val drawerHandler = Ref.ObjectRef<app.core.core.core.NavigationHandler>()
    lateinit var webView: WebView
    lateinit var scriptHost: WebScriptHost
    /**
     * Holds the results of findViewById, keyed by view id, and is filled lazily by
     * findCachedViewById.
     */
    private val viewCache = HashMap<Int, View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.browser_screen)
        // Looked up before the WebView client is set, since the client captures it for every
        // finished page.
        val history = (ComponentProvider.fromContext(this) as AppComponent).historyProvider.get()
        scriptHost = WebScriptHost(this)
        webView = findCachedViewById(R.id.web_view) as WebView
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // When the page has no title, the URL itself is stored as the history title.
                history.addPage(view.title ?: url, url)
                scriptHost.runScripts(view)
            }
        }
        navigationHandler = NavigationHandler(webView)
        // The full name is needed because this NavigationHandler is a different class from the
        // WebView one imported above.
        drawerHandler.element = app.core.core.core.NavigationHandler(this)
        val bottomNavigation = findCachedViewById(R.id.bottom_navigation) as BottomNavigationView
        val bottomListener = BottomNavigationItemListener(this)
        bottomNavigation.setOnNavigationItemSelectedListener(bottomListener)
        // A tap on the item that is already selected (at first, ow) must do its part too.
        bottomNavigation.setOnNavigationItemReselectedListener { bottomListener.onNavigationItemSelected(it) }
        findCachedViewById(R.id.action_button).setOnClickListener(SettingsClickListener(2, this))
        findCachedViewById(R.id.history_button).setOnClickListener(SettingsClickListener(0, drawerHandler))
        findCachedViewById(R.id.settings_button).setOnClickListener(SettingsClickListener(1, drawerHandler))
        (findCachedViewById(R.id.address_field) as EditText).addTextChangedListener(SpanClearingTextWatcher())
        val root = findCachedViewById(R.id.drawer_layout)
        // Runs on every layout pass of the root and reports keyboard changes to
        // onKeyboardVisibilityChanged through this activity as its KeyboardStateListener.
        root.viewTreeObserver.addOnGlobalLayoutListener(KeyboardVisibilityDetector(root, this))
        // A URL in the launching intent's data wins; with none, the home page from the WebView
        // handler loads.
        webView.loadUrl(intent.dataString ?: NavigationHandler.HOME_PAGE)
    }

    fun navigationHost(): BrowserActivity = this

    /**
     * The !! throws a NullPointerException when the layout lacks the id, so a null view is never
     * cached. A found view is stored, and later calls skip the lookup.
     */
    fun findCachedViewById(id: Int): View = viewCache.getOrPut(id) { findViewById<View>(id)!! }

    fun owDrawer(): View = findCachedViewById(R.id.ow_drawer)

    fun crDrawer(): View = findCachedViewById(R.id.cr_drawer)

    /** The action button loads what the address field holds. */
    fun onActionButtonClick() {
        webView.loadUrl(URLUtil.guessUrl((findCachedViewById(R.id.address_field) as EditText).text.toString()))
    }

    /** Leaving the browser was confirmed. */
    fun onConfirmed() = finish()

    /** Back asks before leaving; the answer goes to ConfirmConsumer, whose true confirms. */
    override fun onBackPressed() {
        // Each button completes the Single once. A dialog dismissed without a button emits
        // nothing, so the activity stays open.
        Single.create<Boolean> { emitter ->
            AlertDialog.Builder(this)
                .setMessage(R.string.browser_exit_question)
                .setPositiveButton(R.string.browser_exit) { _, _ -> emitter.onSuccess(true) }
                .setNegativeButton(R.string.browser_stay) { _, _ -> emitter.onSuccess(false) }
                .show()
        }.subscribe(ConfirmConsumer(this))
    }

    /** The bottom bar steps aside while the keyboard is up. */
    override fun onKeyboardVisibilityChanged(visible: Boolean) {
        // GONE rather than INVISIBLE, so the bar also gives up its space while the keyboard is up.
        findCachedViewById(R.id.bottom_navigation).visibility = if (visible) View.GONE else View.VISIBLE
    }
}
