/*
 * Exposes one ServiceFactory, created when the class loads and shared by every caller.
 */
package app.inject;

public final class ServiceHolder {
    public static final ServiceFactory instance = new ServiceFactory();
}
