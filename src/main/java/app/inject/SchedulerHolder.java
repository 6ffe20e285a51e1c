/*
 * Exposes one SchedulerFactory, created when the class loads and shared by every caller.
 */
package app.inject;

public final class SchedulerHolder {
    public static final SchedulerFactory instance = new SchedulerFactory();
}
