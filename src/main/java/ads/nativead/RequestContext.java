package ads.nativead;

/** The context of one ad request. */
public final class RequestContext {
}
