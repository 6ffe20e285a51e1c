package app.ads.impl.impl.impl;

/** Takes the object out of an ImageAsset. */
public final class ObjectWrapper {

    /** The wrapped object, as whatever type the caller expects. */
    @SuppressWarnings("unchecked")
    public static <T> T unwrap(ImageAsset asset) {
        return (T) asset.wrapped;
    }
}
