package ads.nativead;

import android.os.IBinder;

/** An ad image reached through its binder. */
public final class AdChoicesIcon {
    public final IBinder binder;

    public AdChoicesIcon(IBinder binder) {
        this.binder = binder;
    }
}
