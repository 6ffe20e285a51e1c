package ads.nativead;

/** Hands out one value each time get() is called. */
public interface ValueProvider {
    Object get();
}
