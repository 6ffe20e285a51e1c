package ads.nativead;

/** One image of an ad. */
public final class AdImage {
}
