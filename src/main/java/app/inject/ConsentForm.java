package app.inject;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import com.xxnxx.browser.vpn.proxy.R;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.messaging.ConsentInfo;
import app.messaging.FormError;

/**
 * The consent form that a consent info update hands over, shown at most once in a dialog over an
 * activity (ConsentInfoListener shows it). Its content is one button that dismisses it.
 */
public final class ConsentForm implements ConsentInfo {
    public final AtomicBoolean showCalled = new AtomicBoolean();
    public final Application application;
    public final AtomicReference<FormActivityCallbacks> lifecycleCallbacks = new AtomicReference<>();
    public final ActivityHolder activityHolder = new ActivityHolder();
    public final View contentView;
    public final AtomicReference<DismissListener> dismissListener = new AtomicReference<>();
    public Dialog dialog;

    public ConsentForm(Application application) {
        this.application = application;
        Button button = new Button(application);
        button.setText(R.string.consent_form_close);
        button.setOnClickListener(v -> dismiss(null));
        contentView = button;
    }

    /** Closes the dialog, lets the activity go and tells the dismiss listener, once. */
    public void dismiss(FormError error) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks.getAndSet(null));
        activityHolder.activity = null;
        DismissListener listener = dismissListener.getAndSet(null);
        if (listener != null) {
            listener.onDismissed(error);
        }
    }

    /** The activity that the form is shown over. */
    public static final class ActivityHolder {
        public Activity activity;
    }
}
