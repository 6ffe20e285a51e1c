package browser.common

import android.app.Activity
import android.widget.TextView
import androidx.annotation.StringRes
import browser.ui.dialog.DialogBuilder

/**
 * Setup shared by the dialog fillers. The long arguments are hidden parameter names and are not
 * used.
 */
object UiSupport {

    /** The one dialog title setup: the builder gets [titleRes] as its title. */
    @JvmStatic
    fun prepareBuilder(builderName: Long, builder: DialogBuilder, activityName: Long, activity: Activity, @StringRes titleRes: Int) {
        builder.setTitle(titleRes)
    }

    /** Lets [textView] show up to [maxLines] lines. */
    @JvmStatic
    fun prepareText(maxLines: Int, viewName: Long, textView: TextView) {
        textView.maxLines = maxLines
    }
}
