package core.browser.app.settings

import android.content.Context
import app.browser.core.parental.ListMode
import app.core.core.prefs.enumPreference
import app.core.core.prefs.stringPreference
import app.settings.storage.PreferenceFiles
import core.browser.app.filter.ConfigSource

/** The stored parental control settings. */
class ParentalControlSettings(context: Context) {
    private val prefs = context.getSharedPreferences(PreferenceFiles.NAME, Context.MODE_PRIVATE)
    /** The list mode. */
    var listMode by enumPreference(prefs, "list_mode", ListMode.NONE)

    /** The open mode. */
    var openMode by enumPreference(prefs, "open_mode", ConfigSource.REMOTE)

    var password by stringPreference(prefs, "password", "")

    /** The text that the block dialog shows. */
    var message by stringPreference(prefs, "message", "")

    /** The text that the confirm mode's dialog shows. */
    var confirmationText by stringPreference(prefs, "confirmation_text", "")
}
