/*
 * Acts as an Application.ActivityLifecycleCallbacks tied to one form and one activity, both
 * captured at construction. Only the destroy callback does anything.
 */
package app.inject;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Watches the activity that a form is shown over: when it is destroyed, the form is dismissed
 * with an error.
 */
public final class FormActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    public final ConsentForm form;
    public final Activity activity;

    public FormActivityCallbacks(ConsentForm form, Activity activity) {
        this.form = form;
        this.activity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity destroyed) {
        // The application reports every activity's destruction, so the check compares by identity
        // and ignores other activities.
        if (destroyed == activity) {
            // Task.toError logs the message under the ConsentForm tag and returns a FormError with
            // code 3. Dismiss passes that error to the dismiss listener, if one is still set, and
            // unregisters the callbacks its reference holds.
            form.dismiss(new Task(3, "Activity is destroyed.").toError());
        }
    }

    /**
     * The remaining callbacks are empty because the interface requires them.
     */
    @Override
    public void onActivityCreated(Activity a, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity a) {
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle outState) {
    }
}
