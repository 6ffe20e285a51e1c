package app.core.core.page.parser

import app.core.core.data.model.Page
import app.core.core.report.Reporter
import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.io.Reader

/**
 * Parses a JSON array of pages. Broken JSON is reported, then thrown on to the caller.
 */
class PageParser(private val reporter: Reporter) {
    fun parse(reader: Reader): List<Page> = try {
        Gson().fromJson(reader, Array<Page>::class.java).toList()
    } catch (e: JsonParseException) {
        reporter.report("PageParser", "Broken pages: " + e.message)
        throw e
    }
}
