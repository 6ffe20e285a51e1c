package app.settings.dialog

import android.content.Context
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.edit

import core.browser.app.filter.ConfigSource as ParentalMode
import app.settings.storage.PreferenceFiles
import browser.common.UiSupport
import browser.ui.dialog.DialogBuilder
import core.browser.app.dialog.BrowserDialog
import com.xxnxx.browser.vpn.proxy.R
import strings.core.core.StringDecoder

/**
 * 切换家长控制模式：保存所选模式并更新摘要。
 */
class ParentalToggleAction(
    val owner: ParentalControlHolder,
) : (ParentalMode) -> Unit {
    override fun invoke(mode: ParentalMode) {
        val fragment = owner.fragment
        // Throws instead of returning when the fragment has no activity, so nothing is saved and
        // the mode stays unchanged.
        val act = fragment.getLifecycleActivity()
            ?: throw NullPointerException(StringDecoder.decode(-263221075228144L))
        val summaryUpdater = owner.summaryUpdater

        // CONFIRM shows a dialog with the stored confirmation text and writes false. Every other
        // mode writes true and shows the label of no list mode.
        if (mode == ParentalMode.LOCAL) {
            // A null root is passed because the view is handed to the dialog, not attached here.
            val view = act.layoutInflater.inflate(R.layout.dg, null)
            val textView = view.findViewById<TextView>(R.id.lk)
            UiSupport.prepareText(Int.MAX_VALUE, -267159560238576L, textView)
            val settings = fragment.settings
            textView.text = settings.confirmationText
            val dialogBuilder = ConfirmDialogBuilder(fragment, view, textView)
            val builder = DialogBuilder(act)
            dialogBuilder(builder, act)
            val dialog: AlertDialog = builder.show()
            // Post-show adjustments for the shown dialog.
            BrowserDialog.setDialogSize(builder.context, dialog)

            act.getSharedPreferences(PreferenceFiles.NAME,
                Context.MODE_PRIVATE).edit {
                this.putBoolean(StringDecoder.decode(-264977716852208L), false)
            }
        } else {
            act.getSharedPreferences(PreferenceFiles.NAME,
                Context.MODE_PRIVATE).edit {
                this.putBoolean(StringDecoder.decode(-264977716852208L), true)
            }

            val noneLabel = fragment.getResources().getString(R.string.`is`)
            summaryUpdater.updateSummary(noneLabel)
        }

        // Set this preference anyway.
        val settings = fragment.settings
        settings.openMode = mode

        // This runs after both branches, so the summary set above is at once replaced by
        // the mode label.
        val label = fragment.getModeSummary(mode)
        summaryUpdater.updateSummary(label)
    }
}
