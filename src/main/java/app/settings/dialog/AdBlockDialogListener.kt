package app.settings.dialog

import app.core.core.adblock.source.type.UrlSource
import browser.extension.adblock.util.mapping.AdBlockSourceMapper
import web.browser.protocol.settings.fragment.AdBlockSettingsFragment
import web.browser.protocol.settings.fragment.SummaryUpdater

/** Takes the source URL typed in the ad block input dialog: stores it and selects the URL source. */
class AdBlockDialogListener(
    val fragment: AdBlockSettingsFragment,
    val summaryUpdater: SummaryUpdater
) : (String) -> Unit {
    override fun invoke(text: String) {
        fragment.adBlockRepository.adBlockSource = text
        fragment.adBlockSettings.selectedSource = AdBlockSourceMapper.toSourceIndex(UrlSource)
        summaryUpdater.updateSummary(fragment.summaryOf(UrlSource))
        AdBlockSettingsFragment.onSourceChanged(fragment)
    }
}
