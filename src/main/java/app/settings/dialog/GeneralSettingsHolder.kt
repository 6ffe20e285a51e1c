package app.settings.dialog

import web.browser.protocol.settings.fragment.GeneralSettingsFragment
import web.browser.protocol.settings.fragment.SummaryUpdater

/** The general screen with its mode entry's summary updater. */
class GeneralSettingsHolder(val fragment: GeneralSettingsFragment, val summaryUpdater: SummaryUpdater)
