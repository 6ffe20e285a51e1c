package ZyBOGDfZAZnSlMFTh.YdaHZiWFUi0HD0e2McAiV.vKroYufwTZFgc.ONpdG2y3NZqAKiz1j

import android.content.DialogInterface

/** Listener of a choice dialog's click: the dialog, the clicked row and the selected rows. */
interface S5Y1k2BCgozfxeZ {
    fun Jkx3nd9HFPxEZ1(dialog: DialogInterface, which: Int, selection: Array<Int?>)
}
