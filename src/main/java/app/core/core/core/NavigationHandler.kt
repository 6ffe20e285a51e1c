package app.core.core.core

import android.app.Activity
import android.content.Intent
import web.browser.protocol.history.HistoryActivity
import web.browser.protocol.settings.activity.SettingsActivity

/** The drawer buttons: the primary one opens the history, the secondary one the settings. */
class NavigationHandler(private val activity: Activity) {
    fun onPrimaryClick() = activity.startActivity(Intent(activity, HistoryActivity::class.java))

    fun onSecondaryClick() = activity.startActivity(Intent(activity, SettingsActivity::class.java))
}
