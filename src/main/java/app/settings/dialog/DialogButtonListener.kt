package app.settings.dialog

import android.content.DialogInterface

/** The button of the dialog that GeneralSettingsDialogAction fills: stores the text, then shows it. */
class DialogButtonListener(val action: GeneralSettingsDialogAction) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        TextInputSaveListener(TextInputHolder(action.summaryView, action.fragment)).onClick(dialog, which)
        action.summaryUpdater.updateSummary(action.fragment.settings.inputText)
    }
}
