package web.browser.protocol.settings.fragment

import androidx.fragment.app.FragmentActivity
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat

/** Base of the settings screens: entries found by key, each wired to its action. */
abstract class AbstractSettingsFragment : PreferenceFragmentCompat() {

    /** The activity this screen is attached to, or null when it is not. */
    val lifecycleActivity: FragmentActivity?
        get() = activity

    /** The same as [lifecycleActivity], for the callers that ask for it as a function. */
    @JvmName("lifecycleActivityOrNull")
    fun getLifecycleActivity(): FragmentActivity? = activity

    /** Called when a setting of this screen has changed. */
    abstract fun onSettingsChanged()

    /** Shows [summary] on the entry [key]; a click hands [onClick] that entry's SummaryUpdater. */
    fun addSummaryPreference(key: String, summary: String, onClick: (SummaryUpdater) -> Unit) {
        val preference = findPreference<Preference>(key)!!
        preference.summary = summary
        preference.setOnPreferenceClickListener {
            onClick(SummaryUpdater(it))
            true
        }
    }

    /** Sets the switch [key] to [checked]; each flip hands [onChange] the new value. */
    fun addSwitchPreference(key: String, checked: Boolean, onChange: (Boolean) -> Unit) {
        val preference = findPreference<SwitchPreferenceCompat>(key)!!
        preference.isChecked = checked
        preference.setOnPreferenceChangeListener { _, value ->
            onChange(value as Boolean)
            true
        }
    }
}
