package base.async.callback

/** Run once an action has finished. */
interface CompletionCallback {
    fun run()
}
