package browser.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import core.browser.app.dialog.BrowserDialog

/**
 * The app's one dialog builder: an androidx AlertDialog.Builder with the content view and button
 * shorthands that the settings dialogs use, and a show that sizes the dialog the app's way.
 */
class DialogBuilder(context: Context) : AlertDialog.Builder(context) {

    fun withView(view: View): DialogBuilder = apply { setView(view) }

    fun withButton(@StringRes textRes: Int, listener: DialogInterface.OnClickListener): DialogBuilder =
        apply { setPositiveButton(textRes, listener) }

    fun showWithDialogSize(): AlertDialog = show().also { BrowserDialog.setDialogSize(context, it) }
}
