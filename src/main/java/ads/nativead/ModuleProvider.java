package ads.nativead;

/** Holds the provided value; null until one is set. */
public final class ModuleProvider {
    public static ProvidedValue providedValue;
}
