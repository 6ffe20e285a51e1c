/*
 * Reads the current theme's background color as a packed color int, following any attribute
 * reference to its final value.
 */
package browser.app.core.ui

import android.content.Context
import android.util.TypedValue

object ThemeColors {
    /** The current theme's android:colorBackground. */
    fun getBackgroundColor(context: Context): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(android.R.attr.colorBackground, value, true)
        return value.data
    }
}
