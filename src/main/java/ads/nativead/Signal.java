package ads.nativead;

/** A signal that adds to a value of type T. */
public interface Signal<T> {
}
