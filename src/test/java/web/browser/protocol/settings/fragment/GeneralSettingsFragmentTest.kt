/*
 * Tests GeneralSettingsFragment. Seven switches each write their own setting, the mode list stores
 * a mode number and its fourth row asks for text, and a text dialog stores what is typed.
 */
package web.browser.protocol.settings.fragment

import com.xxnxx.browser.vpn.proxy.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GeneralSettingsFragmentTest {
    /**
     * JUnit makes a new instance for each test, so each test gets a freshly opened screen.
     */
    private val screen = openScreen("settings_general") as GeneralSettingsFragment
    private val s = screen.settings

    @Test
    fun eachSwitchWritesItsOwnSetting() {
        for (i in 0..6) {
            screen.click("general_switch_$i")
            // Listed in switch order 0 to 6; the setting names do not follow that order, so this
            // list is the map from switch to setting.
            val stored = listOf(s.generalSetting18, s.generalSetting51, s.generalSetting57, s.generalSetting26,
                s.generalSetting45, s.generalSetting73, s.generalSetting87)
            // After switch i is clicked, switches 0 to i are expected on and the rest off. For i =
            // 2 that is three trues followed by four falses.
            assertEquals(List(7) { it <= i }, stored)
        }
    }

    @Test
    fun modesStoreAndFourthAsksForText() {
        screen.click("general_mode")
        clickRow(1)
        // Row 1 stores mode 2, so the stored mode is the row plus one; row 3 gives 4.
        assertEquals(2, s.mode)
        assertEquals("Mode 2", screen.summary("general_mode"))
        screen.click("general_mode")
        clickRow(3)
        assertEquals(4, s.mode)
        // Mode 4 shows b2 as its summary until text is typed; the text then becomes both
        // description and summary.
        assertEquals("b2", screen.summary("general_mode"))
        type(R.id.ew, "home")
        assertEquals("home", s.description)
        assertEquals("home", screen.summary("general_mode"))
        screen.click("general_mode")
        clickRow(3)
        // An empty text is stored as it is, not refused.
        type(R.id.ew, "")
        assertEquals("", s.description)
        assertEquals("", screen.summary("general_mode"))
    }

    @Test
    fun inputTextDialogStoresText() {
        screen.click("general_input_text")
        type(R.id.input_text, "typed")
        assertEquals("typed", s.inputText)
        assertEquals("typed", screen.summary("general_input_text"))
    }
}
