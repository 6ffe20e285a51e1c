package ads.nativead;

/** A thread waiting on a PendingResult. */
public final class WaiterNode {
}
