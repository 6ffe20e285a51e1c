package core.browser.app.dialog

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup

/** The app's one dialog sizing, applied to a dialog once it is shown. */
object BrowserDialog {

    /** Makes the dialog nine tenths of the screen wide, as high as its content. */
    @JvmStatic
    fun setDialogSize(context: Context, dialog: Dialog) {
        val width = context.resources.displayMetrics.widthPixels * 9 / 10
        dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
