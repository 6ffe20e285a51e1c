/*
 * Applies a choice from a single-choice dialog: it stores the chosen index plus one as the mode
 * and refreshes the summary. Only index 3 goes on to open a text prompt, seeded with the current
 * description, whose input is handled by DescriptionInputListener.
 */
package app.settings.dialog

import android.content.DialogInterface

import com.xxnxx.browser.vpn.proxy.R

import app.core.core.dialog.DialogHelper.showInputDialog

class GeneralSettingsClickListener(val holder: GeneralSettingsHolder) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val settings = holder.fragment.settings
        // The index is zero-based and the mode one-based, so index 3 stores mode 4.
        settings.mode = which + 1
        holder.summaryUpdater.updateSummary(holder.fragment.getSummary(holder.fragment.settings.mode))
        // Only the fourth option asks for a custom value.
        if ((which in 0..2) || which != 3) return
        // Replaces the summary just set with a fixed string for the custom entry.
        holder.summaryUpdater.updateSummary(holder.fragment.resources.getString(R.string.b2))
        val fragment = holder.fragment
        val updater = holder.summaryUpdater
        // With no activity, the mode stays stored but no prompt is shown.
        val lifecycleActivity = fragment.lifecycleActivity ?: return
        val currentSettings = fragment.settings
        showInputDialog(
            lifecycleActivity,
            R.string.ml,
            R.string.ml,
            currentSettings.description,
            R.string.aq,
            DescriptionInputListener(lifecycleActivity, fragment, updater)
        )
    }

}
