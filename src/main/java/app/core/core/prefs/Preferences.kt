package app.core.core.prefs

import android.content.Context
import app.core.core.ProtectionTypes.AutoMode
import kotlin.reflect.KProperty

/**
 * The settings that the splash screen's switches store: the protection mode and two options.
 * Callers reach optionEnabled's delegate with its entry in [delegatedProperties].
 */
class Preferences(context: Context) {
    private val prefs = context.getSharedPreferences("preferences", Context.MODE_PRIVATE)

    var protectionMode by enumPreference(prefs, "protection_mode", AutoMode.NONE)

    @JvmField val optionEnabled = booleanPreference(prefs, "option_enabled", false)

    var isOptionEnabled by optionEnabled

    var isSecondaryOptionEnabled by booleanPreference(prefs, "secondary_option_enabled", false)

    companion object {
        @JvmField
        val delegatedProperties: Array<KProperty<*>?> = arrayOfNulls<KProperty<*>>(14).also {
            it[13] = Preferences::isOptionEnabled
        }
    }
}
