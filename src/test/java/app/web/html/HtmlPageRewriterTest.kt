/*
 * Runs HtmlPageRewriter over an empty Jsoup document, using a Host built from the app's resources
 * and Prefs. It must throw UnsupportedCharsetException, and the title check afterwards shows the
 * title was written before that step.
 */
package app.web.html

import app.settings.Prefs
import org.jsoup.Jsoup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.nio.charset.UnsupportedCharsetException

@RunWith(RobolectricTestRunner::class)
class HtmlPageRewriterTest {
    @Test
    fun runsUpToTheHiddenCharset() {
        val app = RuntimeEnvironment.getApplication()
        val content = PageContent(PageContent.Host("Title", app.resources, Prefs(app)))
        val document = Jsoup.parse("")
        assertThrows(UnsupportedCharsetException::class.java) { HtmlPageRewriter(content, "u", "s")(document) }
        assertEquals("Title", document.title())
    }
}
