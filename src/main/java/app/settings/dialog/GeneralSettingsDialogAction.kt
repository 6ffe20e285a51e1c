/*
 * Sets up a DialogBuilder for a general settings dialog. invoke prepares the builder through
 * UiSupport with the activity, then sets the supplied view as its content and adds one button.
 */
package app.settings.dialog

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.xxnxx.browser.vpn.proxy.R
import web.browser.protocol.settings.fragment.GeneralSettingsFragment
import web.browser.protocol.settings.fragment.SummaryUpdater
import browser.ui.dialog.DialogBuilder
import browser.common.UiSupport

class GeneralSettingsDialogAction(
    val fragment: GeneralSettingsFragment,
    val view: View,
    val titleView: TextView,
    val summaryView: TextView,
    val summaryUpdater: SummaryUpdater
) : (DialogBuilder, Activity) -> Unit {
    override fun invoke(builder: DialogBuilder, activity: Activity) {
        // The two long constants and R.string.gc go to prepareBuilder unchanged.
        UiSupport.prepareBuilder(
            -252500836857328L,
            builder,
            -252543786530288L,
            activity,
            R.string.gc
        )
        builder.withView(view)
        // DialogButtonListener receives this whole action, so it can reach the fragment, views and
        // summaryUpdater held as fields here.
        builder.withButton(R.string.aq, DialogButtonListener(this))
    }
}
