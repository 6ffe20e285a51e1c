/*
 * Picks row 2 of the display option list and row 1 of the index list. Each choice is expected in
 * userPreferences and in its summary: row 2 maps to THIRD and "Option 3", and row 1 maps to index
 * 1 and "Index 1".
 */
package web.browser.protocol.settings.fragment

import browser.app.main.DisplayOption
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DisplaySettingsFragmentTest {
    @Test
    fun optionAndIndexAreStoredAndShown() {
        val screen = openScreen("settings_display") as DisplaySettingsFragment
        screen.click("display_option")
        clickRow(2)
        assertEquals(DisplayOption.THIRD, screen.userPreferences.displayOption)
        assertEquals("Option 3", screen.summary("display_option"))
        screen.click("display_index")
        clickRow(1)
        assertEquals(1, screen.userPreferences.displayIndex)
        assertEquals("Index 1", screen.summary("display_index"))
    }
}
