package ads.nativead;

/** The context of one ad response. */
public final class ResponseContext {
}
