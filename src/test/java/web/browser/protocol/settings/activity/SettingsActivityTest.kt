/*
 * Checks that each Settings entry opens its fragment, and that five root preferences are removed
 * or kept depending on the debug flag and the stored consent status.
 */
package web.browser.protocol.settings.activity

import app.consent.form.ConsentConstants
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import web.browser.protocol.settings.fragment.*

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    // Keys of root preferences that may be removed; shown() maps each key, in this order, to
    // whether findPreference still finds it.
    private val removable = listOf("s277106704496112", "s277222668613104", "s277330042795504", "s277446006912496", "s277759539525104")

    private fun shown() = openScreen(null).let { f -> removable.map { f.findPreference<androidx.preference.Preference>(it) != null } }

    @Test
    fun entriesOpenTheirScreens() {
        mapOf(
            "settings_parental" to ParentalControlSettingsFragment::class.java,
            "settings_general" to GeneralSettingsFragment::class.java,
            "settings_display" to DisplaySettingsFragment::class.java,
            "settings_ad_block" to AdBlockSettingsFragment::class.java
        ).forEach { (entry, screen) -> assertEquals(screen, openScreen(entry).javaClass) }
    }

    @Test
    fun debugAndConsentDecideWhatStays() {
        assertEquals(listOf(false, false, false, false, false), shown())
        // Status 2 is written to the same preferences file and key that the ConsentInformation
        // stub reads.
        RuntimeEnvironment.getApplication().getSharedPreferences("consent", Context.MODE_PRIVATE).edit().putInt("consent_status", 2).commit()
        ConsentConstants.isDebugEnabled = false
        try {
            // Under these settings only the first key stays absent.
            assertEquals(listOf(false, true, true, true, true), shown())
        } finally {
            // Put back so that later tests see true; a static field keeps its value after this
            // test ends.
            ConsentConstants.isDebugEnabled = true
        }
    }
}
