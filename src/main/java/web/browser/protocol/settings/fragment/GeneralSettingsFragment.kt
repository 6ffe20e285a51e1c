/*
 * Runs the general settings screen. onCreate reads UserPreferences from the app component, sets
 * each switch from its stored flag, and adds the mode and input text entries. Each switch flip
 * goes to a SettingToggle tagged with the switch's position. Taps in the mode dialog go to
 * GeneralSettingsClickListener. The text dialog is filled by GeneralSettingsDialogAction over an
 * inflated input layout, which opens holding the stored text.
 */
package web.browser.protocol.settings.fragment

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import app.settings.dialog.GeneralSettingsClickListener
import app.settings.dialog.GeneralSettingsDialogAction
import app.settings.dialog.GeneralSettingsHolder
import browser.app.core.di.AppComponent
import browser.core.core.preference.UserPreferences
import browser.ui.dialog.DialogBuilder
import com.xxnxx.browser.vpn.proxy.R
import lib.common.shared.shared.core.injection.ComponentProvider

/** The general settings: seven switches, the mode and the input text. */
class GeneralSettingsFragment : AbstractSettingsFragment() {

    lateinit var settings: UserPreferences

    /** The settings that the switches write. */
    fun formSettings(): UserPreferences = settings

    /** Modes 1 to 3 show their row of the mode list; the fourth shows its stored text. */
    fun getSummary(mode: Int): String =
        if (mode in 1..3) resources.getStringArray(R.array.general_modes)[mode - 1] else settings.description

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.settings_general)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        settings = (ComponentProvider.fromContext(requireContext()) as AppComponent).userPreferencesProvider.get()
        // The array order fixes the keys: generalSetting18 drives general_switch_0,
        // generalSetting51 drives general_switch_1, and so on up to generalSetting87 at
        // general_switch_6.
        val switches = arrayOf(
            settings.generalSetting18, settings.generalSetting51, settings.generalSetting57, settings.generalSetting26,
            settings.generalSetting45, settings.generalSetting73, settings.generalSetting87
        )
        // SettingToggle gets the same index as the key, so a flip of general_switch_3 reaches the
        // toggle for index 3.
        switches.forEachIndexed { index, checked -> addSwitchPreference("general_switch_$index", checked, SettingToggle(index, this)) }
        // getSummary maps modes 1 to 3 to rows 0 to 2 of general_modes, so mode 2 shows row 1; any
        // other mode, including 0, shows the stored description.
        addSummaryPreference("general_mode", getSummary(settings.mode), ::showModeDialog)
        addSummaryPreference("general_input_text", settings.inputText, ::showInputTextDialog)
    }

    private fun showModeDialog(summaryUpdater: SummaryUpdater) {
        val activity = lifecycleActivity ?: return
        val builder = DialogBuilder(activity)
        builder.setItems(R.array.general_modes, GeneralSettingsClickListener(GeneralSettingsHolder(this, summaryUpdater)))
        builder.showWithDialogSize()
    }

    private fun showInputTextDialog(summaryUpdater: SummaryUpdater) {
        val activity = lifecycleActivity ?: return
        // Inflated with a null parent, since the dialog, not a view group, hosts this view.
        val view = activity.layoutInflater.inflate(R.layout.settings_text_input, null)
        val titleView = view.findViewById<TextView>(R.id.input_title)
        val textView = view.findViewById<EditText>(R.id.input_text)
        textView.setText(settings.inputText)
        val builder = DialogBuilder(activity)
        // Applied to the builder before showWithDialogSize, so whatever it sets is already there
        // when the dialog appears.
        GeneralSettingsDialogAction(this, view, titleView, textView, summaryUpdater)(builder, activity)
        builder.showWithDialogSize()
    }

    override fun onSettingsChanged() {
    }
}
