/*
 * Calls a static method through reflection that returns a long for the environment's context, then
 * writes that long into the signal message being built.
 */
package ads.nativead;

import java.lang.reflect.InvocationTargetException;

public final class LongValueUpdater extends ReflectionTask {
    public LongValueUpdater(TaskBinder binder, TaskOwner owner, int ordinal) {
        // Passes the owner and ordinal to the base task, together with two fixed strings and the
        // constant 11.
        super(binder, "60YchRDHtYgn+jrXsAiXQ78ahHfcFJ28zV7ePSwE3DCfsWrThvx6YdamlK6zJai4", "o/z33E/qFqmtNZJeOJPsSeZru5kxGPNbHHRyvgfyKxQ=", owner, ordinal, 11);
    }

    @Override
    public final void execute() throws IllegalAccessException, InvocationTargetException {
        // The receiver is null, so the target must be static. A null result fails on unboxing with
        // NullPointerException.
        long value = (Long) method.invoke(null, environment.context);
        // Copy the built message before changing it.
        if (builder.needsCopy) {
            builder.copyOnWrite();
            // Clearing the flag lets later writes on this builder skip the copy.
            builder.needsCopy = false;
        }
        SignalMessage.setValue((SignalMessage) builder.instance, value);
    }
}
