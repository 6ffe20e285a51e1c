package ads.nativead;

/** The value that ModuleProvider provides. */
public final class ProvidedValue {
}
