/*
 * Callback for a picked DisplayOption: invoke stores it in the fragment's userPreferences, then
 * hands summaryUpdater the fragment's summary for it.
 */
package app.settings.dialog

import browser.app.main.DisplayOption
import web.browser.protocol.settings.fragment.DisplaySettingsFragment
import web.browser.protocol.settings.fragment.SummaryUpdater

class DisplayOptionListener(
    val fragment: DisplaySettingsFragment,
    val summaryUpdater: SummaryUpdater,
    // Taken by the constructor but not kept.
    currentOption: DisplayOption
) : (DisplayOption) -> Unit {
    override fun invoke(option: DisplayOption) {
        val preferences = fragment.userPreferences
        preferences.displayOption = option
        // The summary comes from the option argument itself, not from reading preferences back.
        summaryUpdater.updateSummary(fragment.summaryFor(option))
    }
}
