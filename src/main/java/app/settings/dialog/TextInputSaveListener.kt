/*
 * Stores the holder's text view contents as inputText on any button click, since which is ignored.
 */
package app.settings.dialog

import android.content.DialogInterface

class TextInputSaveListener(val holder: TextInputHolder) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val view = holder.textView
        val text = view.text.toString()
        val settings = holder.fragment.settings
        settings.inputText = text
    }

}
