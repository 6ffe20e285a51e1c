/*
 * Runs PageEditor over an empty Jsoup document and expects an UnsupportedCharsetException. The
 * title check after the throw shows the editor writes the page title before it reaches the step
 * that throws.
 */
package app.html

import app.core.core.app.html.InfoPage
import org.jsoup.Jsoup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.nio.charset.UnsupportedCharsetException

@RunWith(RobolectricTestRunner::class)
class PageEditorTest {
    @Test
    fun runsUpToTheHiddenCharset() {
        val page = InfoPage("Title", RuntimeEnvironment.getApplication(), InfoPage.ProxySettings(null))
        val document = Jsoup.parse("")
        assertThrows(UnsupportedCharsetException::class.java) { PageEditor(page.PageContent(), "u", "r")(document) }
        assertEquals("Title", document.title())
    }
}
