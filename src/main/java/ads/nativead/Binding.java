package ads.nativead;

/** Marks where a value of type T comes from. */
public interface Binding<T> {
}
