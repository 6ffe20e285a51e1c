package ads.nativead;

/** The media content of an ad. */
public final class AdMediaContent {
}
