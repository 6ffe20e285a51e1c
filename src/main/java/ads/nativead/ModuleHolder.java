/*
 * Holds one shared Module instance, which is created when the class initializes.
 */
package ads.nativead;

public final class ModuleHolder {
    public static final Module instance = new Module();
}
