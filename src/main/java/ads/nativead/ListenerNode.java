package ads.nativead;

/** A listener of a PendingResult. */
public final class ListenerNode {
}
