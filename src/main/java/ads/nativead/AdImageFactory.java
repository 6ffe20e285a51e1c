package ads.nativead;

import android.os.IBinder;

/** Makes ad images from binders. */
public final class AdImageFactory {

    /** Null for a null binder. */
    public static AdChoicesIcon fromBinder(IBinder binder) {
        return binder == null ? null : new AdChoicesIcon(binder);
    }
}
