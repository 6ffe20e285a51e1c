/*
 * Turns a switch's boolean into a write on one of seven fields of the object returned by
 * GeneralSettingsFragment.formSettings(). The index given at construction picks the field.
 */
package web.browser.protocol.settings.fragment

/**
 * Switch callback for [GeneralSettingsFragment]: [index] selects which boolean
 * preference receives the new value.
 */
class SettingToggle(val index: Int, val fragment: Any) :
    ((Boolean) -> Unit) {

    override fun invoke(value: Boolean) {
        // Indexes 0 to 6 each set one field. Any other index throws NullPointerException, and a
        // fragment that is not a GeneralSettingsFragment fails the cast.
        when (index) {
            // For example, SettingToggle(3, fragment).invoke(true) sets generalSetting26 to true.
            0 -> (fragment as GeneralSettingsFragment).formSettings().generalSetting18 = value
            1 -> (fragment as GeneralSettingsFragment).formSettings().generalSetting51 = value
            2 -> (fragment as GeneralSettingsFragment).formSettings().generalSetting57 = value
            3 -> (fragment as GeneralSettingsFragment).formSettings().generalSetting26 = value
            4 -> (fragment as GeneralSettingsFragment).formSettings().generalSetting45 = value
            5 -> (fragment as GeneralSettingsFragment).formSettings().generalSetting73 = value
            6 -> (fragment as GeneralSettingsFragment).formSettings().generalSetting87 = value
            else -> throw NullPointerException()
        }
    }
}
