/*
 * Fills a DialogBuilder with a supplied content view and one button. ParentalToggleAction calls it
 * on a fresh builder, then shows that builder and resizes the shown dialog.
 */
package app.settings.dialog

import android.app.Activity
import android.view.View
import android.widget.TextView

import browser.common.UiSupport
import browser.ui.dialog.DialogBuilder
import com.xxnxx.browser.vpn.proxy.R
import web.browser.protocol.settings.fragment.ParentalControlSettingsFragment

/**
 * 配置确认弹窗的内容视图和按钮。
 */
class ConfirmDialogBuilder(
    val fragment: ParentalControlSettingsFragment,
    val view: View,
    val textView: TextView,
) : (DialogBuilder, Activity) -> Unit {
    override fun invoke(builder: DialogBuilder, act: Activity) {
        UiSupport.prepareBuilder(-263800895813104L, builder, -263843845486064L, act, R.string.e5)
        builder.withView(view)
        // Empty click handler: pressing this button runs no code from this class.
        builder.withButton(R.string.aq) { _, _ -> }
    }
}
