package app.browser.listeners

/** Told by [KeyboardVisibilityDetector] when the soft keyboard shows or hides. */
fun interface KeyboardStateListener {
    fun onKeyboardVisibilityChanged(visible: Boolean)
}
