package app.core.core.dialog

import android.app.Activity
import android.widget.EditText
import androidx.annotation.StringRes
import browser.ui.dialog.DialogBuilder
import com.xxnxx.browser.vpn.proxy.R

/** The one text input dialog. */
object DialogHelper {

    /**
     * Shows a dialog with one text field, prefilled with [currentText]; its [actionRes] button hands
     * the field's text, empty or not, to [listener].
     */
    @JvmStatic
    fun showInputDialog(
        activity: Activity,
        @StringRes titleRes: Int,
        @StringRes hintRes: Int,
        currentText: String?,
        @StringRes actionRes: Int,
        listener: (String) -> Unit
    ) {
        val view = activity.layoutInflater.inflate(R.layout.b3, null)
        val editText = view.findViewById<EditText>(R.id.ew)
        editText.setHint(hintRes)
        editText.setText(currentText)
        val builder = DialogBuilder(activity)
        builder.setTitle(titleRes)
        builder.withView(view)
        builder.withButton(actionRes) { _, _ -> listener(editText.text.toString()) }
        builder.showWithDialogSize()
    }
}
