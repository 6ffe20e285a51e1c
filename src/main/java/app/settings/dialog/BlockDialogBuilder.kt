/*
 * Fills a DialogBuilder for an Activity by being callable with both. The view passed in becomes
 * the dialog content, and one button is added.
 */
package app.settings.dialog

import android.app.Activity
import android.view.View
import android.widget.TextView

import app.browser.core.parental.ListMode
import browser.common.UiSupport
import browser.ui.dialog.DialogBuilder
import com.xxnxx.browser.vpn.proxy.R
import web.browser.protocol.settings.fragment.ParentalControlSettingsFragment
import web.browser.protocol.settings.fragment.SummaryUpdater

/**
 * 配置弹窗的内容视图和按钮。
 */
class BlockDialogBuilder(
    val fragment: ParentalControlSettingsFragment,
    val view: View,
    val textView: TextView,
    val mode: ListMode,
    val summaryUpdater: SummaryUpdater,
) : (DialogBuilder, Activity) -> Unit {
    override fun invoke(builder: DialogBuilder, act: Activity) {
        UiSupport.prepareBuilder(-263152355751408L, builder, -263195305424368L, act, R.string.bw)
        builder.withView(view)
        // The click handler ignores both arguments and runs no code of its own.
        builder.withButton(R.string.aq) { _, _ -> }
    }
}
