package ads.nativead;

/** The native-ad service. */
public final class Service {
}
