/*
 * Inflates the settings screen from an XML resource, then prunes preferences by keys from
 * StringDecoder.decode. One is removed whenever the screen exists, three more when
 * ConsentConstants.isDebugEnabled is set, and one when the consent SDK reports a location outside
 * the EEA.
 */
package web.browser.protocol.settings.fragment

import strings.core.core.StringDecoder
import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.google.ads.consent.ConsentInformation
import com.xxnxx.browser.vpn.proxy.R
import app.consent.form.ConsentConstants

class SettingsFragment : PreferenceFragmentCompat() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.o)
        val preferenceScreen = preferenceScreen

        if (preferenceScreen != null) {
            // If no preference has this key, findPreference returns null and the cast throws, so
            // the key must exist in the XML.
            preferenceScreen.removePreference(findPreference<Preference>(StringDecoder.decode(-277106704496112L)) as Preference)
        }

        if (ConsentConstants.isDebugEnabled) {
            // With a null screen, the safe call skips both the lookup and the removal.
            preferenceScreen?.removePreference(findPreference<Preference>(StringDecoder.decode(-277222668613104L)) as Preference)
            preferenceScreen?.removePreference(findPreference<Preference>(StringDecoder.decode(-277330042795504L)) as Preference)
            preferenceScreen?.removePreference(findPreference<Preference>(StringDecoder.decode(-277446006912496L)) as Preference)
        }

        val consentInformation = ConsentInformation.getInstance(activity)
        // This preference stays only while the request location is in the EEA or unknown.
        if (!consentInformation.isRequestLocationInEeaOrUnknown() && preferenceScreen != null) {
            preferenceScreen.removePreference(findPreference<Preference>(StringDecoder.decode(-277759539525104L)) as Preference)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
