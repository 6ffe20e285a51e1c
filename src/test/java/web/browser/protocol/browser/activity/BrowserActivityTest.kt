/*
 * Robolectric tests for MainActivity's controls. Bottom navigation items open one of two drawers
 * or act on the WebView, and buttons load an address or start other screens. Back asks before
 * leaving, the keyboard detector hides the bottom bar, and pasted text loses its styles. Scripts
 * run after a page load hand their values to scriptHost.adBlockRepository without JSON quotes. The
 * shadow WebView records loads, history moves and the last script callback for these checks.
 */
package web.browser.protocol.browser.activity

import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.graphics.Rect
import android.os.Looper.getMainLooper
import android.text.SpannableString
import android.text.style.CharacterStyle
import android.text.style.StyleSpan
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.drawerlayout.widget.DrawerLayout
import app.browser.listeners.KeyboardVisibilityDetector
import app.core.core.core.FourthScriptCallback
import app.core.core.core.JsValueCallback
import app.core.core.core.WebScriptHost
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import web.browser.protocol.MainActivity
import web.browser.protocol.R
import web.browser.protocol.history.HistoryActivity
import web.browser.protocol.settings.activity.SettingsActivity

@RunWith(RobolectricTestRunner::class)
class BrowserActivityTest {
    /**
     * JUnit makes a new test instance for each test, so each test starts with a freshly set up
     * MainActivity.
     */
    private val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val web = shadowOf(a.webView)

    private fun click(id: Int) = a.findCachedViewById(id).performClick()

    @Test
    fun bottomItemsReachDrawersAndHandler() {
        val nav = a.findCachedViewById(R.id.bottom_navigation) as BottomNavigationView
        val drawers = a.findCachedViewById(R.id.drawer_layout) as DrawerLayout
        // Each triple holds an item, the drawer it must open and the drawer it must leave shut;
        // doing both items in turn shows that opening one drawer closes the other.
        for ((item, open, shut) in listOf(Triple(R.id.ow, a.owDrawer(), a.crDrawer()), Triple(R.id.cr, a.crDrawer(), a.owDrawer()))) {
            nav.selectedItemId = item
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
            // computeScroll steps the drawer slide that would otherwise advance while drawing, so
            // isDrawerVisible sees the end position.
            drawers.computeScroll() // no drawing here: settle the slide by hand
            assertTrue(drawers.isDrawerVisible(open) && !drawers.isDrawerVisible(shut))
        }
        // Two history entries let the WebView go back, so the navigation items have history to act
        // on.
        web.pushEntryToHistory("http://a.test/")
        web.pushEntryToHistory("http://b.test/")
        nav.selectedItemId = R.id.c7
        nav.selectedItemId = R.id.gf
        // The two selections must together produce one back call and one forward call, as counted
        // by the shadow.
        assertEquals(listOf(1, 1), listOf(web.goBackInvocations, web.goForwardInvocations))
        nav.selectedItemId = R.id.home
        // Selecting home loads about:blank.
        assertEquals("about:blank", web.lastLoadedUrl)
    }

    @Test
    fun buttonsLoadOpenAndConfirmLeaving() {
        (a.findCachedViewById(R.id.address_field) as EditText).setText("example.com")
        click(R.id.action_button)
        // A bare host gets the http scheme and a trailing slash before it is loaded.
        assertEquals("http://example.com/", web.lastLoadedUrl)
        click(R.id.history_button)
        // nextStartedActivity removes the intent it returns, so the settings check below sees only
        // the settings intent.
        assertEquals(HistoryActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        click(R.id.settings_button)
        assertEquals(SettingsActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        // The negative answer must leave the activity open, which the check at the top of the
        // second round confirms; only the positive answer finishes it.
        for (button in listOf(BUTTON_NEGATIVE, BUTTON_POSITIVE)) {
            assertTrue(!a.isFinishing)
            a.onBackPressed()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
            // Runs whatever the dialog's click posted before the next round checks isFinishing.
            shadowOf(getMainLooper()).idle()
        }
        assertTrue(a.isFinishing)
    }

    @Test
    fun keyboardAndPastedSpans() {
        // Read by the overridden getWindowVisibleDisplayFrame, so changing frame changes what the
        // detector measures.
        var frame = 2000
        val root = object : View(a) {
            override fun getWindowVisibleDisplayFrame(r: Rect) = r.set(0, 0, 100, frame)
        }
        root.layout(0, 0, 100, 2000)
        val seen = ArrayList<Boolean>()
        val detector = KeyboardVisibilityDetector(root) { seen += it; a.onKeyboardVisibilityChanged(it) }
        // The visible frame shrinks to 1000 of the 2000 laid-out pixels, which the detector takes
        // as the keyboard showing.
        frame = 1000
        detector.onGlobalLayout()
        // A second layout pass with the same frame must not report again, so seen holds a single
        // true.
        detector.onGlobalLayout()
        assertEquals(listOf(true), seen)
        assertEquals(View.GONE, a.findCachedViewById(R.id.bottom_navigation).visibility)

        // StyleSpan(1) is bold, and the assertion below expects no CharacterStyle left in the
        // field after the append.
        val styled = SpannableString("abc").apply { setSpan(StyleSpan(1), 0, 3, 0) }
        val field = (a.findCachedViewById(R.id.address_field) as EditText).text.append(styled)
        assertEquals(0, field.getSpans(0, field.length, CharacterStyle::class.java).size)
    }

    @Test
    fun pageScriptsLandUnquoted() {
        // Finishing a page load makes the activity evaluate a script whose result goes to a
        // JsValueCallback.
        shadowOf(a.webView).webViewClient.onPageFinished(a.webView, "http://a.test/")
        assertTrue(web.lastEvaluatedJavascriptCallback is JsValueCallback<*>)
        for (kind in 0..3) {
            // Feeds each of the four kinds a JSON-quoted string, as WebView returns script
            // results.
            JsValueCallback<String>(kind, WebScriptHost.WebViewHolder(a.scriptHost, a.webView)).onReceiveValue("\"v$kind\"")
        }
        val repo = a.scriptHost.adBlockRepository
        // Each kind stores its value in its own slot of the repository with the quotes removed.
        assertEquals(listOf("v0", "v1", "v2", "v3"), listOf(repo.firstScriptValue, repo.secondScriptValue, repo.thirdScriptValue, repo.fourthScriptValue))
        // Receiving the values leads to a further script evaluation that answers to the
        // FourthScriptCallback object.
        assertTrue(web.lastEvaluatedJavascriptCallback === FourthScriptCallback)
    }
}
