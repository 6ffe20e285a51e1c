/*
 * Runs the wrapped task, then reports result code -13 to the result listener of the callback's
 * owner.
 */
package app.inject;

import app.api.ConsentInfo;
import app.consent.form.ConsentFlow;

public final class ConsentClearTask implements Runnable {
    public final ConsentInfo.Listener listener;
    public final Task task;

    public ConsentClearTask(ConsentInfo.Listener listener, Task task) {
        this.listener = listener;
        this.task = task;
    }

    @Override
    public void run() {
        task.execute();
        // The listener must be a ConsentFlow.ClearCallback, or this cast throws
        // ClassCastException.
        ConsentFlow.ClearCallback callback = (ConsentFlow.ClearCallback) listener;
        String tag = callback.owner.tag;
        strings.core.core.StringDecoder.decode(-42408216606192L);
        callback.owner.resultListener.onResult(-13);
    }
}
