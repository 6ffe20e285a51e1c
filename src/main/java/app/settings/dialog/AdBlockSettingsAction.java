/*
 * Runs, as a zero-argument Kotlin function, one of three ad-block source actions on an
 * AdBlockSettingsFragment, chosen by kind. Kind 0 resets the selection to the default source, kind
 * 1 opens a document picker, and kind 2 shows an input dialog prefilled with the stored source
 * value. updater is the SummaryUpdater that shows the current source, and every branch either
 * refreshes it or passes it on for later use.
 */
package app.settings.dialog;

import app.core.core.adblock.source.type.DefaultSource;
import app.core.core.data.AdBlockRepository;
import app.core.core.dialog.DialogHelper;

import browser.extension.adblock.util.mapping.AdBlockSourceMapper;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.safedk.android.utils.Logger;
import com.xxnxx.browser.vpn.proxy.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import web.browser.protocol.settings.fragment.AdBlockSettingsFragment;
import web.browser.protocol.settings.fragment.SummaryUpdater;

public final class AdBlockSettingsAction extends Lambda<Unit> implements Function0<Unit> {

    /**
     * Must be 0 to 2; any other kind reaches throw null and raises a NullPointerException.
     */
    public final int kind;
    public final Object fragment;
    public final Object updater;

    public AdBlockSettingsAction(int kind, Object fragment, Object updater) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
        this.updater = updater;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            // Stores the default source's index, then rebuilds the summary from the stored
            // selection rather than from DefaultSource directly, so the shown text matches what
            // the settings now hold; onSourceChanged runs last.
            case 0:
                ((AdBlockSettingsFragment) this.fragment).getAdBlockSettings()
                        .setSelectedSource(AdBlockSourceMapper.toSourceIndex(DefaultSource.INSTANCE));
                ((SummaryUpdater) this.updater).updateSummary(((AdBlockSettingsFragment) this.fragment).summaryOf(AdBlockSourceMapper.selectedSource(((AdBlockSettingsFragment) this.fragment).getAdBlockSettings())));
                AdBlockSettingsFragment.onSourceChanged((AdBlockSettingsFragment) this.fragment);
                return Unit.INSTANCE;
            case 1:
                AdBlockSettingsFragment settingsFragment = (AdBlockSettingsFragment) this.fragment;
                // The updater is saved on the fragment before the picker starts, so it is already
                // set when a result for request 100 comes back.
                settingsFragment.pendingSummaryUpdater = (SummaryUpdater) this.updater;
                Intent intent = new Intent(strings.core.core.StringDecoder.decode(-219077401359856L));
                intent.addCategory(strings.core.core.StringDecoder.decode(-219232020182512L));
                intent.setType(strings.core.core.StringDecoder.decode(-219373754103280L));
                // Request code 100 tags this pick in the fragment's result callback.
                safeStartActivityForResult(settingsFragment, intent, 100);
                return Unit.INSTANCE;
            case 2:
                AdBlockSettingsFragment settingsFragment2 = (AdBlockSettingsFragment) this.fragment;
                SummaryUpdater settingsAdBlockUpdater = (SummaryUpdater) this.updater;
                FragmentActivity activity = settingsFragment2.getLifecycleActivity();
                // getLifecycleActivity returns null when the fragment is not attached to an
                // activity, and that case throws.
                if (activity == null) {
                    throw new NullPointerException(strings.core.core.StringDecoder.decode(-219403818874352L));
                } else {
                    AdBlockRepository adBlockRepository = settingsFragment2.adBlockRepository;
                    if (adBlockRepository != null) {
                        // The dialog is prefilled from delegated slot 68, and
                        // AdBlockDialogListener receives both the fragment and the updater to act
                        // on the entered text.
                        DialogHelper.showInputDialog(activity, R.string.c1, R.string.ez, adBlockRepository.adBlockSourceDelegate.getValue(adBlockRepository, AdBlockRepository.delegatedProperties[68]), R.string.aq, new AdBlockDialogListener(settingsFragment2, settingsAdBlockUpdater));
                        return Unit.INSTANCE;
                    }
                    // A null adBlockRepository means the property was never set, so an
                    // UninitializedPropertyAccessException is thrown.
                    Intrinsics.throwUninitializedPropertyAccessException(strings.core.core.StringDecoder.decode(-219652926977520L));
                    throw null;
                }
            default:
                throw null;
        }
    }

    /**
     * Logs the call, returns without starting anything when intent is null, and otherwise passes
     * intent and requestCode to Fragment.startActivityForResult.
     */
    public static void safeStartActivityForResult(Fragment fragment, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        fragment.startActivityForResult(intent, requestCode);
    }
}
