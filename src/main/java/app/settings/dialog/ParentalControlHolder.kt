package app.settings.dialog

import android.app.Activity
import browser.ui.dialog.DialogBuilder
import com.xxnxx.browser.vpn.proxy.R
import core.browser.app.filter.ConfigSource
import web.browser.protocol.settings.fragment.ParentalControlSettingsFragment
import web.browser.protocol.settings.fragment.SummaryUpdater

/**
 * The parental screen with one entry's summary updater. As a dialog filler it offers the two open
 * modes (array i); the chosen one goes to ParentalToggleAction.
 */
class ParentalControlHolder(
    val fragment: ParentalControlSettingsFragment,
    val summaryUpdater: SummaryUpdater,
) : (DialogBuilder, Activity) -> Unit {
    override fun invoke(builder: DialogBuilder, activity: Activity) {
        val labels = activity.resources.getStringArray(R.array.i)
        builder.setSingleChoiceItems(labels, fragment.settings.openMode.ordinal) { dialog, which ->
            dialog.dismiss()
            ParentalToggleAction(this)(ConfigSource.values()[which])
        }
    }
}
