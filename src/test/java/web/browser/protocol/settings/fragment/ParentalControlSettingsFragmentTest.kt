/*
 * Tests ParentalControlSettingsFragment's two choice lists, keyed by list and open. A list mode
 * brings up a dialog showing the stored message. The confirm open mode makes every newly opened
 * screen ask for the password, until the remote mode is chosen.
 */
package web.browser.protocol.settings.fragment

import android.content.DialogInterface
import android.widget.TextView
import app.browser.core.parental.ListMode
import com.xxnxx.browser.vpn.proxy.R
import core.browser.app.filter.ConfigSource
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ParentalControlSettingsFragmentTest {
    private val list = "s264827392996848"
    private val open = "s264870342669808"

    private fun screen() = openScreen("settings_parental") as ParentalControlSettingsFragment

    @Test
    fun listModeShowsBlockDialogAndSummary() {
        val screen = screen()
        screen.settings.message = "msg"
        screen.click(list)
        // Row 2 gives BLACKLIST and a dialog that shows settings.message in R.id.ni; the summary
        // then shows the message as well.
        clickRow(2)
        assertEquals("msg", dialog().findViewById<TextView>(R.id.ni)!!.text.toString())
        assertEquals(ListMode.BLACKLIST, screen.settings.listMode)
        assertEquals("msg", screen.summary(list))
        screen.click(list)
        clickRow(0)
        assertEquals(ListMode.NONE, screen.settings.listMode)
        assertEquals("b0", screen.summary(list))
    }

    @Test
    fun confirmModeMakesTheScreenAskForThePassword() {
        val screen = screen()
        screen.settings.confirmationText = "confirm"
        screen.settings.password = "pw"
        screen.click(open)
        // Row 0 of the open list gives LOCAL and a dialog that shows confirmationText in R.id.lk.
        clickRow(0)
        assertEquals("confirm", dialog().findViewById<TextView>(R.id.lk)!!.text.toString())
        assertEquals(ConfigSource.LOCAL, screen.settings.openMode)
        assertEquals("i0", screen.summary(open))
        // A fresh screen is now expected to open with a password dialog that holds the R.id.ew
        // field.
        val reopened = screen()
        val asked = dialog()
        assertNotNull(asked.findViewById(R.id.ew))
        // A wrong password with the negative button shows toast n5, and a new password dialog
        // replaces the old one.
        type(R.id.ew, "no", DialogInterface.BUTTON_NEGATIVE)
        assertEquals("n5", ShadowToast.getTextOfLatestToast())
        assertNotSame(asked, dialog())
        val again = dialog()
        // The right password closes the dialog without opening another one.
        type(R.id.ew, "pw", DialogInterface.BUTTON_NEGATIVE)
        assertSame(again, dialog())
        assertFalse(again.isShowing)
        reopened.click(open)
        clickRow(1)
        assertEquals(ConfigSource.REMOTE, reopened.settings.openMode)
        assertEquals("i1", reopened.summary(open))
        val chooser = dialog()
        // With REMOTE chosen, opening another screen shows no password dialog, so the latest
        // dialog is still the chooser.
        screen()
        assertSame(chooser, dialog())
    }
}
