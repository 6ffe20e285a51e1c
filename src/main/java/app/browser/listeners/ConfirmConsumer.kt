/*
 * RxJava consumer that calls the activity's onConfirmed only when the emitted value is true; a
 * non-Boolean value makes the cast throw.
 */
package app.browser.listeners

import io.reactivex.functions.Consumer
import web.browser.protocol.browser.activity.BrowserActivity

class ConfirmConsumer<T>(private val activity: BrowserActivity) : Consumer<T> {
    override fun accept(t: T) {
        if (t as Boolean) {
            activity.onConfirmed()
        }
    }
}
