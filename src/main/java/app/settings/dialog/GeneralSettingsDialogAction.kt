package app.settings.dialog

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.xxnxx.browser.vpn.proxy.R
import web.browser.protocol.settings.fragment.GeneralSettingsFragment
import web.browser.protocol.settings.fragment.SummaryUpdater
import ZyBOGDfZAZnSlMFTh.UhnMhj13NOH6PMc4.JeMl3Zx7lXmni2kO8Y8y.YdaHZiWFUi0HD0e2McAiV.bJy3tkZAqoxbSv0mR.AwTNRM6HGHd7nExWI
import ZyBOGDfZAZnSlMFTh.vKroYufwTZFgc.vKroYufwTZFgc.vKroYufwTZFgc.S5Y1k2BCgozfxeZ

class GeneralSettingsDialogAction(
    val fragment: GeneralSettingsFragment,
    val view: View,
    val titleView: TextView,
    val summaryView: TextView,
    val summaryUpdater: SummaryUpdater
) : (AwTNRM6HGHd7nExWI, Activity) -> Unit {
    /**
     * Configures the given builder: first a static call that takes the builder, activity and a
     * string resource, then this action's view.
     */
    override fun invoke(builder: AwTNRM6HGHd7nExWI, activity: Activity) {
        S5Y1k2BCgozfxeZ.tJv8fJh9yMWBVwyMI40(
            -252500836857328L,
            builder,
            -252543786530288L,
            activity,
            R.string.gc
        )
        builder.eFG7kC0nhQMyhl(view)
        // The button's listener receives this whole action, so it can reach the fragment, views
        // and summary updater.
        builder.rER9TVlmTeDuVGqig(R.string.aq, DialogButtonListener(this))
    }
}
