package ads.nativead;

/** A result that is not there yet. */
public class PendingResult<V> {
}
