package app.ads.impl.impl.impl;

/** Wraps one object (an image or a view) so it can be handed across. */
public final class ImageAsset {
    public final Object wrapped;

    public ImageAsset(Object wrapped) {
        this.wrapped = wrapped;
    }
}
