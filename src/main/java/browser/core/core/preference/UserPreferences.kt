package browser.core.core.preference

import android.content.Context
import app.core.core.prefs.booleanPreference
import app.core.core.prefs.enumPreference
import app.core.core.prefs.intPreference
import app.core.core.prefs.stringPreference
import browser.app.main.DisplayOption

/** The user's stored choices: the look of the app and the general, display and ad block settings. */
class UserPreferences(context: Context) {
    private val prefs = context.getSharedPreferences("user_preferences", Context.MODE_PRIVATE)

    /** One of the ThemeConstants names, or empty while none is stored. */
    var theme by stringPreference(prefs, "theme", "")

    /** The chosen display option. */
    var displayOption by enumPreference(prefs, "display_option", DisplayOption.FIRST)

    /** The row chosen in the display index list. */
    var displayIndex by intPreference(prefs, "display_index", 0)

    /** The general mode, 1 to 4; the fourth uses [description]. */
    var mode by intPreference(prefs, "general_mode", 1)
    var description by stringPreference(prefs, "general_description", "")
    var inputText by stringPreference(prefs, "general_input_text", "")

    // The seven general switches.
    var generalSetting18 by booleanPreference(prefs, "general_setting_18", false)
    var generalSetting51 by booleanPreference(prefs, "general_setting_51", false)
    var generalSetting57 by booleanPreference(prefs, "general_setting_57", false)
    var generalSetting26 by booleanPreference(prefs, "general_setting_26", false)
    var generalSetting45 by booleanPreference(prefs, "general_setting_45", false)
    var generalSetting73 by booleanPreference(prefs, "general_setting_73", false)
    var generalSetting87 by booleanPreference(prefs, "general_setting_87", false)

    /** The ad block source index (see AdBlockSourceMapper). */
    var selectedSource by intPreference(prefs, "ad_block_source", 0)
}
