package ads.nativead;

/** Supplies a value as a future. */
public interface Supplier<T> {
    ListenableFuture<T> toFuture();
}
