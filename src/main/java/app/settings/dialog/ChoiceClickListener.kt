package app.settings.dialog

import android.content.DialogInterface

/** Listener of a choice dialog's click: the dialog, the clicked row and the selected rows. */
interface ChoiceClickListener {
    fun onChoiceClick(dialog: DialogInterface, which: Int, selection: Array<Int?>)
}
