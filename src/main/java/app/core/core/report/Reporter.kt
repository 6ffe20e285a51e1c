package app.core.core.report

/**
 * Takes reports: a tag and a message.
 */
interface Reporter {
    fun report(tag: String, message: String)
}
