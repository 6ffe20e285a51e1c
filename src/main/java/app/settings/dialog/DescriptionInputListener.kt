package app.settings.dialog

import android.app.Activity
import web.browser.protocol.settings.fragment.GeneralSettingsFragment
import web.browser.protocol.settings.fragment.SummaryUpdater

/** Takes the text typed for the fourth mode: stores it and shows the mode's summary. */
class DescriptionInputListener(
    // Taken by the constructor but not kept.
    activity: Activity,
    val fragment: GeneralSettingsFragment,
    val summaryUpdater: SummaryUpdater
) : (String) -> Unit {
    override fun invoke(text: String) {
        fragment.settings.description = text
        summaryUpdater.updateSummary(fragment.getSummary(fragment.settings.mode))
    }
}
