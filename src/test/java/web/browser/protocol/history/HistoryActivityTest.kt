/*
 * Robolectric tests for HistoryActivity. Before each test two pages finish loading in a
 * MainActivity, which puts them into history. The tests then open the history screen to check its
 * rows under each theme, tap and long-press rows through raw touch events, and filter the list
 * through the search callback.
 */
package web.browser.protocol.history

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper.getMainLooper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import browser.app.core.di.AppComponent
import java.text.DateFormat
import java.time.Duration
import lib.common.shared.shared.core.injection.ComponentProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import web.browser.protocol.MainActivity
import web.browser.protocol.R

@RunWith(RobolectricTestRunner::class)
class HistoryActivityTest {
    /**
     * The Robolectric application, whose package name identifies intents that stay inside the app.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun browse() {
        val browser = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // b.test loads after a.test, so it is the newer entry and the history list shows it first.
        for (url in listOf("http://a.test/", "http://b.test/")) {
            shadowOf(browser.webView).webViewClient.onPageFinished(browser.webView, url)
        }
    }

    private fun open() = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()

    private fun idle(ms: Long) = shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Taps (or long-presses) row [row] and answers the URL of the intent that it started. */
    private fun press(a: HistoryActivity, row: Int, long: Boolean): String? {
        val rv = a.findViewById<RecyclerView>(R.id.gw)!!
        // Touches 5 px in from the row's top left, so the event lands on that row.
        val y = rv.getChildAt(row).top + 5f
        val t = SystemClock.uptimeMillis()
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, y, 0))
        // Holding the press for a second of looper time lets the long-press timeout fire before
        // the finger lifts.
        if (long) idle(1000)
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5f, y, 0))
        // Null if the press started nothing, which then fails on the next line.
        val started = shadowOf(a).nextStartedActivity
        if (long) {
            // A long press offers the URL to other apps through a chooser, and the wrapped intent
            // carries the URL.
            assertEquals(Intent.ACTION_CHOOSER, started.action)
            return started.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.dataString
        }
        // A short press sends the URL to this app's own package.
        assertEquals(app.packageName, started.`package`)
        return started.dataString
    }

    @Test
    fun listsLoadedPagesUnderEachTheme() {
        val backgrounds = HashSet<Int>()
        // The empty theme is tried too; the check at the end expects two distinct backgrounds
        // among the three themes, so two of them share one.
        for (theme in listOf("dark", "light", "")) {
            (ComponentProvider.fromContext(app) as AppComponent).userPreferencesProvider.get().theme = theme
            val a = open()
            backgrounds += (a.window.decorView.background as ColorDrawable).color
            val rv = a.findViewById<RecyclerView>(R.id.gw)!!
            // Both visited pages appear, newest first.
            assertEquals(2, rv.childCount)
            val row = rv.getChildAt(0)
            assertEquals("http://b.test/", row.findViewById<TextView>(R.id.gz)!!.text.toString())
            // Throws ParseException unless the second text is a date and time in the default
            // locale's format.
            DateFormat.getDateTimeInstance().parse(row.findViewById<TextView>(R.id.gx)!!.text.toString())
        }
        assertEquals(2, backgrounds.size)
    }

    /** Types [query] in the search and waits for the filter (a background thread) to leave [rows] rows. */
    private fun search(a: HistoryActivity, query: String, rows: Int) {
        a.onQueryTextChange(query)
        // The filter runs on another thread, so this polls up to 201 times with real sleeps and
        // looper idling. It stops early once the count matches; otherwise it just gives up and
        // leaves the failure to the caller's checks.
        for (i in 0..200) {
            if (a.adapter.itemCount == rows) break
            Thread.sleep(10)
            idle(20)
        }
        // Lets the RecyclerView lay out the filtered rows before the caller counts children.
        idle(100)
    }

    @Test
    fun rowsOpenInAppOrOtherAppsBeforeAndAfterSearch() {
        val a = open()
        assertEquals("http://b.test/", press(a, 0, false))
        assertEquals("http://a.test/", press(a, 1, true))
        // The upper-case query still matches a.test, so matching ignores case.
        search(a, "A.TEST", 1)
        assertEquals("http://a.test/", press(a, 0, false))
        assertEquals("http://a.test/", press(a, 0, true))
        // Selecting R.id.be finishes the screen.
        a.onOptionsItemSelected(RoboMenuItem(R.id.be))
        assertTrue(a.isFinishing)
    }

    @Test
    fun clearedSearchListsEveryPageAgain() {
        val a = open()
        val rv = a.findViewById<RecyclerView>(R.id.gw)!!
        rv.recycledViewPool.setMaxRecycledViews(0, 0) // no reuse: the filtered rows are made anew
        search(a, "A.TEST", 1)
        assertEquals(1, rv.childCount)
        // An empty query must bring both rows back, and the wait ends once the adapter reports 2.
        search(a, "", 2)
        assertEquals(2, rv.childCount)
    }
}
