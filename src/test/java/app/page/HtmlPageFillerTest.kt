/*
 * Runs HtmlPageFiller over an empty Jsoup document. It must set the title from the PageContent
 * page before an UnsupportedCharsetException stops it, which the title check after the throw
 * confirms.
 */
package app.page

import org.jsoup.Jsoup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.nio.charset.UnsupportedCharsetException

@RunWith(RobolectricTestRunner::class)
class HtmlPageFillerTest {
    @Test
    fun runsUpToTheHiddenCharset() {
        val content = PageContent(PageContent.Page("Title", RuntimeEnvironment.getApplication()))
        val document = Jsoup.parse("")
        assertThrows(UnsupportedCharsetException::class.java) { HtmlPageFiller(content)(document) }
        assertEquals("Title", document.title())
    }
}
