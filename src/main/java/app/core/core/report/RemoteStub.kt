package app.core.core.report

/**
 * Takes reports: a tag and a message.
 */
interface RemoteStub {
    fun report(tag: String, message: String)
}
