/*
 * Wraps one Preference and overwrites its displayed summary on each call.
 */
package web.browser.protocol.settings.fragment

import androidx.preference.Preference

class SummaryUpdater(val preference: Preference) {

    fun updateSummary(summary: String) {
        preference.summary = summary
    }
}
