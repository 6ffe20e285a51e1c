/*
 * Fills the list mode choice dialog with three labelled rows and the stored mode preselected. A
 * tap closes the dialog and hands the chosen ListMode to a new ParentalModeHandler, which wraps
 * the fragment and the entry's SummaryUpdater.
 */
package core.browser.app.parental.dialog

import android.app.Activity
import app.browser.core.parental.ListMode
import app.settings.dialog.ParentalControlHolder
import app.settings.dialog.ParentalModeHandler
import browser.ui.dialog.DialogBuilder
import com.xxnxx.browser.vpn.proxy.R
import web.browser.protocol.settings.fragment.ParentalControlSettingsFragment
import web.browser.protocol.settings.fragment.SummaryUpdater

/**
 * Fills the list mode choice dialog, one row per ListMode; the chosen mode goes to
 * ParentalModeHandler.
 */
class ParentalControlBlock(
    val fragment: ParentalControlSettingsFragment,
    val summaryUpdater: SummaryUpdater,
) : (DialogBuilder, Activity) -> Unit {
    override fun invoke(builder: DialogBuilder, activity: Activity) {
        // The row index serves as the ListMode ordinal, both for the preselected row and in
        // ListMode.values()[which], so these labels follow the enum's order.
        val labels = arrayOf(activity.getString(R.string.`is`), activity.getString(R.string.bq), activity.getString(R.string.j6))
        builder.setSingleChoiceItems(labels, fragment.settings.listMode.ordinal) { dialog, which ->
            dialog.dismiss()
            ParentalModeHandler(ParentalControlHolder(fragment, summaryUpdater))(ListMode.values()[which])
        }
    }
}
