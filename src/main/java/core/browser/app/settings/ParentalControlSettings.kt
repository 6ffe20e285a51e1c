package core.browser.app.settings

import android.content.Context
import app.browser.core.parental.ListMode
import app.core.core.prefs.intPreference
import app.core.core.prefs.stringPreference
import app.settings.storage.PreferenceFiles
import core.browser.app.filter.ConfigSource

/** The stored parental control settings. */
class ParentalControlSettings(context: Context) {
    private val prefs = context.getSharedPreferences(PreferenceFiles.NAME, Context.MODE_PRIVATE)
    private var patternIndex by intPreference(prefs, "list_mode", ListMode.NONE.ordinal)
    private var openModeIndex by intPreference(prefs, "open_mode", ConfigSource.REMOTE.ordinal)

    /** The list mode. */
    var pattern: ListMode
        get() = ListMode.values()[patternIndex]
        set(value) {
            patternIndex = value.ordinal
        }

    /** The open mode. */
    var openMode: ConfigSource
        get() = ConfigSource.values()[openModeIndex]
        set(value) {
            openModeIndex = value.ordinal
        }

    var password by stringPreference(prefs, "password", "")

    /** The text that the block dialog shows. */
    var message by stringPreference(prefs, "message", "")

    /** The text that the confirm mode's dialog shows. */
    var confirmationText by stringPreference(prefs, "confirmation_text", "")
}
