package web.browser.protocol.settings.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.core.core.adblock.source.type.AdBlockSource
import app.core.core.adblock.source.type.DefaultSource
import app.core.core.adblock.source.type.FileSource
import app.core.core.data.AdBlockRepository
import app.settings.dialog.AdBlockSettingsAction
import app.settings.dialog.FragmentOwner
import app.settings.dialog.ShowToastRunnable
import browser.app.core.di.AppComponent
import browser.core.core.preference.UserPreferences
import browser.extension.adblock.util.mapping.AdBlockSourceMapper
import browser.ui.dialog.DialogBuilder
import com.xxnxx.browser.vpn.proxy.R
import lib.common.shared.shared.core.injection.ComponentProvider

/** The ad block settings: one source entry whose dialog offers the three sources. */
class AdBlockSettingsFragment : AbstractSettingsFragment() {

    companion object {
        /** Tells the screen that the selected source has changed. */
        @JvmStatic
        fun onSourceChanged(fragment: AdBlockSettingsFragment) {
            fragment.onSettingsChanged()
        }
    }

    lateinit var adBlockSettings: UserPreferences
    lateinit var adBlockRepository: AdBlockRepository

    /** The source entry's updater, kept while the file picker is open. */
    @JvmField
    var pendingSummaryUpdater: SummaryUpdater? = null

    /** The default source shows its name; the others show the stored source. */
    fun summaryOf(source: AdBlockSource): String =
        if (source == DefaultSource) resources.getStringArray(R.array.ad_block_sources)[0] else adBlockRepository.adBlockSource

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.settings_ad_block)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adBlockSettings = (ComponentProvider.fromContext(requireContext()) as AppComponent).userPreferencesProvider.get()
        adBlockRepository = AdBlockRepository(requireContext())
        addSummaryPreference("ad_block_source", summaryOf(AdBlockSourceMapper.selectedSource(adBlockSettings)), ::showSourceDialog)
    }

    private fun showSourceDialog(summaryUpdater: SummaryUpdater) {
        val activity = lifecycleActivity ?: return
        val builder = DialogBuilder(activity)
        builder.setItems(R.array.ad_block_sources) { _, which -> AdBlockSettingsAction(which, this, summaryUpdater).invoke() }
        builder.showWithDialogSize()
    }

    /** The file picker's answer: the picked file becomes the source. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        if (requestCode != 100 || resultCode != Activity.RESULT_OK || uri == null) return
        adBlockRepository.adBlockSource = uri.toString()
        adBlockSettings.selectedSource = AdBlockSourceMapper.toSourceIndex(FileSource)
        pendingSummaryUpdater?.updateSummary(summaryOf(FileSource))
        onSourceChanged(this)
    }

    /** A source change has finished: tell the user. */
    override fun onSettingsChanged() {
        ShowToastRunnable(FragmentOwner(this)).run()
    }
}
