package app.settings.dialog

import android.content.DialogInterface
import web.browser.protocol.settings.fragment.DisplaySettingsFragment
import ZyBOGDfZAZnSlMFTh.YdaHZiWFUi0HD0e2McAiV.vKroYufwTZFgc.ONpdG2y3NZqAKiz1j.S5Y1k2BCgozfxeZ

class SelectionListener(val fragment: DisplaySettingsFragment) :
    S5Y1k2BCgozfxeZ {

    override fun Jkx3nd9HFPxEZ1(
        dialog: DialogInterface,
        which: Int,
        selection: Array<Int?>
    ) {
        val preferences = fragment.userPreferences
        // Only the clicked index is stored. The selection array is ignored, even when it is empty.
        preferences.displayIndex = which
    }
}
