package ads.nativead;

/** Provides one value each time provide() is called. */
public interface Provider {
    Object provide();
}
