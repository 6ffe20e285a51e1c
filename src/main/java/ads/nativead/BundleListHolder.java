package ads.nativead;

import android.os.Bundle;

import java.util.ArrayList;

/** A signal carrying a list of names. */
public final class BundleListHolder implements Signal<Bundle> {
    public final ArrayList names;

    public BundleListHolder(ArrayList names) {
        this.names = names;
    }
}
