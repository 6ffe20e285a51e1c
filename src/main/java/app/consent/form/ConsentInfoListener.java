/*
 * Reacts to a consent-info update by either showing the consent form in a dialog or passing the
 * stored status on. It first stores the update on the shared ConsentFormHolder, then reads
 * "consent_status" from the holder's preferences. A value of 2 treats the update as a ConsentForm
 * and shows it once on the main thread, with every dismissal or show failure routed to
 * ConsentFormHolder.onFormDismissed. Any other value, including the default 0 when the key is
 * absent, is passed to the holder's consentListener.
 */
package app.consent.form;

import strings.core.core.StringDecoder;

import app.inject.CompositeState;
import app.inject.ConsentForm;
import app.inject.FormActivityCallbacks;
import app.inject.HandlerProvider;
import app.inject.Task;
import app.messaging.ConsentInfo;
import app.messaging.FormError;
import app.messaging.OnConsentInfoUpdatedListener;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;

public class ConsentInfoListener implements OnConsentInfoUpdatedListener {
    public final ConsentFormHolder controller;

    public ConsentInfoListener(ConsentFormHolder cntrl) {
        this.controller = cntrl;
    }

    @Override
    public void onConsentInfoUpdated(ConsentInfo cnInfo) {
        // Stored before the branch because the form path reads it back from the controller.
        this.controller.consentInfo = cnInfo;


        if (((CompositeState) this.controller.compositeState)
                .configSource
                .preferences.getInt("consent_status", 0)
                == 2) {
            ConsentInfo consentInfo = this.controller.consentInfo;
            Activity activity = this.controller.activityRef.get();

            // Called when the shown form is dismissed.
            ConsentInfo.DismissListener dismissListener = new ConsentInfo.DismissListener() {
                @Override
                public void onDismissed(@Nullable FormError formError) {
                    ConsentFormHolder.onFormDismissed(ConsentInfoListener.this.controller);
                }
            };

            // The cast assumes the update object is a ConsentForm; any other ConsentInfo throws
            // ClassCastException here.
            ConsentForm consentForm = (ConsentForm) consentInfo;
            Handler handler = HandlerProvider.mainHandler;
            // Runs before any form state changes, so calling from a background thread throws and
            // leaves the form untouched.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalStateException("Method must be call on main thread.");
            }
            // The atomic flip makes showing single-use: a second update logs an error task but
            // still calls onFormDismissed, so the holder's flow carries on.
            if (!consentForm.showCalled.compareAndSet(false, true)) {
                new Task(3, "ConsentForm#show can only be invoked once.").toError();
                ConsentFormHolder.onFormDismissed(this.controller);
            } else {
                // The callbacks are registered on the application and also kept on the form
                // together with the activity.
                FormActivityCallbacks activityCallbacks = new FormActivityCallbacks(consentForm, activity);
                consentForm.application.registerActivityLifecycleCallbacks(activityCallbacks);
                consentForm.lifecycleCallbacks.set(activityCallbacks);
                consentForm.activityHolder.activity = activity;
                Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
                dialog.setContentView(consentForm.contentView);
                // Back presses and outside touches cannot close the dialog, so it closes only
                // through the form's own dismissal.
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                // Without a window the dialog is never shown, and the holder is told the form was
                // dismissed instead.
                if (window == null) {
                    new Task(3, "Activity with null windows is passed in.").toError();
                    ConsentFormHolder.onFormDismissed(this.controller);
                } else {
                    // The form fills the screen on a fully transparent background.
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // The listener is attached before show so a dismissal right after showing is
                    // not missed.
                    consentForm.dismissListener.set(dismissListener);
                    dialog.show();
                    consentForm.dialog = dialog;
                }
            }

        } else {
            StringDecoder.decode(-42481231050224L);
            // Reads the preference again, so the status passed on is whatever is stored now, 0 if
            // absent.
            this.controller.consentListener.onConsentStatus(((CompositeState) this.controller.compositeState).configSource.preferences.getInt("consent_status", 0));

        }
    }
}
