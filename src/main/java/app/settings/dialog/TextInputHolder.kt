package app.settings.dialog

import android.widget.TextView
import web.browser.protocol.settings.fragment.GeneralSettingsFragment

/** The general screen with the text field whose text TextInputSaveListener stores. */
class TextInputHolder(val textView: TextView, val fragment: GeneralSettingsFragment)
