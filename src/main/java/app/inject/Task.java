package app.inject;

import android.util.Log;

import app.messaging.FormError;

/**
 * An error of the consent form, by code and message.
 */
public final class Task {
    public final int code;
    public final String message;

    public Task(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** Records the error in the log and gives it as a FormError. */
    public FormError toError() {
        Log.w("ConsentForm", message);
        return new FormError(code, message);
    }

    /** Records the error. */
    public void execute() {
        toError();
    }
}
