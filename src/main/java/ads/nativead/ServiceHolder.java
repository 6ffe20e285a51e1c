/*
 * Holds one shared Service instance, which is created when the class initializes.
 */
package ads.nativead;

public final class ServiceHolder {
    public static final Service instance = new Service();
}
