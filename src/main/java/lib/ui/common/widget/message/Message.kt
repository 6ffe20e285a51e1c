package lib.ui.common.widget.message

import android.app.Activity
import androidx.annotation.StringRes
import browser.ui.extensions.toast

/** Shows [textRes] to the user of [activity]. */
fun showMessage(activity: Activity, @StringRes textRes: Int) {
    activity.toast(textRes)
}
