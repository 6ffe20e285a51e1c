/*
 * Turns a set of key names into an already-completed future that holds a BundleListHolder built
 * from those names.
 */
package ads.nativead;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Set;

public final class NameSetSupplier implements Supplier<Signal<Bundle>> {
    public final Set<String> keys;

    public NameSetSupplier(Set<String> keys) {
        this.keys = keys;
    }

    @Override
    public final ListenableFuture<Signal<Bundle>> toFuture() {
        // The list is filled in the set's iteration order, and an empty set gives an empty list.
        ArrayList keyList = new ArrayList();
        for (String key : keys) {
            keyList.add(key);
        }
        return Futures.immediateFuture(new BundleListHolder(keyList));
    }
}
