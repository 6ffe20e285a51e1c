package ads.nativead;

/** Holds the current request's context; null until one is set. */
public final class RequestContextModule {
    public static RequestContext context;
}
