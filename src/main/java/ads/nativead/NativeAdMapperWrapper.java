package ads.nativead;

/** A native request together with the mapper params it was mapped from. */
public final class NativeAdMapperWrapper extends AdNativeRequest {
    public final AdNativeRequest request;
    public final NativeAdMapperParams params;

    public NativeAdMapperWrapper(AdNativeRequest request, NativeAdMapperParams params) {
        this.request = request;
        this.params = params;
    }
}
