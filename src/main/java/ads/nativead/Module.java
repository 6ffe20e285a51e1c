package ads.nativead;

/** The native-ad module. */
public final class Module {
}
