package ads.nativead;

/** A native ad request. */
public class AdNativeRequest {
}
