/*
 * Handles a privacy mode picked in settings. For LOCAL it inflates a confirmation layout, lets
 * ConfirmDialogBuilder fill a dialog builder, shows the dialog and stores false under a preference
 * flag. Any other mode stores true under the same flag and sets a label as the summary. In every
 * case the mode is saved to the fragment's settings and the summary is then set from a string
 * array.
 */
package app.settings.dialog

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView

import app.settings.storage.PreferenceFiles
import core.browser.app.filter.ConfigSource as PrivacyMode
import com.xxnxx.browser.vpn.proxy.R
import browser.ui.dialog.DialogBuilder as BrowserDialogBuilder

class PrivacyOptionAction(val fragmentHolder: ParentalControlHolder) : (PrivacyMode) -> Unit {
    override fun invoke(option: PrivacyMode) {
        val fragment = fragmentHolder.fragment
        // A fragment with no activity ends in a NullPointerException here, before any preference
        // or setting is changed.
        val activity = fragment.lifecycleActivity ?: throw NullPointerException(
            strings.core.core.StringDecoder.decode(-268705748465136L)
        )
        val updater = fragmentHolder.summaryUpdater
        when (option) {
            PrivacyMode.LOCAL -> {
                val content = activity.layoutInflater.inflate(
                    R.layout.dg, activity.findViewById<ViewGroup>(android.R.id.content), false
                )
                val textView = content.findViewById<TextView>(R.id.lk)
                textView.setText(fragment.settings.confirmationText)

                // Fills the builder with the dialog content before it is shown
                val dialogSetup = ConfirmDialogBuilder(fragment, content, textView)
                val builder = BrowserDialogBuilder(activity)
                dialogSetup.invoke(builder, activity)

                // The flag is written as soon as the dialog is shown, not when the user answers
                // it, and apply saves it asynchronously.
                builder.showWithDialogSize().also {
                    activity.getSharedPreferences(
                        PreferenceFiles.NAME,
                        Context.MODE_PRIVATE
                    ).edit()
                        .putBoolean(strings.core.core.StringDecoder.decode(-264977716852208L), false)
                        .apply()
                }
            }
            else -> {
                activity.getSharedPreferences(
                    PreferenceFiles.NAME, Context.MODE_PRIVATE
                ).edit()
                    .putBoolean(strings.core.core.StringDecoder.decode(-264977716852208L), true)
                    .apply()
                val noneLabel = fragment.resources.getString(R.string.`is`)
                updater.updateSummary(noneLabel)
            }
        }

        fragment.settings.openMode = option
        // LOCAL takes index 0 and every other mode takes index 1, so the array needs at least two
        // entries.
        val list = fragment.resources.getStringArray(R.array.i)
        val titleOption = when(option) {
            PrivacyMode.LOCAL -> {
                list[0]
            }
            else -> {
                list[1]
            }
        }
        // In the non-LOCAL branch this runs after the label set earlier, so the array entry is the
        // summary that stays.
        updater.updateSummary(titleOption)
    }
}
