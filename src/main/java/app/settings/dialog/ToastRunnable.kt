/*
 * Completion callback that shows the h7 message, and skips it when the fragment's
 * lifecycleActivity is null.
 */
package app.settings.dialog

import com.xxnxx.browser.vpn.proxy.R

import base.async.callback.CompletionCallback
import lib.ui.common.widget.message.showMessage

class ToastRunnable(val holder: ParentalControlHolder) : CompletionCallback {
    override fun run() {
        val lifecycleActivity = holder.fragment.lifecycleActivity
        if (lifecycleActivity != null) {
            showMessage(lifecycleActivity, R.string.h7)
        }
    }

}
