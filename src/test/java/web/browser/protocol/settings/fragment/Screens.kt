/*
 * Every call to openScreen builds a new SettingsActivity, and click and summary look preferences
 * up by key. dialog, clickRow and type all act on ShadowDialog's latest dialog, so each must
 * follow the click that opened that dialog.
 */
package web.browser.protocol.settings.fragment

import android.content.DialogInterface
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import web.browser.protocol.settings.activity.SettingsActivity

// Test steps shared by the settings screen tests: open a screen from Settings, click, type.
fun openScreen(entry: String?): PreferenceFragmentCompat {
    // The root PreferenceFragmentCompat sits in android.R.id.content.
    val fm = Robolectric.buildActivity(SettingsActivity::class.java).setup().get().supportFragmentManager
    if (entry != null) {
        (fm.findFragmentById(android.R.id.content) as PreferenceFragmentCompat).click(entry)
        // Clicking an entry queues a fragment transaction. Running it right away lets the lookup
        // below return the new screen instead of the root.
        fm.executePendingTransactions()
    }
    return fm.findFragmentById(android.R.id.content) as PreferenceFragmentCompat
}

/**
 * A missing key makes the !! throw a NullPointerException.
 */
fun PreferenceFragmentCompat.click(key: String) = findPreference<Preference>(key)!!.performClick()

fun PreferenceFragmentCompat.summary(key: String) = findPreference<Preference>(key)!!.summary.toString()

fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

/**
 * Clicks the list row at that position, passing no view and id 0.
 */
fun clickRow(row: Int) = dialog().listView.performItemClick(null, row, 0)

fun type(id: Int, text: String?, button: Int = DialogInterface.BUTTON_POSITIVE) {
    // A null text leaves the field as it is and only presses the button.
    if (text != null) dialog().findViewById<EditText>(id)!!.setText(text)
    dialog().getButton(button).performClick()
    // Runs what the button click posted, so stored values and summaries are updated before the
    // asserts.
    shadowOf(Looper.getMainLooper()).idle()
}
