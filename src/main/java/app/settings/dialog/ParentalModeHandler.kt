/*
 * Reacts to a chosen ListMode. For whitelist and blacklist it first opens a dialog that shows the
 * stored message and is configured by BlockDialogBuilder. Every mode is then stored in the
 * settings, and the summary is refreshed. The mode is stored without waiting for the dialog to
 * close.
 */
package app.settings.dialog

import android.app.Activity
import android.widget.TextView

import kotlin.jvm.internal.Lambda

import com.xxnxx.browser.vpn.proxy.R


import app.browser.core.parental.ListMode
import core.browser.app.settings.ParentalControlSettings as ProtectionSettings
import browser.ui.dialog.DialogBuilder as BrowserDialogBuilder
import core.browser.app.dialog.BrowserDialog

class ParentalModeHandler(val fragmentHolder: ParentalControlHolder) : Lambda<Unit>(1), (ListMode) -> Unit {
    override fun invoke(mode: ListMode) {
        val fragment = fragmentHolder.fragment
        // The non-null cast throws if the fragment has no activity.
        val lifecycleActivity = fragment.lifecycleActivity as Activity
        val updater = fragmentHolder.summaryUpdater
        // Whitelist and blacklist modes show the block dialog first.
        if (mode == ListMode.WHITELIST || mode == ListMode.BLACKLIST) {
            val view = lifecycleActivity.layoutInflater.inflate(R.layout.a, null)
            // Unlimited lines let the whole message show.
            val textView = view.findViewById<TextView>(R.id.ni).also { it.maxLines = Int.MAX_VALUE }

            val settingsForText: ProtectionSettings = fragment.settings

            textView.text = settingsForText.message

            val block = BlockDialogBuilder(fragment, view, textView, mode, updater)

            val builder = BrowserDialogBuilder(lifecycleActivity)
            // The builder is configured before show, which is where it gets its contents.
            block(builder, lifecycleActivity)
            val dialog = builder.show().also { BrowserDialog.setDialogSize(builder.context, it) }

        }
        val settings = fragment.settings
        settings.listMode = mode
        val stringArray = fragment.resources.getStringArray(R.array.b)
        val ordinal = mode.ordinal
        // Ordinal 0 takes the first array entry, and ordinals 1 and 2 show the message. Any other
        // ordinal throws.
        val summary = when (ordinal) {
            0 -> stringArray[0]
            1, 2 -> {
                fragment.settings.message
            }

            else -> throw NoWhenBranchMatchedException()
        }
        updater.updateSummary(summary)
    }

}
