/*
 * On a choice click, stores the clicked position in the fragment's userPreferences.displayIndex.
 */
package app.settings.dialog

import android.content.DialogInterface
import web.browser.protocol.settings.fragment.DisplaySettingsFragment

class SelectionListener(val fragment: DisplaySettingsFragment) :
    ChoiceClickListener {

    override fun onChoiceClick(
        dialog: DialogInterface,
        which: Int,
        selection: Array<Int?>
    ) {
        val preferences = fragment.userPreferences
        // Only which is used, stored as given with no range check.
        preferences.displayIndex = which
    }
}
