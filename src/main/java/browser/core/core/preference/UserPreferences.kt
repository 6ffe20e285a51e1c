package browser.core.core.preference

import android.content.Context
import app.core.core.prefs.stringPreference

/** The user's stored choices for the look of the app. */
class UserPreferences(context: Context) {
    private val prefs = context.getSharedPreferences("user_preferences", Context.MODE_PRIVATE)

    /** One of the ThemeConstants names, or empty while none is stored. */
    var theme by stringPreference(prefs, "theme", "")
}
