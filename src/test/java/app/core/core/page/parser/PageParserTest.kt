/*
 * Checks that PageParser handles JSON whose title is a number rather than text: it reports exactly
 * once under the "PageParser" tag and still rethrows the JsonParseException to its caller.
 */
package app.core.core.page.parser

import app.core.core.report.Reporter
import com.google.gson.JsonParseException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.io.StringReader

class PageParserTest {
    @Test
    fun brokenPagesAreReportedAndThrown() {
        val tags = mutableListOf<String>()
        val parser = PageParser(object : Reporter {
            override fun report(tag: String, message: String) {
                tags += tag
            }
        })
        assertThrows(JsonParseException::class.java) { parser.parse(StringReader("{\"title\": 1}")) }
        assertEquals(listOf("PageParser"), tags)
    }
}
