/*
 * Runs the display settings screen. onCreate reads UserPreferences from the app component and sets
 * up two summary entries, and a click on either opens a single-choice dialog. The option dialog
 * hands the picked DisplayOption, together with the one in force before, to DisplayOptionListener.
 * The index dialog passes the picked row to SelectionListener and then sets the entry's summary
 * itself.
 */
package web.browser.protocol.settings.fragment

import android.os.Bundle
import app.settings.dialog.ChoiceClickListener
import app.settings.dialog.DisplayOptionListener
import app.settings.dialog.SelectionListener
import browser.app.core.di.AppComponent
import browser.app.main.DisplayOption
import browser.core.core.preference.UserPreferences
import browser.ui.dialog.DialogBuilder
import com.xxnxx.browser.vpn.proxy.R
import lib.common.shared.shared.core.injection.ComponentProvider

/** The display settings: the display option and the display index. */
class DisplaySettingsFragment : AbstractSettingsFragment() {

    lateinit var userPreferences: UserPreferences

    /**
     * Needs display_options to hold one row per DisplayOption in ordinal order; an ordinal past
     * the end of the array throws.
     */
    fun summaryFor(option: DisplayOption): String = resources.getStringArray(R.array.display_options)[option.ordinal]

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.settings_display)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userPreferences = (ComponentProvider.fromContext(requireContext()) as AppComponent).userPreferencesProvider.get()
        addSummaryPreference("display_option", summaryFor(userPreferences.displayOption), ::showOptionDialog)
        val indexes = resources.getStringArray(R.array.display_indexes)
        // The stored index picks the summary row, so an index outside display_indexes throws here.
        addSummaryPreference("display_index", indexes[userPreferences.displayIndex], ::showIndexDialog)
    }

    private fun showOptionDialog(summaryUpdater: SummaryUpdater) {
        // Does nothing when the fragment is no longer attached to an activity.
        val activity = lifecycleActivity ?: return
        // Read before the dialog opens, so the listener gets the value that was in force when the
        // dialog was shown.
        val current = userPreferences.displayOption
        val builder = DialogBuilder(activity)
        builder.setSingleChoiceItems(R.array.display_options, current.ordinal) { dialog, which ->
            dialog.dismiss()
            DisplayOptionListener(this, summaryUpdater, current)(DisplayOption.values()[which])
        }
        builder.showWithDialogSize()
    }

    private fun showIndexDialog(summaryUpdater: SummaryUpdater) {
        val activity = lifecycleActivity ?: return
        val indexes = resources.getStringArray(R.array.display_indexes)
        val listener: ChoiceClickListener = SelectionListener(this)
        val builder = DialogBuilder(activity)
        builder.setSingleChoiceItems(indexes, userPreferences.displayIndex) { dialog, which ->
            dialog.dismiss()
            listener.onChoiceClick(dialog, which, arrayOf(which))
            // The summary comes from the same array as the rows, so a tap on row 2 shows
            // indexes[2].
            summaryUpdater.updateSummary(indexes[which])
        }
        builder.showWithDialogSize()
    }

    /**
     * Does nothing; the summaries change only through their SummaryUpdater.
     */
    override fun onSettingsChanged() {
    }
}
