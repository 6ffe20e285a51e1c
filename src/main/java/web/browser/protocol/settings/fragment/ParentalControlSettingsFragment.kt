/*
 * Builds the parental control settings screen from the app component's ParentalControlSettings. It
 * adds two summary rows, one for list mode and one for config source, and each row opens a dialog.
 * A dialog is filled in by a block object that gets the fragment and the row's SummaryUpdater.
 * After adding the rows, onCreate reads a stored boolean and, when it is false, shows a password
 * dialog that cannot be cancelled. settings must be assigned in onCreate before getModeSummary or
 * the password check reads it.
 */
package web.browser.protocol.settings.fragment

import app.settings.dialog.ParentalControlHolder
import core.browser.app.parental.dialog.ParentalControlBlock
import app.settings.storage.PreferenceFiles
import core.browser.app.settings.ParentalControlSettings
import browser.app.core.di.AppComponent
import core.browser.app.filter.ConfigSource
import app.browser.core.parental.ListMode
import core.browser.app.dialog.BrowserDialog
import browser.ui.dialog.DialogBuilder as BrowserDialogBuilder
import lib.common.shared.shared.core.injection.ComponentProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.Toast
import com.xxnxx.browser.vpn.proxy.R
import web.browser.protocol.settings.activity.SettingsActivity

class ParentalControlSettingsFragment : AbstractSettingsFragment() {

    companion object {

        const val ZERO_INDEX = 0
    }

    /**
     * Reading this before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var settings: ParentalControlSettings

    /**
     * Maps the source to an entry of string array i: LOCAL gives index 0 and REMOTE gives index 1.
     * The when has no else, so these two cases cover every ConfigSource value.
     */
    fun getModeSummary(source: ConfigSource): String {
        val modeNames = resources.getStringArray(R.array.i)
        return when (source) {
            ConfigSource.LOCAL -> modeNames[0]
            ConfigSource.REMOTE -> modeNames[1]
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The provider result is cast to AppComponent, so any other component type throws
        // ClassCastException here.
        settings = (ComponentProvider.fromContext(requireContext()) as AppComponent).settingsProvider.get()

        resources.getStringArray(R.array.b)

        // BLACKLIST picks j6 and NONE picks is. Every other mode falls through to bq.
        val configurationSummary = if (settings.listMode == ListMode.BLACKLIST) {
            getText(R.string.j6).toString()
        } else if (settings.listMode == ListMode.NONE) {
            getText(R.string.`is`).toString()
        } else {
            getText(R.string.bq).toString()
        }
        // Each onClick receives a SummaryUpdater, which the dialog helpers pass on to their block
        // objects.
        addSummaryPreference(strings.core.core.StringDecoder.decode(-264827392996848L), summary = configurationSummary, onClick = ::showListModeDialog)
        addSummaryPreference(strings.core.core.StringDecoder.decode(-264870342669808L), summary = this.getModeSummary(settings.openMode), onClick = ::showConfigSourceDialog)

        // This is null when the fragment has no activity.
        val preferences = getLifecycleActivity()?.getSharedPreferences(PreferenceFiles.NAME, Context.MODE_PRIVATE)
        // The default is true, so a missing key never triggers the password dialog.
        val isFirstEntryPassword = preferences?.getBoolean(strings.core.core.StringDecoder.decode(-264977716852208L), true)

        // Ask for the password once the stored flag has been cleared
        if (!isFirstEntryPassword!!) {
            showPasswordDialog()
        }
    }

    /**
     * Does nothing when no activity is attached. Otherwise ParentalControlBlock fills the builder,
     * and the shown dialog is then resized.
     */
    private fun showListModeDialog(summaryUpdater: SummaryUpdater) {
        val activity = getLifecycleActivity()
        val block = ParentalControlBlock(this, summaryUpdater)
        if (activity != null) {
            val builder = BrowserDialogBuilder(activity)
            // The block fills in the dialog contents
            block.invoke(builder, activity)
            builder.show().also { BrowserDialog.setDialogSize(builder.context, it) }
        }
    }

    /**
     * Works the same way as showListModeDialog, but uses ParentalControlHolder for the config
     * source row.
     */
    private fun showConfigSourceDialog(summaryUpdater: SummaryUpdater) {
        val activity = getLifecycleActivity()
        val block = ParentalControlHolder(this, summaryUpdater)
        if (activity != null) {
            val builder = BrowserDialogBuilder(activity)
            // The block fills in the dialog contents
            block.invoke(builder, activity)
            builder.show().also { BrowserDialog.setDialogSize(builder.context, it) }
        }
    }

    /**
     * The dialog cannot be cancelled, so it closes only through a button. The positive button
     * starts SettingsActivity with CLEAR_TOP. The negative button compares the typed text with
     * settings.password. For example, with a stored "1234" and a typed "123", it shows a toast and
     * opens a new dialog, which repeats until the text matches.
     */
    fun showPasswordDialog() {
        val edtPassword: EditText
        val view = LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.b3, null)
        edtPassword = view.findViewById(R.id.ew)
        edtPassword.setHint(R.string.e5)
        val alertDialog = BrowserDialogBuilder(requireContext())
            .setTitle(R.string.e5)
            .setView(view)
            .setCancelable(false)
            .setPositiveButton(R.string.a6) { _, _ ->
                startActivity(Intent(getLifecycleActivity(), SettingsActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                })
            }
            .setNegativeButton(R.string.aq) { _, _ ->
                if (edtPassword.text.toString() != settings.password) {
                    Toast.makeText(getLifecycleActivity(), resources.getString(R.string.n5), Toast.LENGTH_SHORT).show()
                    showPasswordDialog()
                }
            }
            .show()

        BrowserDialog.setDialogSize(requireContext(), alertDialog)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Loads the preference XML m.
        addPreferencesFromResource(R.xml.m)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Left empty, so a settings change does nothing in this fragment.
     */
    override fun onSettingsChanged() {

    }
}
