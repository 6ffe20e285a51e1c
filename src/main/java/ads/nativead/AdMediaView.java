package ads.nativead;

/** A view that plays an ad's media. */
public final class AdMediaView {
}
