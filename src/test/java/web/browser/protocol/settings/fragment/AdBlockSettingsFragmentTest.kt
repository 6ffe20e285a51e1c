/*
 * Drives the ad block source chooser through three rows. Row 2 asks for a URL in a text dialog,
 * row 1 sends a picker intent and takes the returned URI, and row 0 returns to the default. After
 * each choice, selectedSource and the summary are checked.
 */
package web.browser.protocol.settings.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.xxnxx.browser.vpn.proxy.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AdBlockSettingsFragmentTest {
    @Test
    fun eachSourceIsStoredAndShown() {
        val screen = openScreen("settings_ad_block") as AdBlockSettingsFragment
        val key = "ad_block_source"
        screen.click(key)
        clickRow(2)
        // Typing into R.id.ew and pressing the positive button confirms the URL; a toast with the
        // text h8 is expected to follow.
        type(R.id.ew, "http://localhost/list")
        assertEquals(2, screen.adBlockSettings.selectedSource)
        assertEquals("http://localhost/list", screen.summary(key))
        assertEquals("h8", ShadowToast.getTextOfLatestToast())

        screen.click(key)
        clickRow(1)
        val activity = shadowOf(screen.requireActivity())
        // Row 1 starts an activity for a result instead of opening a dialog. The intent is taken
        // from the shadow and answered with RESULT_OK and a content URI.
        val picker = activity.nextStartedActivityForResult.intent
        assertEquals("s219077401359856", picker.action)
        activity.receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.parse("content://files/list")))
        assertEquals(1, screen.adBlockSettings.selectedSource)
        // The picked URI is expected both in adBlockRepository and as the summary.
        assertEquals("content://files/list", screen.adBlockRepository.adBlockSource)
        assertEquals("content://files/list", screen.summary(key))

        screen.click(key)
        clickRow(0)
        assertEquals(0, screen.adBlockSettings.selectedSource)
        assertEquals("Default", screen.summary(key))
    }
}
